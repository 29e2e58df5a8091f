/*
 * Replaces the vanilla first-person hand rendering with a rider arm model while the player rides a
 * motorcycle, claps on a standalone seat, or is washing. The injection runs at the head of
 * renderFirstPersonItem and first checks that the camera is first-person and that one of those
 * states holds. It then pushes the pose stack and applies a per-hand offset and rotation from the
 * calibration profile. For the main hand on a motorcycle it adds an extra horn pose. Finally it
 * renders the arm through a shared renderer, pops the stack and cancels the vanilla method. In any
 * other case the vanilla rendering runs unchanged.
 */
package cn.dalsatia.ordertocook.mixin.client;

import cn.dalsatia.ordertocook.client.gecko.FirstPersonArmCalibration;
import cn.dalsatia.ordertocook.client.gecko.RiderAnimatable;
import cn.dalsatia.ordertocook.client.gecko.RiderFirstPersonArmRenderer;
import cn.dalsatia.ordertocook.client.gecko.RiderRenderBridge;
import cn.dalsatia.ordertocook.entity.SeatEntity;
import cn.dalsatia.ordertocook.vehicle.motorcycle.MotorcycleEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {
    /**
     * A single renderer instance serves every call, for both hands.
     */
    private static final RiderFirstPersonArmRenderer FIRST_PERSON_ARM_RENDERER = new RiderFirstPersonArmRenderer();

    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"), cancellable = true)
    private void ordertocook$adjustRidingArmPose(
        class_742 player,
        float tickDelta,
        float pitch,
        class_1268 hand,
        float swingProgress,
        class_1799 stack,
        float equipProgress,
        class_4587 matrices,
        class_4597 vertexConsumers,
        int light,
        CallbackInfo ci
    ) {
        class_310 client = class_310.method_1551();
        // Vanilla rendering is left alone when the options are missing or the view is not
        // first-person.
        if (client.field_1690 == null || !client.field_1690.method_31044().method_31034()) {
            return;
        }

        MotorcycleEntity motorcycle = MotorcycleEntity.fromVehicle(player.method_5854());
        // Clapping counts only on a seat whose resolveParent returns null; a seat that resolves to
        // a parent does not enable this path.
        boolean chairClapping = player.method_5854() instanceof SeatEntity seat
            && seat.resolveParent() == null
            && RiderRenderBridge.isChairClapping(player);
        boolean washing = RiderRenderBridge.isWashing(player);
        // Returning without cancel lets vanilla draw the held item as usual.
        if (motorcycle == null && !chairClapping && !washing) {
            return;
        }

        FirstPersonArmCalibration.Profile profile = RiderRenderBridge.getFirstPersonProfile(player);
        boolean hornAnimating = RiderRenderBridge.isHornAnimating(player);
        boolean hornRepeat = RiderRenderBridge.isRepeatHornAnimating(player);

        // The push comes before any transform so the pop at the end hands the caller back its own
        // stack. Rotations are applied X, then Y, then Z, and reordering them changes the
        // resulting pose.
        matrices.method_22903();
        // The main-hand branch reads the main* calibration values for the profile, and the other
        // hand reads the off* values.
        if (hand == class_1268.field_5808) {
            matrices.method_46416(
                FirstPersonArmCalibration.mainX(profile),
                FirstPersonArmCalibration.mainY(profile),
                FirstPersonArmCalibration.mainZ(profile)
            );
            matrices.method_22907(class_7833.field_40714.rotationDegrees(FirstPersonArmCalibration.mainXRot(profile)));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(FirstPersonArmCalibration.mainYRot(profile)));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(FirstPersonArmCalibration.mainZRot(profile)));
        } else {
            matrices.method_46416(
                FirstPersonArmCalibration.offX(profile),
                FirstPersonArmCalibration.offY(profile),
                FirstPersonArmCalibration.offZ(profile)
            );
            matrices.method_22907(class_7833.field_40714.rotationDegrees(FirstPersonArmCalibration.offXRot(profile)));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(FirstPersonArmCalibration.offYRot(profile)));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(FirstPersonArmCalibration.offZRot(profile)));
        }

        // The horn pose is stacked on top of the hand pose, and only for the main hand on a
        // motorcycle while the horn animates. The repeat variant is used instead of the single one
        // when both flags are set.
        if (motorcycle != null && hand == class_1268.field_5808 && hornAnimating) {
            if (hornRepeat) {
                matrices.method_46416(
                    FirstPersonArmCalibration.HORN_REPEAT_X,
                    FirstPersonArmCalibration.HORN_REPEAT_Y,
                    FirstPersonArmCalibration.HORN_REPEAT_Z
                );
                matrices.method_22907(class_7833.field_40714.rotationDegrees(FirstPersonArmCalibration.HORN_REPEAT_X_ROT));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(FirstPersonArmCalibration.HORN_REPEAT_Y_ROT));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(FirstPersonArmCalibration.HORN_REPEAT_Z_ROT));
            } else {
                matrices.method_46416(
                    FirstPersonArmCalibration.HORN_MAIN_X,
                    FirstPersonArmCalibration.HORN_MAIN_Y,
                    FirstPersonArmCalibration.HORN_MAIN_Z
                );
                matrices.method_22907(class_7833.field_40714.rotationDegrees(FirstPersonArmCalibration.HORN_MAIN_X_ROT));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(FirstPersonArmCalibration.HORN_MAIN_Y_ROT));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(FirstPersonArmCalibration.HORN_MAIN_Z_ROT));
            }
        }

        RiderAnimatable animatable = RiderRenderBridge.getOrCreateAnimatable(player);
        // The final flag tells the renderer which of the two hands is being drawn.
        FIRST_PERSON_ARM_RENDERER.renderArm(matrices, animatable, vertexConsumers, tickDelta, hand == class_1268.field_5810);
        matrices.method_22909();
        // Cancelling skips vanilla rendering for this hand, so the held item stack is not drawn
        // while these poses apply.
        ci.cancel();
    }
}
