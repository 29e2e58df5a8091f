/*
 * Item that stores a structure name and size in its stack tag, then places that structure in two
 * steps. A use on a block records a preview whenever no preview exists or the m_6144_ check is
 * false. That preview is the click position, an offset based on facing, and no rotation. A later
 * use, with a preview recorded and m_6144_ true, places the structure. It can first clear the area
 * through BlockDestroyUtils and then place inside that call's callback. Using the item in the air
 * cycles the adjustment mode in the tag, which the tooltip and the client HUD read back.
 */
package com.drameto.star.prefab.item;

import com.drameto.star.prefab.builder.HudTextBuilder;
import com.drameto.star.prefab.constants.ChangeMode;
import com.drameto.star.prefab.event.ChangeItemEvent;
import com.drameto.star.prefab.event.QueuedBlockDestroyer;
import com.drameto.star.prefab.utils.BlockDestroyUtils;
import com.drameto.star.prefab.utils.I18n;
import com.drameto.star.prefab.utils.PosUtils;
import com.drameto.star.prefab.utils.StructureUtils;
import com.drameto.star.prefab.utils.TagUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 结构生成器
 * <p>
 * 根据 nbt 中存放的结构名生成结构
 */
@Mod.EventBusSubscriber(modid = "prefab", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StructureSpawnerItem extends Item {
    private static final Logger LOGGER = LoggerFactory.getLogger(StructureSpawnerItem.class);// 日志
    public static final String TAG_STRUCTURE_NAME = "StructureName";// 结构名
    public static final String TAG_BLOCK_DATA = "BlockData";// 结构数据
    private static final String TAG_DESTROY_BLOCK = "DestroyBlock";// 是否会破坏区域内方块

    /**
     * Translation namespace passed as the first argument to every I18n.get call in this class.
     */
    private static final String ITEM = "item";

    public StructureSpawnerItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        BlockPos pos = context.m_8083_();
        // 正在粉碎时 不允许使用
        if (QueuedBlockDestroyer.isRunning(player)) return InteractionResult.SUCCESS;
        // Client-side calls stop here with SUCCESS, so only the server reads or writes the tag
        // below.
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResult.SUCCESS;
        if (player == null) return InteractionResult.SUCCESS;// 你咋没人呢

        CompoundTag tag = stack.m_41784_();
        // Nothing below can be derived without a structure name, so the player gets a red message
        // and the use fails.
        if (!tag.m_128441_(TAG_STRUCTURE_NAME)) {
            player.m_5661_(I18n.get(ITEM, "structure_spawner.no_structure", ChatFormatting.RED), true);
            return InteractionResult.FAIL;// 没选中结构
        }
        String structureName = tag.m_128461_(TAG_STRUCTURE_NAME);// 结构名
        Vec3i size = TagUtils.getSize(tag);// 结构尺寸
        boolean preview = TagUtils.hasPreview(tag);// 是否有预览盒记录
        // Placement needs both a recorded preview and m_6144_ being true. Every other case falls
        // to the else branch, which records the preview again.
        if (preview && player.m_6144_()) {
            Rotation rotation = TagUtils.getRotation(tag);// 获取旋转
            BlockPos clickPos = TagUtils.getClickPos(tag);// 获取点击位置
            // The start is the click position shifted back by half the X and Z size, then by the
            // stored offset, with both shifts rotated the same way. For size X 9 and Z 5, -9/2 and
            // -5/2 truncate toward zero to -4 and -2. The end is the start plus the rotated full
            // size.
            BlockPos offset = TagUtils.getCenterOffset(tag);// 获取偏移

            // 实际生成位置
            BlockPos structureStartPos = clickPos
                    .m_121955_(PosUtils.rotateBlockPos(new BlockPos(-size.m_123341_() / 2, 0, -size.m_123343_() / 2), rotation))
                    .m_121955_(PosUtils.rotateBlockPos(offset, rotation));
            // 结构终点
            BlockPos structureEndPos = structureStartPos.m_121955_(PosUtils.rotateBlockPos(size, rotation));

            // With this key present, the area between start and end is handed to the destroyer
            // together with a block-state predicate. Placement and the result message happen only
            // in the callback, on the level it passes back.
            if (tag.m_128441_(TAG_DESTROY_BLOCK)) {// 是否会破坏区域内方块
                BlockDestroyUtils.destroyBlocksInAreaAndDrop(player, serverLevel, structureStartPos, structureEndPos, state -> state.m_60713_(Blocks.f_50752_), clearedLevel -> {// 破坏区域
                    // 粉碎回调
                    boolean success = StructureUtils.loadAndPlaceStructure(clearedLevel, structureName, structureStartPos, rotation);// 生成结构
                    sendPlaceInfo(player, stack, success);// 生成结果
                });
            } else {
                // Without the key, the structure is placed during this call and the result is
                // reported at once.
                boolean success = StructureUtils.loadAndPlaceStructure(level, structureName, structureStartPos, rotation);// 生成结构
                sendPlaceInfo(player, stack, success);// 生成结果

            }


            // In the destroy branch this returns before the callback has run, so SUCCESS says
            // nothing about whether placement worked.
            return InteractionResult.SUCCESS;
        } else {// 当前未生成预览盒，尝试生成盒
            // 根据玩家朝向调整偏移
            Direction direction = Direction.m_122364_(player.m_146908_());
            pos = pos.m_7494_();// 应该为玩家所在位置，而不是脚下的方块

            BlockPos offset = new BlockPos(0, 0, 0);
            // Facing west or east, the offset is half the Z size; facing north or south, it is
            // half the X size. With Z size 7, a player facing east gets 3. Any other direction
            // keeps the zero offset.
            switch (direction) {
                case WEST -> offset = offset.m_122025_(size.m_123343_() / 2);
                case EAST -> offset = offset.m_122030_(size.m_123343_() / 2);
                case NORTH -> offset = offset.m_122013_(size.m_123341_() / 2);
                case SOUTH -> offset = offset.m_122020_(size.m_123341_() / 2);
            }
            // These three writes overwrite any earlier click position, offset and rotation, so a
            // fresh use restarts the preview from this point.
            TagUtils.setClickPos(tag, pos);// 记录点击位置
            TagUtils.setCenterOffset(tag, offset);// 记录偏移
            TagUtils.setRotation(tag, Rotation.NONE);// 记录旋转
        }
        return InteractionResult.SUCCESS;
    }

    // 生成完毕后发送生成结果
    private void sendPlaceInfo(Player player, ItemStack stack, boolean success) {
        // Only a successful placement reports success and may consume one item. A failure leaves
        // the stack as it was.
        if (success) {// 成功扣除物品
            player.m_5661_(I18n.get(ITEM, "structure_spawner.spawn_success", ChatFormatting.GREEN), true);
            if (!player.m_7500_()) {// 非创造模式消耗物品
                stack.m_41774_(1);
            }
        } else {
            player.m_5661_(I18n.get(ITEM, "structure_spawner.spawn_failed", ChatFormatting.RED), true);
        }
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When level.f_46443_ is set, the stack comes back unchanged. Otherwise the mode stored in
        // the tag advances one step.
        if (level.f_46443_) return InteractionResultHolder.m_19098_(stack);
        CompoundTag tag = stack.m_41784_();
        changeMode(tag);
        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * @param structureName 结构名
     * @param size          结构尺寸
     */
    public static ItemStack create(Item item, String structureName, Vec3i size) {
        // The stack gets a fresh tag holding only the name and size. The preview and mode keys
        // stay absent until later uses write them.
        ItemStack stack = new ItemStack(item);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_(TAG_STRUCTURE_NAME, structureName);
        TagUtils.setSize(tag, size);
        stack.m_41751_(tag);
        return stack;
    }

    /**
     * 获取物品堆叠对应结构方块数据
     */
    public static ListTag getBlockData(ItemStack stack) {
        // Returns null when the stack has no tag or no block-data key, so callers must check the
        // result before use.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(TAG_BLOCK_DATA)) {
            return tag.m_128437_(TAG_BLOCK_DATA, 10);// 10 为复合标签类型
        }
        return null;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, @NotNull List<Component> tips, @NotNull TooltipFlag flag) {
        // The stored name is itself used as a translation key. The mode's string form is appended
        // to a key prefix to look up its display name.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(TAG_STRUCTURE_NAME)) {
            String structureName = tag.m_128461_(TAG_STRUCTURE_NAME);// 结构名
            structureName = I18n.get(ITEM, structureName).getString();// 获取国际化
            ChangeMode mode = TagUtils.getChangeMode(tag);// 获取当前调整模式
            String modeName = I18n.get(ITEM, "structure_spawner." + mode).getString();// 获取模式名
            tips.add(I18n.get(ITEM, "structure_spawner.tooltip.name", ChatFormatting.GREEN, structureName));// 显示结构名
            tips.add(I18n.get(ITEM, "structure_spawner.tooltip.mode", ChatFormatting.GREEN, modeName));// 显示调整模式
            tips.add(I18n.get(ITEM, "structure_spawner.tooltip.usage", ChatFormatting.GRAY));// 显示使用说明
        } else {
            tips.add(I18n.get(ITEM, "structure_spawner.tooltip.no_structure", ChatFormatting.RED));
        }
    }

    /**
     * 当切换手持物品后 如果有预览
     * 将会弹出一个 HUD字幕提示tips
     */
    @SubscribeEvent
    public static void onChangeItem(ChangeItemEvent event) {
        // Runs on the client for each item change. The HUD lines appear only for this item with a
        // recorded preview, and any other change hides them.
        if (event.getItem() instanceof StructureSpawnerItem
                && event.getItemStack().m_41783_() != null
                && TagUtils.hasPreview(event.getItemStack().m_41783_())) {
            ChangeMode mode = TagUtils.getChangeMode(event.getItemStack().m_41783_());
            String modeName = I18n.get(ITEM, "structure_spawner." + mode).getString();
            new HudTextBuilder().addMessage(I18n.get(ITEM, "structure_spawner.hud.alt_scroll"))
                    .addMessage(I18n.get(ITEM, "structure_spawner.hud.switch_mode"))
                    .addMessage(I18n.get(ITEM, "structure_spawner.hud.current_mode", modeName))
                    .addMessage(I18n.get(ITEM, "structure_spawner.hud.place_info"))
                    .showMessage();
        } else {
            HudTextBuilder.disableMessage();// 关掉消息展示
        }
    }

    // 切换调整模式
    private void changeMode(CompoundTag tag) {
        // Cycles X_AXIS to Y_AXIS to ROTATION and back to X_AXIS. Any other value is written back
        // as it was read.
        ChangeMode mode = TagUtils.getChangeMode(tag);
        switch (mode) {
            case X_AXIS -> mode = ChangeMode.Y_AXIS;
            case Y_AXIS -> mode = ChangeMode.ROTATION;
            case ROTATION -> mode = ChangeMode.X_AXIS;
        }
        TagUtils.setChangeMode(tag, mode);
    }

}
