/*
 * Ties a washing table's position and state to the registered WASHING_TABLE type, with no fields,
 * ticking or saved data of its own.
 */
package cn.dalsatia.ordertocook.block.entity;

import cn.dalsatia.ordertocook.registry.ModBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * 洗菜台方块实体。
 *
 * <p>本实体不保存额外状态。
 */
public final class WashingTableBlockEntity extends class_2586 {
    public WashingTableBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.WASHING_TABLE, pos, state);
    }
}
