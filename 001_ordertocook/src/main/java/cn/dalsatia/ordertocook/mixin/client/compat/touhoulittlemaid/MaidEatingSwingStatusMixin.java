/*
 * A client mixin on living-entity status handling that turns two custom status bytes into a maid
 * eating gesture. For Touhou maids only, it starts the eating timer for the chosen arm, swings the
 * matching hand, and cancels the handler so the byte skips normal status processing.
 */
package cn.dalsatia.ordertocook.mixin.client.compat.touhoulittlemaid;

import cn.dalsatia.ordertocook.compat.MaidEatingAnimationState;
import cn.dalsatia.ordertocook.compat.TouhouLittleMaidCustomerCompat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class MaidEatingSwingStatusMixin {
    @Inject(method = "method_5711", at = @At("HEAD"), cancellable = true)
    private void oc$handleMaidEatingArm(byte event, CallbackInfo ci) {
        // Status 120 swings the left arm, 121 the right arm.
        if (event != TouhouLittleMaidCustomerCompat.EAT_LEFT_ARM_EVENT && event != TouhouLittleMaidCustomerCompat.EAT_RIGHT_ARM_EVENT) {
            return;
        }

        class_1309 entity = (class_1309) (Object) this;
        // Other entities that receive these bytes fall through to the normal handler.
        if (!TouhouLittleMaidCustomerCompat.isTouhouMaid(entity)) {
            return;
        }

        // One comparison decides both the timer side and the hand, so the left status swings the
        // off hand and the right status swings the main hand.
        MaidEatingAnimationState.start(entity, event == TouhouLittleMaidCustomerCompat.EAT_LEFT_ARM_EVENT);
        entity.method_6104(event == TouhouLittleMaidCustomerCompat.EAT_LEFT_ARM_EVENT
                ? class_1268.field_5810
                : class_1268.field_5808);
        ci.cancel();
    }
}
