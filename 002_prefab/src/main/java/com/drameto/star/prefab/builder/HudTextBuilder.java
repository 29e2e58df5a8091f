/*
 * Puts Components on the HUD. A builder collects lines, showMessage publishes them to the static
 * shown list, and onRenderGui draws that list after each GUI render until disableMessage empties
 * it. shown is shared by all builders, so the last showMessage call decides what is drawn.
 */
package com.drameto.star.prefab.builder;

import com.drameto.star.prefab.Prefab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * HUD 文字提示：收集几行文字，showMessage 后在屏幕左侧绘制，disableMessage 清除
 */
@Mod.EventBusSubscriber(modid = Prefab.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HudTextBuilder {
    /**
     * Starts empty, so nothing is drawn before the first showMessage.
     */
    private static List<Component> shown = List.of();
    private final List<Component> messages = new ArrayList<>();

    public HudTextBuilder addMessage(Component message) {
        messages.add(message);
        return this;
    }

    public void showMessage() {
        // Snapshots the lines, so later addMessage calls change nothing on screen until
        // showMessage runs again.
        shown = List.copyOf(messages);
    }

    public static void disableMessage() {
        shown = List.of();
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        GuiGraphics graphics = event.getGuiGraphics();
        // Lines start at half of the window's m_85446_() value and step 10 apart at x 10, so three
        // lines sit at y, y + 10 and y + 20.
        int y = event.getWindow().m_85446_() / 2;
        for (Component line : shown) {
            graphics.m_280614_(Minecraft.m_91087_().f_91062_, line, 10, y, 0xFFFFFF, true);
            y += 10;
        }
    }
}
