/*
 * Runs a dishwasher block's timed cycle: the block takes up to 16 dirty plates from a player,
 * washes them, and holds them as clean plates until collected, then closes back to idle. Only the
 * server advances state and timer through tick. Each transition goes through setState, which
 * clears the preview flag and animation marker, marks the entity changed and pushes a block update
 * so clients receive the new fields. Clients read the same state to pick GeckoLib animations,
 * visible dish bones and whether the shape is open. Sounds and particles fire on elapsed ticks
 * derived from the remaining timer.
 */
package cn.dalsatia.ordertocook.block.entity;

import cn.dalsatia.ordertocook.block.DishwasherBlock;
import cn.dalsatia.ordertocook.registry.ModBlockEntities;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.registry.ModSounds;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class DishwasherBlockEntity extends class_2586 implements GeoBlockEntity {
	/**
	 * A full cycle runs IDLE, DIRTY_IN, WASHING, CLEAR_OUT, CLEAR_READY, then EMPTY_IN after the
	 * plates are taken, and back to IDLE.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_EMPTY_IN = 1;
	private static final int STATE_DIRTY_IN = 2;
	private static final int STATE_WASHING = 3;
	private static final int STATE_CLEAR_OUT = 4;
	private static final int STATE_CLEAR_READY = 5;
	/**
	 * Caps how many plates one insert removes, and bounds the count read back from NBT.
	 */
	private static final int MAX_PLATES = 16;
	private static final int EMPTY_IN_TICKS = 14;
	private static final int DIRTY_IN_TICKS = 30;
	private static final int WASHING_TICKS = 40;
	/**
	 * Chosen when more than 8 plates are stored; being twice WASHING_TICKS, the second splash at
	 * elapsed 40 lands halfway.
	 */
	private static final int MANY_PLATE_WASHING_TICKS = 80;
	private static final int CLEAR_OUT_TICKS = 24;
	/**
	 * The plate sound in DIRTY_IN plays once 14 ticks have elapsed, i.e. when the timer reads 16
	 * of 30.
	 */
	private static final int DIRTY_IN_PLATE_PLACE_TICK = EMPTY_IN_TICKS;

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	private int state = STATE_IDLE;
	private int timer = 0;
	private int storedPlates = 0;
	/**
	 * Clearing this makes it differ from every name currentAnimationName returns, so the
	 * controller resets on its next pass.
	 */
	private String lastAnimation = "";
	/**
	 * Set only on the client while idle and never written to NBT, so a server update or any state
	 * change closes it.
	 */
	private boolean clientPreviewOpen = false;

	public DishwasherBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntities.DISHWASHER, pos, state);
	}

	/**
	 * Client worlds return early; the server alone moves the cycle forward.
	 */
	public static <T extends class_2586> void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity) {
		if (blockEntity instanceof DishwasherBlockEntity dishwasher && !world.field_9236) {
			dishwasher.tickServer();
		}
	}

	public boolean canInsertDirtyPlates() {
		return this.state == STATE_IDLE;
	}

	public boolean canTakeCleanPlates() {
		return this.state == STATE_CLEAR_READY && this.storedPlates > 0;
	}

	public boolean isIdleForPreview() {
		return this.state == STATE_IDLE;
	}

	/**
	 * The door counts as open during a client preview and while clean plates are out or waiting.
	 */
	public boolean isOpenForShape() {
		return this.clientPreviewOpen || this.state == STATE_CLEAR_OUT || this.state == STATE_CLEAR_READY;
	}

	public boolean shouldRenderDishBone(String boneName) {
		if ("drity_dish".equals(boneName)) {
			return this.state == STATE_DIRTY_IN;
		}
		if ("clear_dish".equals(boneName)) {
			return this.state == STATE_CLEAR_OUT || this.state == STATE_CLEAR_READY;
		}
		return true;
	}

	public int getStoredPlates() {
		return this.storedPlates;
	}

	/**
	 * Stored plates become whatever was actually removed, so a player holding 5 starts a 5-plate
	 * wash; holding none leaves the machine idle.
	 */
	public void insertDirtyPlates(class_1657 player) {
		if (!canInsertDirtyPlates()) {
			return;
		}

		int removed = removeDirtyPlates(player, MAX_PLATES);
		if (removed <= 0) {
			return;
		}

		this.storedPlates = removed;
		setState(STATE_DIRTY_IN, DIRTY_IN_TICKS);
	}

	/**
	 * Hands over the whole stored count as clean plates in one stack, then closes the door through
	 * EMPTY_IN.
	 */
	public void takeCleanPlates(class_1657 player) {
		if (!canTakeCleanPlates()) {
			return;
		}

		int count = this.storedPlates;
		this.storedPlates = 0;
		player.method_31548().method_7398(new class_1799(ModItems.CLEAN_PLATE, count));
		playSound(ModSounds.PLATE_PLACE, 0.75F, 0.95F + player.method_37908().field_9229.method_43057() * 0.1F);
		playSound(ModSounds.DISHWASHER_IN, 0.85F, 1.05F);
		setState(STATE_EMPTY_IN, EMPTY_IN_TICKS);
	}

	public void setClientPreviewOpen(boolean open) {
		// Ignored on the server, outside idle, or when the flag would not change, so the open
		// sound plays once per opening.
		if (this.field_11863 == null || !this.field_11863.field_9236 || this.state != STATE_IDLE || this.clientPreviewOpen == open) {
			return;
		}

		this.clientPreviewOpen = open;
		this.lastAnimation = "";
		if (open) {
			playClientPreviewOutSound();
		}
	}

	/**
	 * IDLE and CLEAR_READY have no timer and wait for a player. Effects run before the decrement,
	 * so the first tick after setState sees elapsed 0. A state set with timer 30 lasts 31 ticks:
	 * 30 countdown ticks, then one at timer 0 that switches.
	 */
	private void tickServer() {
		if (this.state == STATE_IDLE || this.state == STATE_CLEAR_READY) {
			return;
		}

		handleTimedEffects();

		if (this.timer > 0) {
			this.timer--;
			// Persists each countdown step without a sync; clients learn only of transitions.
			method_5431();
			return;
		}

		switch (this.state) {
			case STATE_EMPTY_IN -> setState(STATE_IDLE, 0);
			// The wash length depends on the plate count stored at insertion.
			case STATE_DIRTY_IN -> setState(STATE_WASHING, washingTicksForStoredPlates());
			case STATE_WASHING -> setState(STATE_CLEAR_OUT, CLEAR_OUT_TICKS);
			case STATE_CLEAR_OUT -> setState(STATE_CLEAR_READY, 0);
			// Any unrecognised state, such as one loaded from NBT, falls back to idle.
			default -> setState(STATE_IDLE, 0);
		}
	}

	/**
	 * 9 plates give 80 ticks; 8 give 40.
	 */
	private int washingTicksForStoredPlates() {
		return this.storedPlates > 8 ? MANY_PLATE_WASHING_TICKS : WASHING_TICKS;
	}

	private void setState(int state, int timer) {
		this.state = state;
		this.timer = timer;
		// Every transition closes a client preview and forces the next animation pass to reset.
		this.clientPreviewOpen = false;
		this.lastAnimation = "";
		method_5431();
		sync();
	}

	private void sync() {
		if (this.field_11863 != null) {
			// Re-sends the current block state unchanged so clients are told the entity changed.
			this.field_11863.method_8413(this.field_11867, method_11010(), method_11010(), 2);
		}
	}

	/**
	 * Walks slots in order and takes from partial stacks: two stacks of 10 give 10 and then 6,
	 * leaving 4 in the second.
	 */
	private static int removeDirtyPlates(class_1657 player, int maxCount) {
		int remaining = maxCount;
		int removed = 0;

		for (int i = 0; i < player.method_31548().method_5439() && remaining > 0; i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_31574(ModItems.DIRTY_PLATE)) {
				int take = Math.min(remaining, stack.method_7947());
				stack.method_7934(take);
				remaining -= take;
				removed += take;
			}
		}

		return removed;
	}

	private void handleTimedEffects() {
		// Sounds and particles are produced only through a server world.
		if (!(this.field_11863 instanceof class_3218 serverWorld)) {
			return;
		}

		int elapsed = getElapsedStateTicks();
		switch (this.state) {
			case STATE_EMPTY_IN -> {
				if (elapsed == 0) {
					spawnSparkleParticles(serverWorld, 7);
				}
			}
			case STATE_DIRTY_IN -> {
				if (elapsed == DIRTY_IN_PLATE_PLACE_TICK) {
					playSound(ModSounds.PLATE_PLACE, 0.75F, 0.95F + serverWorld.field_9229.method_43057() * 0.1F);
					spawnSparkleParticles(serverWorld, 10);
				}
			}
			case STATE_WASHING -> {
				// A long wash gets a second splash halfway through
				boolean midWashSplash = this.storedPlates > 8 && elapsed == WASHING_TICKS;
				if (elapsed == 0 || midWashSplash) {
					playSound(ModSounds.DISHWASHER_WASHING, 0.9F, 1.0F);
					spawnWhiteSparkleParticles(serverWorld, 12);
				} else if (elapsed % 10 == 0) {
					spawnWhiteSparkleParticles(serverWorld, 4);
				}
			}
			case STATE_CLEAR_OUT -> {
				if (elapsed == 0) {
					playSound(ModSounds.DISHWASHER_CLEAR_OUT, 0.95F, 1.0F);
					spawnDoorSmoke(serverWorld);
					spawnSparkleParticles(serverWorld, 12);
				}
			}
			default -> {
			}
		}
	}

	/**
	 * Elapsed equals full duration minus remaining; washing 12 plates with timer 40 gives 80 - 40
	 * = 40, the mid-wash splash.
	 */
	private int getElapsedStateTicks() {
		return switch (this.state) {
			case STATE_EMPTY_IN -> EMPTY_IN_TICKS - this.timer;
			case STATE_DIRTY_IN -> DIRTY_IN_TICKS - this.timer;
			case STATE_WASHING -> washingTicksForStoredPlates() - this.timer;
			case STATE_CLEAR_OUT -> CLEAR_OUT_TICKS - this.timer;
			default -> 0;
		};
	}

	private void playClientPreviewOutSound() {
		// Reached only from the client preview path, so the sound is played by the local world at
		// the block's position.
		this.field_11863.method_8486(this.field_11867.method_10263() + 0.5D, this.field_11867.method_10264() + 0.6D, this.field_11867.method_10260() + 0.5D, ModSounds.DISHWASHER_OUT, class_3419.field_15245, 0.75F, 1.0F, false);
	}

	private void playSound(class_3414 sound, float volume, float pitch) {
		if (this.field_11863 != null) {
			// With no player argument, no listener is left out of the sound.
			this.field_11863.method_8396(null, this.field_11867, sound, class_3419.field_15245, volume, pitch);
		}
	}

	private void spawnSparkleParticles(class_3218 serverWorld, int count) {
		double x = this.field_11867.method_10263() + 0.5D;
		double y = this.field_11867.method_10264() + 0.85D;
		double z = this.field_11867.method_10260() + 0.5D;
		serverWorld.method_14199(class_2398.field_11207, x, y, z, count, 0.28D, 0.22D, 0.28D, 0.015D);
	}

	private void spawnWhiteSparkleParticles(class_3218 serverWorld, int count) {
		double x = this.field_11867.method_10263() + 0.5D;
		double y = this.field_11867.method_10264() + 0.85D;
		double z = this.field_11867.method_10260() + 0.5D;
		serverWorld.method_14199(class_2398.field_11207, x, y, z, count, 0.28D, 0.22D, 0.28D, 0.015D);
	}

	private void spawnDoorSmoke(class_3218 serverWorld) {
		// Falls back to a fixed direction if the block state lacks FACING, then offsets the smoke
		// 0.56 blocks toward that side.
		class_2350 facing = method_11010().method_28498(DishwasherBlock.FACING) ? method_11010().method_11654(DishwasherBlock.FACING) : class_2350.field_11043;
		double x = this.field_11867.method_10263() + 0.5D + facing.method_10148() * 0.56D;
		double y = this.field_11867.method_10264() + 0.62D;
		double z = this.field_11867.method_10260() + 0.5D + facing.method_10165() * 0.56D;
		serverWorld.method_14199(class_2398.field_11204, x, y, z, 18, 0.18D, 0.15D, 0.18D, 0.025D);
		serverWorld.method_14199(class_2398.field_11203, x, y + 0.05D, z, 8, 0.12D, 0.1D, 0.12D, 0.01D);
	}

	/**
	 * CLEAR_READY reuses clear_out so the door stays shown open; idle with a preview shows
	 * empty_out.
	 */
	private String currentAnimationName() {
		return switch (this.state) {
			case STATE_EMPTY_IN -> "empty_in";
			case STATE_DIRTY_IN -> "dirty_in";
			case STATE_WASHING -> "washing";
			case STATE_CLEAR_OUT, STATE_CLEAR_READY -> "clear_out";
			default -> this.clientPreviewOpen ? "empty_out" : "idle";
		};
	}

	private RawAnimation currentAnimation() {
		String animation = currentAnimationName();
		if ("idle".equals(animation)) {
			return RawAnimation.begin();
		}
		if ("washing".equals(animation)) {
			// Only the wash loops; the other animations play once per reset.
			return RawAnimation.begin().thenLoop(animation);
		}
		return RawAnimation.begin().thenPlay(animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>(this, "controller", 0, animationState -> {
			String animation = currentAnimationName();
			// Resetting on each name change restarts an animation from its start whenever the
			// state returns to it.
			if (!animation.equals(this.lastAnimation)) {
				this.lastAnimation = animation;
				animationState.getController().forceAnimationReset();
			}
			if ("idle".equals(animation)) {
				// Idle stops the controller instead of playing an empty animation.
				return PlayState.STOP;
			}
			animationState.setAndContinue(currentAnimation());
			return PlayState.CONTINUE;
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
		super.method_11007(nbt, registryLookup);
		// Only state, timer and plate count persist; the preview flag and animation marker stay
		// local.
		nbt.method_10569("State", this.state);
		nbt.method_10569("Timer", this.timer);
		nbt.method_10569("StoredPlates", this.storedPlates);
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
		// Captured before the fields change so the animation restarts only when the incoming data
		// changes it, not on every update.
		String previousAnimation = currentAnimationName();
		super.method_11014(nbt, registryLookup);
		this.state = nbt.method_10550("State");
		this.timer = nbt.method_10550("Timer");
		// Clamps the loaded count into 0 to 16.
		this.storedPlates = Math.max(0, Math.min(MAX_PLATES, nbt.method_10550("StoredPlates")));
		this.clientPreviewOpen = false;
		if (!previousAnimation.equals(currentAnimationName())) {
			this.lastAnimation = "";
		}
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registryLookup) {
		// Initial chunk data carries the full saved fields, so a client loading the chunk sees the
		// current cycle.
		return method_38244(registryLookup);
	}

	@Nullable
	@Override
	public class_2596<class_2602> method_38235() {
		// Update packets are built from this entity's data, carrying state, timer and plates to
		// clients.
		return class_2622.method_38585(this);
	}
}
