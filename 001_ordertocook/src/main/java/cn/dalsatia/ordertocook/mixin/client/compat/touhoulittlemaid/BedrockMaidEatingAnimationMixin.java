/*
 * A client mixin into the Touhou Little Maid bedrock model that adds an eating gesture after the
 * model's own animation setup. When the animated target is a living entity with a running sample
 * in MaidEatingAnimationState, it fetches the left or right arm from the model's part map and
 * shifts its rotations by reflection. Because of @Pseudo and require = 0, a missing target class
 * or method skips the injection.
 */
package cn.dalsatia.ordertocook.mixin.client.compat.touhoulittlemaid;

import cn.dalsatia.ordertocook.compat.MaidEatingAnimationState;

import java.lang.reflect.Method;
import java.util.HashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Pseudo
@Mixin(targets = "com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.BedrockModel", remap = false)
public abstract class BedrockMaidEatingAnimationMixin {
	@Shadow(remap = false)
	@Final
	protected HashMap<String, Object> modelMapWrapper;

	@Inject(method = "setupAnim", at = @At("TAIL"), remap = false, require = 0)
	private void oc$applyEatingArm(
			@Coerce Object target,
			float limbSwing,
			float limbSwingAmount,
			float ageInTicks,
			float netHeadYaw,
			float headPitch,
			CallbackInfo ci
	) {
		// Non-living targets, and maids with no running or an already expired sample, keep the
		// pose the model computed.
		if (!(target instanceof class_1309 maid)) {
			return;
		}

		MaidEatingAnimationState.Sample sample = MaidEatingAnimationState.sample(maid);
		if (sample == null) {
			return;
		}

		oc$poseArm(modelMapWrapper.get(sample.left() ? "armLeft" : "armRight"), sample.progress(), sample.left());
	}

	private static void oc$poseArm(Object arm, float progress, boolean left) {
		if (arm == null) {
			return;
		}

		try {
			Class<?> type = arm.getClass();
			// A half sine sets the strength: 0 at start and end, and 1 at progress 0.5. At
			// progress 0.25 the strength is about 0.71, so X drops by about 0.88.
			float strength = (float) Math.sin(progress * Math.PI);
			float x = ((Number) type.getMethod("getRotateAngleX").invoke(arm)).floatValue();
			float y = ((Number) type.getMethod("getRotateAngleY").invoke(arm)).floatValue();
			float z = ((Number) type.getMethod("getRotateAngleZ").invoke(arm)).floatValue();

			// Offsets are added to the freshly computed pose. X gets the largest change, while the
			// Y and Z offsets flip sign between left and right arms.
			type.getMethod("setRotateAngleX", float.class).invoke(arm, x - strength * 1.25f);
			type.getMethod("setRotateAngleY", float.class).invoke(arm, y + strength * (left ? 0.2f : -0.2f));
			type.getMethod("setRotateAngleZ", float.class).invoke(arm, z + strength * (left ? -0.12f : 0.12f));
		} catch (ReflectiveOperationException exception) {
			// Any getter or setter missing on the part type aborts the pose for that frame.
			MaidEatingAnimationState.reportFailure("bedrock arm", exception);
		}
	}

	private static Boolean oc$invokeBoolean(Object target, String name) {
		try {
			Method method = target.getClass().getMethod(name);
			return method.invoke(target) instanceof Boolean value ? value : null;
		} catch (ReflectiveOperationException ignored) {
			return null;
		}
	}
}
