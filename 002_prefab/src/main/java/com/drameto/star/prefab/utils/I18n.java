/*
 * Builds translatable components, with or without a ChatFormatting style: ("structure",
 * "spawner_received") gives the key structure.prefab.spawner_received.
 */
package com.drameto.star.prefab.utils;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * 翻译文本：键为 category + ".prefab." + key
 */
public class I18n {

    public static MutableComponent get(String category, String key, Object... args) {
        return Component.m_237110_(category + ".prefab." + key, args);
    }

    public static MutableComponent get(String category, String key, ChatFormatting style, Object... args) {
        return get(category, key, args).m_130940_(style);
    }
}
