/*
 * Lets a maid entity from an optional mod stand in as a customer. canUseFor decides whether the
 * compat applies, and createMaid builds a named maid that stays in place. The remaining methods
 * switch its poses through reflective boolean setters and through string tags that start with a
 * shared prefix. Every animation method first checks the entity type and does nothing for other
 * entities. A missing setter or a reflection error only produces a debug log. The start methods
 * clear earlier animation tags before applying new state, and the tick methods re-apply the same
 * state on each call.
 */
package cn.dalsatia.ordertocook.compat;

import cn.dalsatia.ordertocook.OrderToCookMod;
import cn.dalsatia.ordertocook.config.ConfigManager;
import cn.dalsatia.ordertocook.core.CustomerProfileLibrary;

import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

/**
 * Touhou Little Maid compatibility is optional and intentionally isolated behind reflection.
 * The hard dependency is only on the entity id and vanilla living-entity operations.
 */
public final class TouhouLittleMaidCustomerCompat {
	/**
	 * The right-arm value is always one above the left-arm value, so the two form a consecutive
	 * pair.
	 */
	public static final byte EAT_LEFT_ARM_EVENT = 18 + 102;
	public static final byte EAT_RIGHT_ARM_EVENT = EAT_LEFT_ARM_EVENT + 1;

	/**
	 * Any one of these mod ids enables the compat; isLoaded checks them in this order and stops at
	 * the first one that is loaded.
	 */
	private static final String[] MOD_IDS = {
			"touhou_little_maid",
			"touhou_little_maid_orihime",
			"touhoulittlemaid_orihime"
	};
	/**
	 * canUseFor checks this id against the registry before createMaid fetches the entity type by
	 * the same id.
	 */
	private static final class_2960 MAID_ID = class_2960.method_60655("touhou_little_maid", "maid");
	/**
	 * Every animation tag starts with this prefix, which lets stopIdleAnimation remove all of them
	 * without knowing each name.
	 */
	private static final String TAG_ANIMATION_PREFIX = "otc_touhou_anim:";
	private static final String TAG_IDLE_SIT_1 = TAG_ANIMATION_PREFIX + "idle_sit_1";

	/**
	 * Cached result of the mod-id scan: null until the first isLoaded call, then reused for every
	 * later call.
	 */
	private static Boolean loaded;

	private TouhouLittleMaidCustomerCompat() {
	}

	/**
	 * The checks short-circuit in order, so a null or easter-egg profile is rejected before the
	 * mod scan or registry lookup runs. The config flag is read fresh on each call.
	 */
	public static boolean canUseFor(CustomerProfileLibrary.CustomerProfile profile) {
		return ConfigManager.get().touhouLittleMaidCustomerCompat
				&& profile != null
				&& !profile.easterEgg()
				&& isLoaded()
				&& class_7923.field_41177.method_10250(MAID_ID);
	}

	/**
	 * Returns null when the registered type does not produce a living entity; otherwise returns
	 * the new maid with yaw, name and flags applied.
	 */
	public static class_1309 createMaid(class_3218 world, class_2561 name, float yaw) {
		class_1299<?> type = class_7923.field_41177.method_10223(MAID_ID);
		class_1297 entity = type.method_5883(world);
		if (!(entity instanceof class_1309 maid)) {
			return null;
		}

		// The same yaw is written through three setters and one field, so all rotation values
		// start equal.
		maid.method_36456(yaw);
		maid.method_5847(yaw);
		maid.method_5636(yaw);
		maid.field_5982 = yaw;
		maid.method_5684(true);
		maid.method_5803(true);
		maid.method_5665(name);
		maid.method_5880(true);
		// Only mob subclasses get these two extra calls; a plain living entity skips them.
		if (maid instanceof class_1308 mob) {
			mob.method_5971();
			mob.method_5977(false);
		}
		// Each attribute is zeroed only if the entity has it, so entity types that lack it do not
		// hit a null.
		if (maid.method_5996(class_5134.field_23719) != null) {
			maid.method_5996(class_5134.field_23719).method_6192(0.0D);
		}
		if (maid.method_5996(class_5134.field_23721) != null) {
			maid.method_5996(class_5134.field_23721).method_6192(0.0D);
		}
		// Maid-only flags go through reflection; if a setter is absent, invokeBoolean logs at
		// debug and the method continues.
		invokeBoolean(maid, "setHomeModeEnable", false);
		invokeBoolean(maid, "setPickup", false);
		invokeBoolean(maid, "setRideable", false);
		invokeBoolean(maid, "setBegging", false);
		return maid;
	}

	/**
	 * Standing up also strips every animation tag, so a leftover idle sit tag cannot make
	 * tickIdleSitAnimation force the sit pose again.
	 */
	public static void setSitting(class_1309 entity, boolean sitting) {
		invokeBoolean(entity, "setInSittingPose", sitting);
		if (!sitting) {
			stopIdleAnimation(entity);
		}
	}

	/**
	 * Null-safe. Matches by the registry id of the entity's type, so any other type fails.
	 */
	public static boolean isTouhouMaid(class_1309 entity) {
		return entity != null && MAID_ID.equals(class_7923.field_41177.method_10221(entity.method_5864()));
	}

	public static void startCompletionAnimation(class_1309 entity, boolean eating, boolean sitting) {
		if (!isTouhouMaid(entity)) {
			return;
		}

		stopIdleAnimation(entity);
		invokeBoolean(entity, "setBegging", false);
		// Arms swing only in the non-eating variant; eating instead calls method_6075 and puts
		// class_1799.field_8037 in both hands.
		invokeBoolean(entity, "setSwingingArms", !eating);
		setSitting(entity, sitting);
		if (eating) {
			entity.method_6075();
			entity.method_6122(class_1268.field_5808, class_1799.field_8037);
			entity.method_6122(class_1268.field_5810, class_1799.field_8037);
		}
	}

	public static void tickCompletionAnimation(class_1309 entity, boolean eating, boolean sitting) {
		tickCompletionAnimation(entity, eating, sitting, false);
	}

	/**
	 * State is re-applied on every call, so changes made between ticks are overwritten. leftHand
	 * true passes field_5810 to method_23667, and false passes field_5808.
	 */
	public static void tickCompletionAnimation(class_1309 entity, boolean eating, boolean sitting, boolean leftHand) {
		if (!isTouhouMaid(entity)) {
			return;
		}

		maintainCompletionPose(entity, sitting);
		if (eating) {
			invokeBoolean(entity, "setBegging", false);
			invokeBoolean(entity, "setSwingingArms", false);
		} else {
			invokeBoolean(entity, "setSwingingArms", true);
		}
		if (eating) {
			class_1268 hand = leftHand ? class_1268.field_5810 : class_1268.field_5808;
			entity.method_6075();
			entity.method_6122(class_1268.field_5808, class_1799.field_8037);
			entity.method_6122(class_1268.field_5810, class_1799.field_8037);
			entity.method_23667(hand, true);
		}
	}

	public static void maintainCompletionPose(class_1309 entity, boolean sitting) {
		if (!isTouhouMaid(entity)) {
			return;
		}

		if (sitting) {
			setSitting(entity, true);
		}
		invokeBoolean(entity, "setBegging", false);
	}

	/**
	 * Aims at the block centre. Example: food at x=10, z=5 and an entity at x=10.5, z=4.5 give
	 * dx=0 and dz=1; atan2(1, 0) is 90 degrees, and subtracting 90 gives yaw 0.
	 */
	public static void faceFood(class_1309 entity, class_2338 foodPos) {
		if (!isTouhouMaid(entity) || foodPos == null) {
			return;
		}

		double dx = foodPos.method_10263() + 0.5D - entity.method_23317();
		double dz = foodPos.method_10260() + 0.5D - entity.method_23321();
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		// Pitch is positive when method_23320 is above the food's y plus 0.15, and grows as the
		// horizontal distance shrinks.
		float pitch = (float) (Math.atan2(entity.method_23320() - (foodPos.method_10264() + 0.15D), horizontal) * 180.0D / Math.PI);

		entity.method_36456(yaw);
		entity.field_5982 = yaw;
		entity.method_5636(yaw);
		entity.method_5847(yaw);
		entity.method_36457(pitch);
		entity.field_6004 = pitch;
	}

	public static void stopCompletionAnimation(class_1309 entity) {
		if (!isTouhouMaid(entity)) {
			return;
		}

		invokeBoolean(entity, "setBegging", false);
		invokeBoolean(entity, "setSwingingArms", false);
		entity.method_6075();
		entity.method_6122(class_1268.field_5808, class_1799.field_8037);
		entity.method_6122(class_1268.field_5810, class_1799.field_8037);
	}

	/**
	 * Clears older animation tags first so that only the sit tag remains, then adds it;
	 * tickIdleSitAnimation depends on that tag being present.
	 */
	public static void startIdleSitAnimation(class_1309 entity) {
		if (!isTouhouMaid(entity)) {
			return;
		}

		stopIdleAnimation(entity);
		entity.method_5780(TAG_IDLE_SIT_1);
		setSitting(entity, true);
		invokeBoolean(entity, "setBegging", false);
		invokeBoolean(entity, "setSwingingArms", false);
	}

	public static void tickIdleSitAnimation(class_1309 entity) {
		// Does nothing unless the sit tag is still present, that is, until setSitting(false) or
		// stopIdleAnimation removes it.
		if (!isTouhouMaid(entity) || !entity.method_5752().contains(TAG_IDLE_SIT_1)) {
			return;
		}
		setSitting(entity, true);
		invokeBoolean(entity, "setBegging", false);
	}

	public static void stopIdleAnimation(class_1309 entity) {
		if (!isTouhouMaid(entity)) {
			return;
		}
		// Iterates over a copy because removing tags from the live collection while looping over
		// it could fail.
		for (String tag : List.copyOf(entity.method_5752())) {
			if (tag.startsWith(TAG_ANIMATION_PREFIX)) {
				entity.method_5738(tag);
			}
		}
		invokeBoolean(entity, "setBegging", false);
	}

	/**
	 * Non-mob entities are returned unchanged; for mobs the last argument passed is null.
	 */
	public static void initializeSpawnData(class_3218 world, class_1309 entity) {
		if (entity instanceof class_1308 mob) {
			mob.method_5943(world, world.method_8404(entity.method_24515()), class_3730.field_16471, null);
		}
	}

	/**
	 * The first matching id returns true at once; false is cached only after every id misses.
	 */
	private static boolean isLoaded() {
		if (loaded != null) {
			return loaded;
		}
		FabricLoader loader = FabricLoader.getInstance();
		for (String id : MOD_IDS) {
			if (loader.isModLoaded(id)) {
				loaded = true;
				return true;
			}
		}
		loaded = false;
		return false;
	}

	/**
	 * Exceptions thrown by the lookup or by the invoked setter are caught and end in the same
	 * debug log as a missing setter.
	 */
	private static void invokeBoolean(Object target, String methodName, boolean value) {
		try {
			Method method = findBooleanMethod(target.getClass(), methodName);
			if (method == null) {
				OrderToCookMod.LOGGER.debug("Touhou Little Maid customer compat skipped {} on {}", methodName, target.getClass().getName());
				return;
			}
			method.invoke(target, value);
		} catch (ReflectiveOperationException | RuntimeException exception) {
			OrderToCookMod.LOGGER.debug("Touhou Little Maid customer compat skipped {} on {}", methodName, target.getClass().getName());
		}
	}

	/**
	 * Walks from the runtime class up through its superclasses, so a setter declared on a parent
	 * is still found and non-public ones are made accessible. A RuntimeException, for example from
	 * setAccessible, stops the search and returns null.
	 */
	private static Method findBooleanMethod(Class<?> type, String methodName) {
		Class<?> current = type;
		while (current != null) {
			try {
				Method method = current.getDeclaredMethod(methodName, boolean.class);
				method.setAccessible(true);
				return method;
			} catch (NoSuchMethodException ignored) {
				current = current.getSuperclass();
			} catch (RuntimeException ignored) {
				return null;
			}
		}
		return null;
	}
}
