/*
 * Dishwasher block: creates a DishwasherBlockEntity, ticks it through DishwasherBlockEntity.tick,
 * and routes right-clicks to it. A click first hands out clean plates when any can be taken. Only
 * if there are none does it try to load dirty plates, which also needs the player check against
 * ModItems.DIRTY_PLATE to pass.
 */
package cn.dalsatia.ordertocook.block;

import cn.dalsatia.ordertocook.block.entity.DishwasherBlockEntity;
import cn.dalsatia.ordertocook.registry.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class DishwasherBlock extends FacingBlock implements class_2343 {
    public DishwasherBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DishwasherBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The same ticker is returned on both sides and for any type, so
        // DishwasherBlockEntity.tick has to handle those cases itself.
        return DishwasherBlockEntity::tick;
    }

    /** Clean plates come out first; otherwise an idle dishwasher takes the player's dirty plates. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8321(pos) instanceof DishwasherBlockEntity dishwasher) {
            if (dishwasher.canTakeCleanPlates()) {
                // The plates change only on the server. Both sides return the same success result,
                // so they agree that the click was used.
                if (!world.field_9236) dishwasher.takeCleanPlates(player);
                return class_1269.method_29236(world.field_9236);
            }
            if (dishwasher.canInsertDirtyPlates() && player.method_24518(ModItems.DIRTY_PLATE)) {
                if (!world.field_9236) dishwasher.insertDirtyPlates(player);
                return class_1269.method_29236(world.field_9236);
            }
        }
        // Reached when there is no dishwasher entity or when neither action applies, so the click
        // is not consumed.
        return class_1269.field_5811;
    }
}
