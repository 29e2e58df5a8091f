/*
 * Registers the customer entity type under ordertocook:customer, with its instances made by
 * CustomerEntity's constructor. register() forces that registration by loading the class, then
 * attaches the type's default attributes.
 */
package cn.dalsatia.ordertocook.registry;

import cn.dalsatia.ordertocook.entity.CustomerEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModEntities {
    /**
     * The string "customer" passed to the builder is separate from the registry path, although
     * both are "customer" here.
     */
    public static final class_1299<CustomerEntity> CUSTOMER = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("ordertocook", "customer"),
            class_1299.class_1300.method_5903(CustomerEntity::new, class_1311.field_17715).method_5905("customer"));

    private ModEntities() {
    }

    /** Registers the customer type and its default attributes. */
    public static void register() {
        // This supplies the attribute set from class_1308.method_26828 as the customer's defaults.
        FabricDefaultAttributeRegistry.register(CUSTOMER, class_1308.method_26828());
    }
}
