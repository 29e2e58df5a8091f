/*
 * Names three modes, X_AXIS, Y_AXIS and ROTATION. Each reports its lower-case name through
 * m_7912_, and CODEC is built from values() through StringRepresentable.m_216439_.
 */
package com.drameto.star.prefab.constants;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

/**
 * 结构生成器的调整模式
 */
public enum ChangeMode implements StringRepresentable {
    X_AXIS,
    Y_AXIS,
    ROTATION;

    public static final Codec<ChangeMode> CODEC = StringRepresentable.m_216439_(ChangeMode::values);

    @Override
    public @NotNull String m_7912_() {
        // Locale.ROOT keeps the name stable, so X_AXIS gives "x_axis" whatever the default locale
        // is.
        return name().toLowerCase(Locale.ROOT);
    }
}
