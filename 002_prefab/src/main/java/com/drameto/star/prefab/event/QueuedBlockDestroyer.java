/*
 * Destroys queued blocks for each player a few per server tick: add stores a job under the
 * player's UUID, and onServerTick works every stored job, then drops it and hands its level to its
 * callback once its queue is empty.
 */
package com.drameto.star.prefab.event;

import com.drameto.star.prefab.Prefab;

import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 每个玩家一个破坏队列，每个服务端 tick 破坏几个方块（带掉落），队列空后执行回调
 */
@Mod.EventBusSubscriber(modid = Prefab.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class QueuedBlockDestroyer {
    private static final int BLOCKS_PER_TICK = 4;
    private static final Map<UUID, Job> JOBS = new HashMap<>();

    private record Job(ServerLevel level, Deque<BlockPos> queue, Consumer<ServerLevel> done) {}

    public static void add(Player player, ServerLevel level, Deque<BlockPos> queue, Consumer<ServerLevel> done) {
        // A second add for the same player replaces the stored job, and that job's callback then
        // never runs.
        JOBS.put(player.m_20148_(), new Job(level, queue, done));
    }

    // The player may be null here: callers ask before checking it.
    public static boolean isRunning(Player player) {
        return player != null && JOBS.containsKey(player.m_20148_());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The event fires at START and at END, and this check keeps each job to four blocks a
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        Iterator<Job> it = JOBS.values().iterator();
        while (it.hasNext()) {
            Job job = it.next();
            for (int i = 0; i < BLOCKS_PER_TICK && !job.queue.isEmpty(); i++) {
                job.level.m_46961_(job.queue.poll(), true);
            }
            if (job.queue.isEmpty()) {
                // The job is removed before the callback, so isRunning already reads false inside
                // it. Ten queued blocks go 4, 4 and 2 over three ticks, and an empty queue
                // finishes on the first tick.
                it.remove();
                job.done.accept(job.level);
            }
        }
    }
}
