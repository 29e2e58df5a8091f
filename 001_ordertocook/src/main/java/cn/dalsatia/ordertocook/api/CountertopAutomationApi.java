/*
 * Lets outside code pack or plate the order on the countertop block entity at a position, either
 * as a dry run that only reports a status or as a real attempt on the server. The countertop
 * decides the status and makes the change; this class checks the target and routes the action to
 * it.
 */
package cn.dalsatia.ordertocook.api;

import cn.dalsatia.ordertocook.block.entity.TakeoutBoxBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

/**
 * Public automation API for the countertop's packing and plating rules.
 * Validation and mutation are delegated to the countertop block entity.
 */
public final class CountertopAutomationApi {
    public enum Action {
        PACK,
        PLATE
    }

    public enum Status {
        SUCCESS,
        INVALID_TARGET,
        CLIENT_SIDE,
        NO_ORDER,
        EXPIRED,
        DELIVERY_REQUIRES_PACKAGING,
        MISSING_FOOD,
        MISSING_PACKAGING,
        MISSING_PLATE,
        OUTPUT_BLOCKED
    }

    public record Result(Status status) {
        public boolean success() {
            return status == Status.SUCCESS;
        }
    }

    public static Result execute(class_1937 world, class_2338 pos, Action action, @Nullable class_1657 player, boolean simulate) {
        if (world == null || pos == null || action == null || !(world.method_8321(pos) instanceof TakeoutBoxBlockEntity countertop)) {
            return new Result(Status.INVALID_TARGET);
        }
        // A dry run may run on the client because it changes nothing.
        if (!simulate && world.field_9236) {
            return new Result(Status.CLIENT_SIDE);
        }
        // The status is read before any change, so a real run reports this pre-check value and not
        // anything the pack or plate call itself produces.
        Status status = countertop.getAutomationStatus(action);
        if (simulate) {
            return new Result(status);
        }
        if (action == Action.PACK) {
            countertop.tryPackOrder(player);
        } else {
            countertop.tryPlateOrder(player);
        }
        return new Result(status);
    }

    private CountertopAutomationApi() {
    }
}
