/*
 * At the end of each client tick, compares the player's main-hand stack with lastStack using
 * m_41728_ and posts ChangeItemEvent when they differ. lastStack is the only shared state. It
 * starts as the empty stack, so holding nothing at first posts no event.
 */
package com.drameto.star.prefab.event;

import com.drameto.star.prefab.Prefab;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Posts ChangeItemEvent when the main-hand stack changes (item, count or tag).
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = Prefab.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HeldItemWatcher {
    private static ItemStack lastStack = ItemStack.f_41583_;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase passes, so each tick is checked once.
        if (event.phase != TickEvent.Phase.END) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // No local player exists outside a world, and lastStack is then left as it is.
        if (player == null) return;
        ItemStack stack = player.m_21205_();
        if (ItemStack.m_41728_(stack, lastStack)) return;
        // lastStack takes the m_41777_ result before the event is posted, so the next tick
        // compares against this stack rather than the old one.
        lastStack = stack.m_41777_();
        MinecraftForge.EVENT_BUS.post(new ChangeItemEvent(stack));
    }
}
