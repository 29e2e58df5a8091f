package cn.dalsatia.ordertocook.api;

import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public interface PhysicalRestaurantCompat {
    boolean isAvailable();

    /**
     * Returning pos itself or null counts as no projection, and the next compat is asked.
     */
    BlockPos toWorldPosition(Level level, BlockPos pos);

    @Nullable
    UUID getStructureId(Level level, BlockPos pos);

    Set<UUID> getConnectedStructureIds(Level level, BlockPos pos);

    /**
     * Does nothing by default, so a compat without order machines need not override it.
     */
    default void runOrderMachineMaintenance(ServerLevel level) {
    }
}
