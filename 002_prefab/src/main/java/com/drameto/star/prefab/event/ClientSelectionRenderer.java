/*
 * Once per frame, after particles are drawn, checks the player's held item and draws either a
 * selection box for the structure selector once its first corner is set, or a block preview for
 * the structure spawner once it has both a structure name and a click position. The drawing itself
 * is done in RenderBoxUtils and RenderBlocksUtils, which get the whole tag.
 */
package com.drameto.star.prefab.event;

import com.drameto.star.prefab.Prefab;
import com.drameto.star.prefab.item.StructureSelectorItem;
import com.drameto.star.prefab.item.StructureSpawnerItem;
import com.drameto.star.prefab.utils.RenderBlocksUtils;
import com.drameto.star.prefab.utils.RenderBoxUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = Prefab.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientSelectionRenderer {
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientSelectionRenderer.class);

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once for each render stage; filtering to one stage keeps the box and
        // preview from being drawn several times per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (level == null || player == null) return;

        ItemStack heldItem = player.m_21205_();
        Item item = heldItem.m_41720_();
        // A fresh item may have no tag, so each branch checks for null before reading keys.
        CompoundTag tag = heldItem.m_41783_();

        // 结构选择器边框绘制
        if (item instanceof StructureSelectorItem && tag != null) {
            // Pos2 is not checked here, so RenderBoxUtils gets the tag whether or not a second
            // corner has been stored.
            if (tag.m_128441_("Pos1")) {
                RenderBoxUtils.render(mc, event, tag);
            }
        }

        // 生成器物品存在结构时的结构预览绘制
        if (item instanceof StructureSpawnerItem && tag != null) {
            if (tag.m_128441_("StructureName") && tag.m_128441_("ClickPos")) {
                RenderBlocksUtils.render(mc, event, tag);
            }
        }

    }
}
