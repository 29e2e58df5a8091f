/*
 * A single static helper that plays a sound in the PLAYERS category at the position m_20183_ gives
 * for the player, with the caller's volume and pitch.
 */
package com.drameto.star.prefab.utils;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SoundUtils {

    // 在玩家位置播放声音（服务端调用，无排除玩家，所以玩家自己也能听到）
    public static void playSound(Level level, Player player, SoundEvent sound, float volume, float pitch) {
        level.m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, volume, pitch);
    }
}
