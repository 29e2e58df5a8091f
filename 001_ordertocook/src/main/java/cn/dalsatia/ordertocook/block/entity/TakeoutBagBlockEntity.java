/*
 * Holds one stack for a block with a GeckoLib model, and plays the "maked" animation on it.
 * bagStack is shared by the accessors and by save and load, which write and read it under the
 * "BagStack" key.
 */
package cn.dalsatia.ordertocook.block.entity;

import cn.dalsatia.ordertocook.registry.ModBlockEntities;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TakeoutBagBlockEntity extends class_2586 implements GeoBlockEntity {

    // 存储外卖袋内部的物品（通常只有1个）
    private class_1799 bagStack = class_1799.field_8037;

    /**
     * Built from this entity and handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TakeoutBagBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TAKEOUT_BAG, pos, state);
    }

    public class_1799 getBagStack() {
        return bagStack;
    }

    public void setBagStack(class_1799 stack) {
        this.bagStack = stack;
        // Called after every assignment, including one from outside through this setter.
        this.method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // The key is omitted when method_7960 is true, so a later load takes the else branch.
        if (!bagStack.method_7960()) {
            nbt.method_10566("BagStack", bagStack.method_57358(registryLookup));
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        if (nbt.method_10545("BagStack")) {
            // A key whose contents cannot be parsed yields field_8037, not the previous stack.
            bagStack = class_1799.method_57360(registryLookup, nbt.method_10562("BagStack")).orElse(class_1799.field_8037);
        } else {
            bagStack = class_1799.field_8037;
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with transition time 0, so it switches to the animation with no
        // blend.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            // 播放 'maked' 动画
            state.setAndContinue(RawAnimation.begin().thenPlay("maked"));
            // Always returning CONTINUE keeps this controller active for as long as the entity
            // exists.
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
