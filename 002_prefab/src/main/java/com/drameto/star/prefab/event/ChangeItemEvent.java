/*
 * A Forge event that carries one stack. getItem reads the item from it with m_41720_, and
 * getItemStack returns the same reference the constructor received.
 */
package com.drameto.star.prefab.event;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * 客户端主手物品变化时发布
 */
public class ChangeItemEvent extends Event {
    private final ItemStack itemStack;

    public ChangeItemEvent(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public Item getItem() {
        return itemStack.m_41720_();
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
