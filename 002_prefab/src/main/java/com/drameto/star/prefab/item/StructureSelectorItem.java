/*
 * Lets a player mark two corners on a selector stack and then save the region between them under a
 * typed name. Using the item on a block cycles through three states held in the stack's tag: set
 * Pos1; set Pos2 and report the inclusive size; or clear both and start over at Pos1. Using it
 * elsewhere checks that both points exist, then opens the structure-generate screen. That screen's
 * callback reads the points from the same stack, clears them, and calls StructureUtils.Save with
 * the name and the include-entities flag. The tooltip shows the same three states.
 */
package com.drameto.star.prefab.item;

import com.drameto.star.prefab.gui.GuiUtils;
import com.drameto.star.prefab.utils.I18n;
import com.drameto.star.prefab.utils.SoundUtils;
import com.drameto.star.prefab.utils.StructureUtils;
import com.drameto.star.prefab.utils.TagUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Structure Selector Item (结构选择器物品)
 * <p>
 * 该物品的主要用途有两个：一个是设定需要保存的结构的两个点；另一个是保存所选区域的结构。
 */
public class StructureSelectorItem extends Item {

    private static final Logger LOGGER = LoggerFactory.getLogger(StructureSelectorItem.class);

    // 定义 NBT 标签的键
    public static final String TAG_POS1 = "Pos1";
    public static final String TAG_POS2 = "Pos2";

    private static final String CATEGORY = "item";


    public StructureSelectorItem() {
        super(new Properties()
                .m_41487_(1));
    }

    /**
     * 设置两个点，再次设置会重置(仅服务器端执行)
     */
    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        BlockPos clickedPos = context.m_8083_();

        // A null player or f_46443_ being set returns SUCCESS without touching the tag, so points
        // are only written in the other case.
        if (player == null || level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // This one tag carries the selection between clicks, into the screen callback and into the
        // tooltip.
        CompoundTag tag = stack.m_41784_();

        // 如果当前没有 Pos1 或 Pos2，设置 Pos1 或 Pos2
        if (!tag.m_128441_(TAG_POS1)) {
            // 设置 Pos1
            TagUtils.setPos(tag, TAG_POS1, clickedPos);
            // The clicked position is shown in the message; the sound that follows is pitched 2.0
            // here and on reset, against 1.5 for Pos2.
            player.m_5661_(I18n.get(CATEGORY, "structure_selector.pos1_set", ChatFormatting.GREEN, clickedPos), true);
            // 播放提示音（Pos1）
            SoundUtils.playSound(level,player, SoundEvents.f_12216_.get(), 1.0F, 2.0F);
        } else if (!tag.m_128441_(TAG_POS2)) {
            // 设置 Pos2
            TagUtils.setPos(tag, TAG_POS2, clickedPos);
            player.m_5661_(I18n.get(CATEGORY, "structure_selector.pos2_set", ChatFormatting.GREEN, clickedPos), true);
            // 播放提示音（Pos2，不同的音调）
            SoundUtils.playSound(level,player, SoundEvents.f_12216_.get(), 1.0F, 1.5F); // 不同的音调
            // 显示选择的区域大小
            BlockPos pos1 = TagUtils.getPos(tag, TAG_POS1);
            BlockPos pos2 = clickedPos;
            // Sizes include both corner blocks and ignore the order of the corners: Pos1 (0, 64,
            // 0) and Pos2 (3, 60, -2) give 4, 5 and 3.
            int sizeX = Math.abs(pos2.m_123341_() - pos1.m_123341_()) + 1;
            int sizeY = Math.abs(pos2.m_123342_() - pos1.m_123342_()) + 1;
            int sizeZ = Math.abs(pos2.m_123343_() - pos1.m_123343_()) + 1;
            player.m_5661_(I18n.get(CATEGORY, "structure_selector.area_size", ChatFormatting.YELLOW, sizeX, sizeY, sizeZ), true);
        } else {
            // 如果 Pos1 和 Pos2 都已设置，重置新的 Pos1
            tag.m_128473_(TAG_POS1);
            // Both keys are removed before Pos1 is rewritten, so a third click starts a new
            // selection at the clicked block rather than moving either corner.
            tag.m_128473_(TAG_POS2);
            TagUtils.setPos(tag, TAG_POS1, clickedPos);
            player.m_5661_(I18n.get(CATEGORY, "structure_selector.reset", ChatFormatting.RED, clickedPos), true);
            // 播放重置的声音
            SoundUtils.playSound(level,player, SoundEvents.f_12216_.get(), 1.0F, 2.0F);
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * 打开保存界面，保存所选区域的结构(仅服务器端执行)
     */
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // This returns early when f_46443_ is set, so the checks, the ServerPlayer cast and the
        // screen only happen in the other case.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19098_(stack);
        }

        CompoundTag tag = stack.m_41784_();

        // 检查是否已设置 Pos1 和 Pos2
        if (!tag.m_128441_(TAG_POS1)) {
            // Pos1 is checked first, so with neither point set only the Pos1 prompt is sent, and
            // m_19100_ is returned without opening the screen.
            player.m_5661_(I18n.get(CATEGORY, "structure_selector.select_pos1", ChatFormatting.RED), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!tag.m_128441_(TAG_POS2)) {
            player.m_5661_(I18n.get(CATEGORY, "structure_selector.select_pos2", ChatFormatting.RED), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        // 打开输入对话框，让玩家输入名称
        GuiUtils.openStructureGenerateUI((ServerPlayer) player, (sender, name, entity) -> Save(sender, stack, name, entity));

        // The lambda above captures this stack, so the points are read from it when the name is
        // submitted, not when the screen opens.
        return InteractionResultHolder.m_19090_(stack);
    }

    // 在服务器端处理保存逻辑
    private void Save(ServerPlayer sender, ItemStack stack, String name , Boolean entity) {
        // A null name returns before the saving message and leaves both points on the stack.
        if (name == null) {
            return;
        }

        // 提示开始保存
        sender.m_5661_(I18n.get(CATEGORY, "structure_selector.saving", ChatFormatting.YELLOW), true);

        // 从打开界面的那件选择器的 NBT 读取两个点
        CompoundTag tag = stack.m_41784_();
        // The points are read before the keys are removed, and the keys are cleared before
        // StructureUtils.Save runs, so the selection is gone even if that call does not complete.
        BlockPos pos1 = TagUtils.getPos(tag, TAG_POS1);
        BlockPos pos2 = TagUtils.getPos(tag, TAG_POS2);

        // 清除 NBT
        tag.m_128473_(TAG_POS1);
        tag.m_128473_(TAG_POS2);

        // The corners are passed in the order they were clicked; this method does not sort them.
        StructureUtils.Save(sender, pos1, pos2, name, entity);
    }

    /**
     * Names use whole seconds, so 5999 ms gives "structure_5", and calls within the same second
     * collide.
     */
    private String generateFilename(Player player) {
        // 使用时间戳生成文件名
        return "structure_" + (System.currentTimeMillis() / 1000L);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        CompoundTag tag = stack.m_41783_();
        // With no tag or no Pos1, only the set-Pos1 hint is shown. Pos1 alone adds the set-Pos2
        // hint, and both points add the save hint.
        if (tag != null && tag.m_128441_(TAG_POS1)) {
            if (!tag.m_128441_(TAG_POS2)) {
                BlockPos pos1 = TagUtils.getPos(tag, TAG_POS1);
                tooltip.add(I18n.get(CATEGORY, "structure_selector.tooltip.pos1", ChatFormatting.GREEN, pos1));
                tooltip.add(I18n.get(CATEGORY, "structure_selector.tooltip.set_pos2", ChatFormatting.GRAY));
            } else {
                BlockPos pos1 = TagUtils.getPos(tag, TAG_POS1);
                BlockPos pos2 = TagUtils.getPos(tag, TAG_POS2);
                tooltip.add(I18n.get(CATEGORY, "structure_selector.tooltip.pos1", ChatFormatting.GREEN, pos1));
                tooltip.add(I18n.get(CATEGORY, "structure_selector.tooltip.pos2", ChatFormatting.GREEN, pos2));
                tooltip.add(I18n.get(CATEGORY, "structure_selector.tooltip.save", ChatFormatting.GRAY));
            }
        } else {
            tooltip.add(I18n.get(CATEGORY, "structure_selector.tooltip.set_pos1", ChatFormatting.GRAY));
        }
    }

}
