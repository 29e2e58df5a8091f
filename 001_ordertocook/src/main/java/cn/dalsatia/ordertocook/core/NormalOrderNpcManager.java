/*
 * The customer is placed on the block in front of the order machine's front face and turned back
 * toward the machine. A maid from the compat class is tried first. When that gives null, a
 * CustomerEntity is built instead, carrying the order id and expiry tick. Both kinds of entity go
 * through the same positioning, spawn-data and add-to-world steps.
 */
package cn.dalsatia.ordertocook.core;

import cn.dalsatia.ordertocook.block.OrderMachineBlock;
import cn.dalsatia.ordertocook.compat.TouhouLittleMaidCustomerCompat;
import cn.dalsatia.ordertocook.entity.CustomerEntity;
import cn.dalsatia.ordertocook.registry.ModEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Spawns the customer of an accepted dine-in order in front of the order machine, facing it.
 */
public final class NormalOrderNpcManager {
    private NormalOrderNpcManager() {
    }

    public static void spawn(class_3218 world, class_1657 player, class_2338 machinePos, String orderId, String customer,
                             long expiryTick, long expirySys, class_2487 nbt) {
        // This reads the machine's block state at machinePos, so the block there must have
        // OrderMachineBlock's FACING property.
        class_2350 facing = world.method_8320(machinePos).method_11654(OrderMachineBlock.FACING);
        class_2338 at = machinePos.method_10093(facing);
        // This takes the yaw of the opposite direction, so an entity standing in front of a
        // machine facing one way looks back the other way, at the machine.
        float yaw = facing.method_10153().method_10144();
        class_2561 name = class_2561.method_43470(customer);
        // A maid stands in when the config allows it and the maid mod is loaded.
        class_1309 entity = TouhouLittleMaidCustomerCompat.canUseFor(CustomerProfileLibrary.byName(customer))
                ? TouhouLittleMaidCustomerCompat.createMaid(world, name, yaw) : null;
        // Null means canUseFor was false or createMaid produced nothing; either way the mod's own
        // customer takes the order.
        if (entity == null) {
            CustomerEntity customerEntity = ModEntities.CUSTOMER.method_5883(world);
            // The id and tick are stored on the entity, and CustomerEntity writes them to its
            // saved data.
            customerEntity.setOrder(orderId, expiryTick);
            customerEntity.method_5665(name);
            customerEntity.method_5880(true);
            customerEntity.method_5971();
            entity = customerEntity;
        }
        // Adding 0.5 centres the entity on the block in X and Z, with pitch 0. This runs for the
        // maid as well as the customer, so both land on the same spot.
        entity.method_5808(at.method_10263() + 0.5D, at.method_10264(), at.method_10260() + 0.5D, yaw, 0.0F);
        // Spawn data is set up before the entity is added to the world.
        TouhouLittleMaidCustomerCompat.initializeSpawnData(world, entity);
        world.method_8649(entity);
    }
}
