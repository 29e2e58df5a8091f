/*
 * Creates the mod's seven block entity types as static fields, each registered under
 * ordertocook:<id> and bound to one block from ModBlocks. Registration happens when this class is
 * first loaded. register() is empty and only forces that load. Because the initializers read
 * ModBlocks fields, ModBlocks is initialized first if it has not been already, so its blocks exist
 * before these types are built.
 */
package cn.dalsatia.ordertocook.registry;

import cn.dalsatia.ordertocook.block.entity.DishwasherBlockEntity;
import cn.dalsatia.ordertocook.block.entity.OrderMachineBlockEntity;
import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;
import cn.dalsatia.ordertocook.block.entity.StoveBlockEntity;
import cn.dalsatia.ordertocook.block.entity.TakeoutBagBlockEntity;
import cn.dalsatia.ordertocook.block.entity.TakeoutBoxBlockEntity;
import cn.dalsatia.ordertocook.block.entity.WashingTableBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModBlockEntities {
    /**
     * Initializers run top to bottom, so the types are registered in this order.
     */
    public static final class_2591<StoveBlockEntity> STOVE = add("stove", StoveBlockEntity::new, ModBlocks.STOVE);
    public static final class_2591<RefrigeratorBlockEntity> REFRIGERATOR = add("refrigerator", RefrigeratorBlockEntity::new, ModBlocks.REFRIGERATOR);
    public static final class_2591<DishwasherBlockEntity> DISHWASHER = add("dishwasher", DishwasherBlockEntity::new, ModBlocks.DISHWASHER);
    public static final class_2591<WashingTableBlockEntity> WASHING_TABLE = add("washing_table", WashingTableBlockEntity::new, ModBlocks.WASHINGTABLE);
    public static final class_2591<TakeoutBagBlockEntity> TAKEOUT_BAG = add("takeout_bag", TakeoutBagBlockEntity::new, ModBlocks.TAKEOUT_BAG);
    public static final class_2591<OrderMachineBlockEntity> ORDER_MACHINE = add("order_machine", OrderMachineBlockEntity::new, ModBlocks.ORDER_MACHINE);
    public static final class_2591<TakeoutBoxBlockEntity> TAKEOUT_BOX = add("takeout_box", TakeoutBoxBlockEntity::new, ModBlocks.TAKEOUT_BOX);

    private ModBlockEntities() {
    }

    /** Loading the class registers the block entity types. */
    public static void register() {
    }

    /**
     * This builds a type that accepts only the one given block, using the factory to make
     * instances. It returns the registered type so that the field holds the same object the
     * registry does.
     */
    private static <T extends class_2586> class_2591<T> add(String id, FabricBlockEntityTypeBuilder.Factory<T> factory, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("ordertocook", id),
                FabricBlockEntityTypeBuilder.create(factory, block).build());
    }
}
