package com.drameto.star.prefab.utils;

import com.drameto.star.prefab.event.QueuedBlockDestroyer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class BlockDestroyUtils {

    /**
     * Queues every non-air block of the area that keep does not match; done runs once all are
     * destroyed. end is start plus the (turned) size, so it lies one past the far corner and is
     * left out.
     */
    public static void destroyBlocksInAreaAndDrop(Player player, ServerLevel level, BlockPos start, BlockPos end,
                                                  Predicate<BlockState> keep, Consumer<ServerLevel> done) {
        BlockPos last = end.m_7918_(-Integer.signum(end.m_123341_() - start.m_123341_()),
                -Integer.signum(end.m_123342_() - start.m_123342_()),
                -Integer.signum(end.m_123343_() - start.m_123343_()));
        Deque<BlockPos> queue = new ArrayDeque<>();
        BlockPos.m_121990_(start, last).forEach(pos -> {
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_() && !keep.test(state)) queue.add(pos.m_7949_());
        });
        QueuedBlockDestroyer.add(player, level, queue, done);
    }
}
