package cn.dalsatia.ordertocook.api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public final class PhysicalRestaurantCompatApi {
    /**
     * Copy-on-write lets compats register while the lookups below are iterating.
     */
    private static final CopyOnWriteArrayList<PhysicalRestaurantCompat> COMPATS = new CopyOnWriteArrayList<>();
    // Source positions of blocks currently being moved as part of an assembly
    private static final Set<BlockPos> MOVING_BLOCKS = new HashSet<>();
    // Destination positions of moved blocks, each consumed once
    private static final Set<BlockPos> MOVED_TARGETS = new HashSet<>();

    private PhysicalRestaurantCompatApi() {
    }

    public static void register(PhysicalRestaurantCompat compat) {
        if (compat != null && !COMPATS.contains(compat)) {
            COMPATS.add(compat);
        }
    }

    public static boolean hasAvailableCompat() {
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (compat.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public static BlockPos toWorldPosition(Level level, BlockPos pos) {
        if (level == null || pos == null) {
            return pos;
        }
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (!compat.isAvailable()) {
                continue;
            }
            BlockPos projected = compat.toWorldPosition(level, pos);
            // The first available compat that actually changes the position wins. If none does,
            // pos is returned as given.
            if (projected != null && !projected.equals(pos)) {
                return projected;
            }
        }
        return pos;
    }

    @Nullable
    public static UUID getStructureId(Level level, BlockPos pos) {
        if (level == null || pos == null) {
            return null;
        }
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (!compat.isAvailable()) {
                continue;
            }
            // The first non-null id wins, so registration order decides between compats that both
            // claim pos.
            UUID id = compat.getStructureId(level, pos);
            if (id != null) {
                return id;
            }
        }
        return null;
    }

    public static Set<UUID> getConnectedStructureIds(Level level, BlockPos pos) {
        if (level == null || pos == null) {
            return Collections.emptySet();
        }
        Set<UUID> ids = new HashSet<>();
        // Ids from every available compat are merged. The set is empty when none is available.
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (!compat.isAvailable()) {
                continue;
            }
            ids.addAll(compat.getConnectedStructureIds(level, pos));
        }
        return ids;
    }

    public static void runOrderMachineMaintenance(ServerLevel level) {
        if (level == null) {
            return;
        }
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (compat.isAvailable()) {
                compat.runOrderMachineMaintenance(level);
            }
        }
    }

    /**
     * A null source or target is skipped, so either set can be marked alone.
     */
    public static void markAssemblyMoving(BlockPos source, BlockPos target) {
        if (source != null) {
            // Stored immutable so that a mutable position the caller reuses cannot change the set
            // entry later.
            MOVING_BLOCKS.add(source.immutable());
        }
        if (target != null) {
            MOVED_TARGETS.add(target.immutable());
        }
    }

    public static void unmarkAssemblyMoving(BlockPos pos) {
        if (pos != null) {
            MOVING_BLOCKS.remove(pos);
        }
    }

    public static boolean isAssemblyMoving(BlockPos pos) {
        return pos != null && MOVING_BLOCKS.contains(pos);
    }

    /**
     * True only the first time a marked target is checked, since the entry is removed.
     */
    public static boolean consumeMovedTarget(BlockPos pos) {
        return pos != null && MOVED_TARGETS.remove(pos);
    }
}
