/*
 * This GeckoLib-animated mob remembers which order it belongs to. NormalOrderNpcManager calls
 * setOrder right after creating it. The id and expiry tick are written to the entity's saved data
 * under "OrderId" and "ExpiryTick" and read back on load. It registers no animation controllers.
 */
package cn.dalsatia.ordertocook.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The customer of a dine-in order. It keeps the order's id and expiry tick (-1 when none).
 */
public class CustomerEntity extends class_1314 implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private String orderId = "";
    /**
     * -1 marks a customer whose order was never set.
     */
    private long expiryTick = -1L;

    public CustomerEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    public void setOrder(String orderId, long expiryTick) {
        this.orderId = orderId;
        this.expiryTick = expiryTick;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // These key names must match the ones read below, or a reloaded customer loses its order.
        nbt.method_10582("OrderId", orderId);
        nbt.method_10544("ExpiryTick", expiryTick);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        orderId = nbt.method_10558("OrderId");
        expiryTick = nbt.method_10537("ExpiryTick");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
