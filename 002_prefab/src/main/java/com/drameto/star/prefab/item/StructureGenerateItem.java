/*
 * Turns a typed structure name into a spawner item. Using the item on the server opens the
 * text-input screen with empty text, and the submitted name goes to Save. Save asks StructureUtils
 * for the structure's size and, when one is found, builds a STRUCTURE_SPAWNER stack through
 * StructureSpawnerItem.create and gives it to the player. The tooltip reports Pos1 and Pos2
 * entries read from the stack's tag, using the selector's translation keys.
 */
package com.drameto.star.prefab.item;

import com.drameto.star.prefab.Prefab;
import com.drameto.star.prefab.gui.GuiUtils;
import com.drameto.star.prefab.utils.I18n;
import com.drameto.star.prefab.utils.StructureUtils;
import com.drameto.star.prefab.utils.TagUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StructureGenerateItem extends Item {

    private static final Logger LOGGER = LoggerFactory.getLogger(StructureGenerateItem.class);

    // 定义 NBT 标签的键
    public static final String TAG_POS1 = "Pos1";
    public static final String TAG_POS2 = "Pos2";

    private static final String CATEGORY = "item";

    public StructureGenerateItem() {
        super(new Item.Properties()
                .m_41487_(1));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // This returns early when f_46443_ is set, so the ServerPlayer cast and the screen only
        // happen in the other case.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // Save is passed as the callback, so the name arrives only when that callback is invoked
        // with the submitted text.
        GuiUtils.openTextInputUI((ServerPlayer) player, Component.m_237119_(), this::Save);

        return InteractionResultHolder.m_19090_(stack);
    }

    private void Save(ServerPlayer player, String filename) {
        // A null name ends here without a message or a spawner.
        if (filename == null) {
            return;
        }

        // 在服务器端处理保存逻辑
        Vec3i size = StructureUtils.getSizeByNbt(filename);

        // A null size also ends silently, so no spawner is given and no message is sent.
        if (size == null) {
            return;
        }

        // 将 StructureSpawnerItem 给玩家
        ItemStack spawner = StructureSpawnerItem.create(Prefab.STRUCTURE_SPAWNER.get(), filename, size);
        // If m_36054_ reports that the stack was not added, the stack is passed to m_36176_
        // instead.
        if (!player.m_150109_().m_36054_(spawner)) player.m_36176_(spawner, false);

        player.m_5661_(I18n.get("structure", "spawner_received", ChatFormatting.YELLOW), true);
    }

    /**
     * Names use whole seconds: 5999 ms gives 5999 / 1000 = 5, producing "structure_5", so two
     * calls within the same second give the same name.
     */
    private String generateFilename(Player player) {
        // 使用时间戳生成文件名
        return "structure_" + (System.currentTimeMillis() / 1000L);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        // m_41783_ may return null, hence the null check; with no tag or no Pos1, only the
        // set-Pos1 hint is shown.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(TAG_POS1)) {
            // Pos1 without Pos2 shows Pos1 and the set-Pos2 hint; with both, it shows both points
            // and the save hint.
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
