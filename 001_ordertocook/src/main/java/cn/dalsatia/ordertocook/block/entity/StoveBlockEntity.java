/*
 * Runs a three-lane stove. Fuel is lit only when some input lane has a matching recipe and room in
 * its output. Each lit tick then advances one shared progress counter, and when it reaches the
 * target every cookable lane writes its result into its paired output slot and takes one input
 * item. A separate fire phase counter (0 unlit, 1 burst, 2 flare, 3 steady) drives sound,
 * particles and the frame that getFireFrame hands the renderer. Clients receive state through
 * sync() block updates, whose tag from method_16887 adds a FireAnim counter that method_11014
 * compares to replay the GeckoLib "fire" animation, while the screen reads burn and cook values
 * through dataAccess.
 */
package cn.dalsatia.ordertocook.block.entity;

import cn.dalsatia.ordertocook.registry.ModBlockEntities;
import cn.dalsatia.ordertocook.screen.StoveScreenHandler;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3862;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * 灶台方块实体。
 *
 * <p>这里负责整台灶台的核心运行状态:
 * 输入/输出/燃料槽数据、燃烧时间、烹饪进度，以及点火动画的同步信息。
 *
 * <p>灶台采用 3 个通道:
 * <ul>
 *   <li>slot 0-2: 输入通道，各自独立配方匹配</li>
 *   <li>slot 3: 燃料槽</li>
 *   <li>slot 4-6: 输出通道，与输入通道一一对应</li>
 * </ul>
 *
 * <p>每个输入通道独立匹配配方:
 * <ul>
 *   <li>输入相同食物 → 匹配同一配方</li>
 *   <li>输入不同食物 → 各自匹配各自配方</li>
 *   <li>空槽不影响其他通道</li>
 *   <li>所有通道共用一个烹饪进度</li>
 * </ul>
 */
public final class StoveBlockEntity extends class_2586 implements GeoBlockEntity, class_1263, class_3908 {
    /**
     * 总槽位数:
     *
     * <ul>
     *   <li>0-2: 左中右输入</li>
     *   <li>3: 右侧燃料槽</li>
     *   <li>4-6: 输出槽</li>
     * </ul>
     */
    public static final int SLOT_COUNT = 7;

    /**
     * ContainerData 同步项数量:
     * [0]=litTime, [1]=litDuration, [2]=cookProgress, [3]=cookTotalTime
     */
    public static final int DATA_COUNT = 4;

    /**
     * 槽位索引常量，提升可读性。
     */
    private static final int INPUT_START = 0;
    private static final int FUEL_SLOT = 3;
    /**
     * Output slots mirror inputs by offset: lane n reads input INPUT_START + n and writes
     * OUTPUT_START + n, so lane 2 pairs slot 2 with slot 6.
     */
    private static final int OUTPUT_START = 4;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Built once per entity for recipe type field_17548 and reused by getRecipe for all three
     * lanes on every tick.
     */
    private final class_1863.class_7266<class_9696, class_3862> quickCheck =
            class_1863.method_42302(class_3956.field_17548);

    /**
     * Exposes the four fields in the DATA_COUNT order to StoveScreenHandler through createMenu; it
     * reads and writes the live fields directly, so there is no copy to refresh.
     */
    private final class_3913 dataAccess = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> litTime;
                case 1 -> litDuration;
                case 2 -> cookProgress;
                case 3 -> cookTotalTime;
                // Indices outside 0-3 read as 0, and the setter below ignores them because its
                // switch has no default.
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> litTime = value;
                case 1 -> litDuration = value;
                case 2 -> cookProgress = value;
                case 3 -> cookTotalTime = value;
            }
        }

        @Override
        public int method_17389() {
            return DATA_COUNT;
        }
    };

    /**
     * Replaced by a new list in method_11014, so other code must fetch it through this field
     * rather than hold on to the list.
     */
    private class_2371<class_1799> items = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);

    /**
     * 三路共用的烹饪进度。
     */
    private int cookProgress = 0;

    /**
     * 当前烹饪总时间（tick），各通道共用。
     */
    private int cookTotalTime = 200;

    /**
     * 当前燃料剩余燃烧时间。
     */
    private int litTime = 0;

    /**
     * 当前燃料总燃烧时间，供 GUI 做进度换算。
     */
    private int litDuration = 0;

    /**
     * 客户端渲染阶段:
     * <ul>
     *   <li>0=未点燃（不渲染）</li>
     *   <li>1=爆燃（frame=0, 持续 15 ticks）</li>
     *   <li>2=小焰爆发特效（frame=-1，不渲染模型, 5 ticks）</li>
     *   <li>3=平稳燃烧（frame 循环 1→2→3→4，每 8 ticks 切换）</li>
     * </ul>
     */
    private int firePhase = 0;

    /**
     * 当前阶段已进行的 tick 数。
     */
    private int fireTicks = 0;

    /**
     * 平稳燃烧阶段的帧计数器（0→1→2→3 表示 frame 1→2→3→4），用于每 8 ticks 切换帧。
     */
    private int cycleFrame = 0;

    /**
     * 同步到客户端的爆燃动画序号。
     * 每次重新点燃都会递增，客户端据此重播动画。
     */
    private int fireAnimation = 0;

    /**
     * 动画序号的剩余有效时长（20 ticks），归零时清除序号。
     */
    private int fireAnimationTicks = 0;

    /**
     * 客户端上一次已经消费过的爆燃序号，用来避免动画被反复重播。
     */
    private int lastFireAnimation = 0;

    /**
     * 爆燃状态持续时间。
     */
    private static final int BURST_DELAY = 15;

    /** 小焰特效持续时间。 */
    private static final int BURST_DURATION = 5;

    /** 平稳燃烧阶段每帧停留时间。 */
    private static final int CYCLE_INTERVAL = 8;

    public StoveBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.STOVE, pos, state);
    }

    /**
     * 服务端静态 tick 入口，实际逻辑转发到实例方法 `serverTick`。
     */
    public static <T extends class_2586> void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity) {
        // Clients never run serverTick, and block entities of other types are ignored.
        if (blockEntity instanceof StoveBlockEntity stove) {
            if (!world.field_9236) {
                stove.serverTick();
            }
        }
    }

    /**
     * 渲染器读取当前阶段对应的 fire 帧。
     *
     * <ul>
     *   <li>爆燃阶段固定为 0</li>
     *   <li>小焰特效阶段为 -1，不渲染任何模型部件</li>
     *   <li>平稳阶段返回 1→2→3→4 循环</li>
     *   <li>未点燃阶段为 0</li>
     * </ul>
     */
    public int getFireFrame() {
        // Phases 0 and 1 both give frame 0; phase 3 maps cycleFrame 0-3 to frames 1-4, so
        // cycleFrame 3 gives 4.
        if (firePhase == 2) return -1;
        if (firePhase == 3) return 1 + cycleFrame;
        return 0;
    }

    /**
     * 每 tick 执行的服务端逻辑。
     *
     * <p>阶段:
     * <ol>
     *   <li>推进火焰动画序号的计时（用于同步）</li>
     *   <li>燃烧状态机: 爆燃(15tk) → 小焰爆发(5tk) → 平稳燃烧(4帧 循环) → 熄灭</li>
     *   <li>三路独立配方匹配:
     *       <ul>
     *         <li>未点燃且有可烹饪通道 → 消耗燃料并点火</li>
     *         <li>点燃中:任一通道可烹饪 → 公共进度+1，满时所有可烹饪通道同时出品</li>
     *         <li>未点燃:进度每 tick 回退 2</li>
     *       </ul>
     *   </li>
     * </ol>
     */
    private void serverTick() {
        // Repeats the server-only guard, so a call with no world does nothing.
        if (field_11863 == null || field_11863.field_9236) return;

        // Collects whether anything changed, so method_5431 is called at most once, at the end of
        // the tick.
        boolean changed = false;

        // The FireAnim counter lives 20 ticks after ignition; when the countdown hits 0 it is
        // cleared and synced, so clients receive 0 and the controller stops.
        if (fireAnimationTicks > 0) {
            fireAnimationTicks--;

            if (fireAnimationTicks == 0) {
                fireAnimation = 0;
                sync();
            }
        }

        // Both counters move before the phase checks, so a phase lasting N ticks ends on the Nth
        // lit tick after it began.
        if (isLit()) {
            litTime--;
            fireTicks++;

            // Phase 1 ends after 15 ticks with a sound and two particle bursts at particlePos;
            // these effects are emitted only when the world is a class_3218 instance.
            if (firePhase == 1 && fireTicks >= BURST_DELAY) {
                firePhase = 2;
                fireTicks = 0;
                if (field_11863 instanceof class_3218 serverWorld) {
                    serverWorld.method_8396(null, field_11867, class_3417.field_15013,
                            class_3419.field_15245, 1.0F, 1.0F);
                    class_243 particle = particlePos();
                    serverWorld.method_14199(class_2398.field_11240,
                            particle.field_1352, particle.field_1351, particle.field_1350,
                            12, 0.15, 0.08, 0.05, 0.04);

                    serverWorld.method_14199(class_2398.field_11251,
                            particle.field_1352, particle.field_1351, particle.field_1350,
                            6, 0.12, 0.06, 0.04, 0.02);
                }
                changed = true;
                sync();
            } else if (firePhase == 2 && fireTicks >= BURST_DURATION) {
                firePhase = 3;
                fireTicks = 0;
                cycleFrame = 0;
                changed = true;
                sync();
            } else if (firePhase == 3) {
                // fireTicks runs from 1 to 8 here and resets at 8, so these particles appear once
                // per frame change, on the same tick the frame advances.
                if (fireTicks % CYCLE_INTERVAL == 0 && field_11863 instanceof class_3218 serverWorld) {
                    class_243 particle = particlePos();
                    serverWorld.method_14199(class_2398.field_11240,
                            particle.field_1352, particle.field_1351, particle.field_1350,
                            3, 0.06, 0.02, 0.01, 0.01);
                }
                if (fireTicks >= CYCLE_INTERVAL) {
                    fireTicks = 0;
                    // Wraps 3 back to 0, which keeps getFireFrame within 1-4.
                    cycleFrame = (cycleFrame + 1) % 4;
                    changed = true;
                    sync();
                }
            }
        } else if (firePhase > 0) {
            firePhase = 0;
            fireTicks = 0;
            cycleFrame = 0;
            changed = true;
            sync();
        }

        // Ignition waits for at least one lane with a recipe and room in its output, so a new fuel
        // item is consumed only when something can actually cook.
        boolean hasCookable = false;
        for (int lane = 0; lane < 3; lane++) {
            if (canCook(lane, getRecipe(lane))) {
                hasCookable = true;
                break;
            }
        }
        // Because litTime is decremented first, a stove whose fuel ran out this tick relights here
        // in the same tick and restarts the burst through triggerFireAnimation.
        if (!isLit() && hasCookable) {
            int burnTime = getBurnDuration(items.get(FUEL_SLOT));
            // Empty or non-fuel stacks get 0 from getBurnDuration, which leaves the stove unlit.
            if (burnTime > 0) {
                litTime = burnTime;
                litDuration = burnTime;
                consumeFuel();
                triggerFireAnimation();
                changed = true;
            }
        }

        // Lanes are scanned again after ignition, so the tick that lights the fire also counts
        // toward progress.
        boolean anyCanCook = false;
        if (isLit()) {
            for (int lane = 0; lane < 3; lane++) {
                if (canCook(lane, getRecipe(lane))) {
                    anyCanCook = true;
                    break;
                }
            }
            if (anyCanCook) {
                cookProgress++;
                changed = true;
                // With the default cookTotalTime of 200, lanes finish after 200 lit ticks in which
                // at least one lane was cookable. Progress is shared, so a lane filled late
                // finishes together with the others.
                if (cookProgress >= cookTotalTime) {
                    cookProgress = 0;
                    // Each lane is checked again at completion; a lane whose output is full or
                    // whose input is empty keeps its state and gets nothing this round.
                    for (int lane = 0; lane < 3; lane++) {
                        class_8786<class_3862> recipe = getRecipe(lane);
                        if (canCook(lane, recipe)) {
                            cook(lane, recipe);
                        }
                    }
                }
            }
        } else if (cookProgress > 0) {
            cookProgress = Math.max(0, cookProgress - 2);
            changed = true;
        }

        if (changed) method_5431();
    }

    /**
     * 计算当前朝向对应的火光粒子位置（灶台中心偏下，朝向前方微移）。
     */
    private class_243 particlePos() {
        // Uses the block state's field_12481 property when the state has it, and field_11043
        // otherwise.
        class_2350 dir = method_11010().method_28498(class_2741.field_12481)
                ? method_11010().method_11654(class_2741.field_12481)
                : class_2350.field_11043;
        // Starts at the block center, 0.4 up, and shifts 0.375 along the direction's x and z
        // parts; a direction with x part 1 and z part 0 puts the point at x + 0.875.
        return new class_243(
                field_11867.method_10263() + 0.5 + dir.method_10148() * 0.375,
                field_11867.method_10264() + 0.4,
                field_11867.method_10260() + 0.5 + dir.method_10165() * 0.375
        );
    }

    /**
     * 当前是否处于点燃状态。
     *
     * <p>这里不是只看燃料槽是否有物品，而是看燃料剩余时间。
     */
    private boolean isLit() {
        return litTime > 0;
    }

    /**
     * 获取指定通道的配方匹配结果。
     *
     * @param lane 通道索引（0-2）
     * @return 匹配的配方，无匹配或空槽时返回 null
     */
    @Nullable
    private class_8786<class_3862> getRecipe(int lane) {
        class_1799 input = items.get(INPUT_START + lane);
        if (input.method_7960() || field_11863 == null) return null;

        // Wraps the single input stack for the lookup; an empty Optional becomes null, which
        // canCook treats as not cookable.
        return quickCheck.method_42303(new class_9696(input), field_11863)
                .orElse(null);
    }

    /**
     * 判断指定通道是否能产出结果。
     *
     * @param lane  通道索引（0-2）
     * @param recipe 该通道的配方（由 getRecipe 预先获取，避免重复查询）
     */
    private boolean canCook(int lane, @Nullable class_8786<class_3862> recipe) {
        if (recipe == null || items.get(INPUT_START + lane).method_7960() || field_11863 == null) return false;

        // The result is computed from the current input and the world's method_30349 rather than
        // cached, so it always follows the live input.
        class_1799 result = recipe.comp_1933().method_59982(new class_9696(items.get(INPUT_START + lane)), field_11863.method_30349());
        if (result.method_7960()) return false;

        class_1799 output = items.get(OUTPUT_START + lane);
        // Any result fits into an empty output slot.
        if (output.method_7960()) return true;
        // A non-empty output must match the result per method_31577, otherwise the lane is
        // blocked.
        if (!class_1799.method_31577(output, result)) return false;
        // The limit is the smaller of the output's method_7914 and the container's method_5444;
        // with a limit of 64, 63 plus 1 fits but 64 plus 1 does not.
        return output.method_7947() + result.method_7947() <= Math.min(output.method_7914(), method_5444());
    }

    /**
     * 实际执行一次烹饪。
     *
     * <p>先重新校验该通道能否烹饪，然后:
     * <ul>
     *   <li>写入结果</li>
     *   <li>消耗一份原料</li>
     * </ul>
     */
    private void cook(int lane, @Nullable class_8786<class_3862> recipe) {
        // The recheck also guards the recipe dereference below, since the parameter may be null.
        if (!canCook(lane, recipe) || field_11863 == null) return;

        class_1799 result = recipe.comp_1933().method_59982(new class_9696(items.get(INPUT_START + lane)), field_11863.method_30349());
        class_1799 output = items.get(OUTPUT_START + lane);
        if (output.method_7960()) {
            // An empty output receives method_7972 of the result; otherwise the existing output
            // stack grows in place by the result's count.
            items.set(OUTPUT_START + lane, result.method_7972());
        } else {
            output.method_7933(result.method_7947());
        }

        // Exactly one input item is taken per lane per completion, whatever the result count is.
        items.get(INPUT_START + lane).method_7934(1);
    }

    /**
     * 查询燃料可提供的燃烧时间。
     *
     * <p>这里使用 Fabric 的燃料注册表。
     */
    private int getBurnDuration(class_1799 stack) {
        // Items without a registry entry give null, which is mapped to 0 so callers can test
        // burnTime > 0.
        Integer burnTime = FuelRegistry.INSTANCE.get(stack.method_7909());
        return burnTime == null ? 0 : burnTime;
    }

    /**
     * 消耗一份燃料，并处理 recipe remainder 的回填逻辑。
     */
    private void consumeFuel() {
        class_1799 fuel = items.get(FUEL_SLOT);
        if (fuel.method_7960()) return;

        // The remainder is read before decrementing. It goes into the slot only when the last fuel
        // item is used, so a partial stack stays where it is.
        class_1799 remainder = fuel.getRecipeRemainder();
        fuel.method_7934(1);
        if (fuel.method_7960()) {
            items.set(FUEL_SLOT, remainder);
        }
    }

    /**
     * 点燃时触发完整的爆燃动画。
     *
     * <p>服务端同步 fire 动画序号、剩余展示时长和燃烧状态机重置。
     */
    private void triggerFireAnimation() {
        // The counter only ever increases here, and clients replay whenever their copy differs.
        // Setting lastFireAnimation to -1 forces the controller to reset on its next evaluation,
        // and the 20 ticks match the countdown at the top of serverTick.
        fireAnimation++;
        lastFireAnimation = -1;
        fireAnimationTicks = 20;
        firePhase = 1;
        fireTicks = 0;
        cycleFrame = 0;
        sync();
    }

    /**
     * 主动推客户端一份完整状态。
     *
     * <p>这里用于关键事件，如:
     * <ul>
     *   <li>点火</li>
     *   <li>火焰阶段切换</li>
     *   <li>火焰停止</li>
     *   <li>动画序号过期</li>
     * </ul>
     */
    private void sync() {
        if (field_11863 != null && !field_11863.field_9236) {
            // 3 = 通知邻居并发送到客户端
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    /**
     * 注册 fire 主控制器。
     *
     * <p>动画序号大于零时播放 fire 动画，序号变化时重置控制器以重新播放。
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller is named "fire" with transition 0. It stops whenever the counter is 0 or
        // less, which the server sets 20 ticks after ignition.
        controllers.add(new AnimationController<>(this, "fire", 0, state -> {
            if (fireAnimation <= 0) {
                return PlayState.STOP;
            }

            // Resets only when the counter changes, so repeated evaluations during one ignition do
            // not restart the animation.
            if (fireAnimation != lastFireAnimation) {
                lastFireAnimation = fireAnimation;
                state.getController().forceAnimationReset();
            }

            state.setAndContinue(RawAnimation.begin().thenPlay("fire"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        // True only when all seven slots, including fuel and outputs, are empty.
        for (class_1799 stack : items) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Marks dirty only when something was actually removed.
        class_1799 result = class_1262.method_5430(items, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    /**
     * 设置槽位物品，并做必要的重置处理:
     *
     * <ul>
     *   <li>空栈时仍允许清空</li>
     *   <li>按容器堆叠上限裁剪数量</li>
     *   <li>输入槽物品变化时重置烹饪进度</li>
     * </ul>
     */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        class_1799 previous = items.get(slot);
        // An empty incoming stack never counts as the same, so clearing an input slot always
        // resets progress; a new stack that method_31577 matches against the old one keeps it.
        boolean same = !stack.method_7960() && class_1799.method_31577(previous, stack);
        items.set(slot, stack);
        // The cap is applied after the stack is stored, so it trims the very stack now in the
        // slot.
        stack.method_58408(method_5444());
        // Only input slots 0-2 reset cookProgress; changes to fuel and output slots leave it
        // alone.
        if (slot >= 0 && slot < 3 && !same) {
            cookProgress = 0;
        }
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Requires a world, an entity that method_11015 does not report, and a method_5649 value
        // from the block center of at most 64.0.
        return field_11863 != null
                && !method_11015()
                && player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }

    /**
     * 往哪个槽放入物品时的校验:
     *
     * <ul>
     *   <li>燃料槽只收可燃物</li>
     *   <li>输入槽允许任意物品</li>
     *   <li>输出槽禁止放入</li>
     * </ul>
     */
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Output slots 4-6 refuse insertion, slot 3 takes only stacks with a registered burn time,
        // and slots 0-2 take anything.
        if (slot >= OUTPUT_START) return false; // 输出槽不可输入
        if (slot == FUEL_SLOT) return getBurnDuration(stack) > 0;
        return true;
    }

    @Override
    public void method_5448() {
        // Clears all seven slots but leaves the burn and cook counters as they are.
        items.clear();
        method_5431();
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.ordertocook.stove");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Passes this container and dataAccess, so the menu's slots and progress bars act on this
        // entity's live state.
        return new StoveScreenHandler(syncId, playerInventory, this, dataAccess);
    }

    /**
     * 保存灶台状态。
     */
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // FireAnim is not written here; it travels only in the update tag from method_16887.
        class_1262.method_5426(nbt, items, registryLookup);
        nbt.method_10569("BurnTime", litTime);
        nbt.method_10569("BurnDuration", litDuration);
        nbt.method_10569("CookProgress", cookProgress);
        nbt.method_10569("CookTotal", cookTotalTime);
        nbt.method_10569("FirePhase", firePhase);
        nbt.method_10569("CycleFrame", cycleFrame);
        nbt.method_10569("FireTicks", fireTicks);
    }

    /**
     * 读取灶台状态，并在客户端根据当前动画序号决定是否需要重新播放爆燃动画。
     * <p>注意: 这里不调用 sync()。
     */
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // A fresh seven-slot list is built before reading, so stacks from the previous list are
        // not carried over.
        items = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
        class_1262.method_5429(nbt, items, registryLookup);
        litTime = nbt.method_10550("BurnTime");
        litDuration = nbt.method_10550("BurnDuration");
        cookProgress = nbt.method_10550("CookProgress");
        cookTotalTime = nbt.method_10550("CookTotal");
        firePhase = nbt.method_10550("FirePhase");
        cycleFrame = nbt.method_10550("CycleFrame");
        fireTicks = nbt.method_10550("FireTicks");

        // Only client reads of an update tag carry FireAnim; an unchanged counter is ignored, so
        // repeated updates during one burst do not replay it.
        if (field_11863 != null && field_11863.field_9236 && nbt.method_10545("FireAnim")) {
            int incoming = nbt.method_10550("FireAnim");

            if (incoming != fireAnimation) {
                fireAnimation = incoming;
                // A positive counter gets the 20-tick lifetime, and lastFireAnimation -1 makes
                // registerControllers reset and play it once.
                fireAnimationTicks = fireAnimation > 0 ? 20 : 0;
                lastFireAnimation = -1;

            }
        } else {
            // Server-side reads, and client tags without FireAnim, clear all three animation
            // fields, so nothing replays from saved data.
            fireAnimation = 0;
            fireAnimationTicks = 0;
            lastFireAnimation = 0;
        }

        // 读档（非客户端）时，已点燃且火焰阶段非零则直接恢复为平稳燃烧阶段；客户端沿用同步来的阶段。
        if (litTime > 0 && firePhase > 0 && (field_11863 == null || !field_11863.field_9236)) {
            firePhase = 3;
            fireTicks = 0;
        }
    }

    /**
     * 提供初始化同步包时所需的 NBT。
     *
     * <p>在完整方块实体数据之外附带 fire 动画序号。
     */
    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 tag = method_38244(registryLookup);
        // The client reads this key in method_11014 to decide whether to replay the burst.
        tag.method_10569("FireAnim", fireAnimation);
        return tag;
    }

    /**
     * 构造客户端更新包，内容来自上面的 update tag。
     */
    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
