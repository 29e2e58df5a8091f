/*
 * A client mixin into the Touhou Little Maid Gecko maid entity that adds the eating gesture after
 * its custom animations. It reaches the living maid through getMaid then asEntity, reads the
 * current eating sample, and fetches the arm from getCurrentModel. It then rotates that arm by
 * reflection, using the same curve and offsets as the bedrock model.
 */
package cn.dalsatia.ordertocook.mixin.client.compat.touhoulittlemaid;

import cn.dalsatia.ordertocook.compat.MaidEatingAnimationState;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Pseudo
@Mixin(targets = "com.github.tartaricacid.touhoulittlemaid.client.entity.GeckoMaidEntity", remap = false)
public abstract class GeckoMaidEatingAnimationMixin {
	@Inject(method = "setCustomAnimations", at = @At("TAIL"), remap = false, require = 0)
	private void oc$applyEatingPose(
			@Coerce Object context,
			@Coerce Object event,
			CallbackInfoReturnable<Boolean> cir
	) {
		// Each lookup may yield null, which ends the chain, so a missing getMaid or asEntity
		// leaves the animation untouched.
		Object maidApi = oc$invoke(this, "getMaid");
		Object maidObject = maidApi == null ? null : oc$invoke(maidApi, "asEntity");
		if (!(maidObject instanceof class_1309 maid)) {
			return;
		}
		MaidEatingAnimationState.Sample sample = MaidEatingAnimationState.sample(maid);
		if (sample == null) {
			return;
		}

		Object model = oc$invoke(this, "getCurrentModel");
		if (model == null) {
			return;
		}
		// A null arm result is treated by oc$poseArm as nothing to pose.
		Object arm = oc$invoke(model, sample.left() ? "leftArm" : "rightArm");
		oc$poseArm(arm, sample.progress(), sample.left());
	}

	private static void oc$poseArm(Object arm, float progress, boolean left) {
		if (arm == null) {
			return;
		}
		try {
			Class<?> type = arm.getClass();
			// Progress 0.5 gives full strength, lowering X rotation by 1.25; at 0 and 1 nothing
			// changes.
			float strength = (float) Math.sin(progress * Math.PI);
			float x = ((Number) type.getMethod("getRotationX").invoke(arm)).floatValue();
			float y = ((Number) type.getMethod("getRotationY").invoke(arm)).floatValue();
			float z = ((Number) type.getMethod("getRotationZ").invoke(arm)).floatValue();
			type.getMethod("setRotationX", float.class).invoke(arm, x - strength * 1.25f);
			type.getMethod("setRotationY", float.class).invoke(arm, y + strength * (left ? 0.2f : -0.2f));
			type.getMethod("setRotationZ", float.class).invoke(arm, z + strength * (left ? -0.12f : 0.12f));
		} catch (ReflectiveOperationException exception) {
			MaidEatingAnimationState.reportFailure("gecko arm", exception);
		}
	}

	/**
	 * Finds only public no-argument methods, including inherited ones. A missing method, an access
	 * failure or an exception thrown by the method returns null after reporting, and only the
	 * first report is logged.
	 */
	private static Object oc$invoke(Object target, String name) {
		try {
			Method method = target.getClass().getMethod(name);
			return method.invoke(target);
		} catch (ReflectiveOperationException exception) {
			MaidEatingAnimationState.reportFailure("gecko " + name, exception);
			return null;
		}
	}
}
