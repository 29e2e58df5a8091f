/*
 * Static registry that sends each query to every registered compat whose isAvailable returns true,
 * and returns the first projected position that differs from the input, the first non-null
 * structure id, or the union of connected ids. It also keeps two shared position sets: source
 * positions of blocks in an assembly move, which unmarkAssemblyMoving clears, and destination
 * positions, which consumeMovedTarget removes the first time each is checked.
 */
package cn.dalsatia.ordertocook.api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_1937;

public final class PhysicalRestaurantCompatApi {
    /**
     * Copy-on-write iteration works on a snapshot, so a query can run while another thread
     * registers; registration order decides which compat wins the first-match lookups.
     */
    private static final CopyOnWriteArrayList<PhysicalRestaurantCompat> COMPATS = new CopyOnWriteArrayList<>();
    // Source positions of blocks currently being moved as part of an assembly
    private static final Set<class_2338> MOVING_BLOCKS = new HashSet<>();
    // Destination positions of moved blocks, each consumed once
    private static final Set<class_2338> MOVED_TARGETS = new HashSet<>();

    private PhysicalRestaurantCompatApi() {
    }

    public static void register(PhysicalRestaurantCompat compat) {
        // Null compats and ones already registered (by equals) are skipped.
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

    public static class_2338 toWorldPosition(class_1937 level, class_2338 pos) {
        if (level == null || pos == null) {
            return pos;
        }
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (!compat.isAvailable()) {
                continue;
            }
            class_2338 projected = compat.toWorldPosition(level, pos);
            // A projection equal to the input counts as no mapping, so later compats still get a
            // chance; if none maps it, the input comes back unchanged.
            if (projected != null && !projected.equals(pos)) {
                return projected;
            }
        }
        return pos;
    }

    @Nullable
    public static UUID getStructureId(class_1937 level, class_2338 pos) {
        if (level == null || pos == null) {
            return null;
        }
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (!compat.isAvailable()) {
                continue;
            }
            UUID id = compat.getStructureId(level, pos);
            // The first non-null id wins; unavailable or unmatched compats fall through to the
            // next one.
            if (id != null) {
                return id;
            }
        }
        return null;
    }

    public static Set<UUID> getConnectedStructureIds(class_1937 level, class_2338 pos) {
        if (level == null || pos == null) {
            // Null input yields an immutable empty set; otherwise a fresh mutable set is returned,
            // even when no compat matched.
            return Collections.emptySet();
        }
        Set<UUID> ids = new HashSet<>();
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (!compat.isAvailable()) {
                continue;
            }
            // The results are merged across compats, so an id reported by two compats appears
            // once.
            ids.addAll(compat.getConnectedStructureIds(level, pos));
        }
        return ids;
    }

    public static void runOrderMachineMaintenance(class_3218 level) {
        if (level == null) {
            return;
        }
        for (PhysicalRestaurantCompat compat : COMPATS) {
            if (compat.isAvailable()) {
                compat.runOrderMachineMaintenance(level);
            }
        }
    }

    public static void markAssemblyMoving(class_2338 source, class_2338 target) {
        // Each argument is checked for null on its own: the source goes into the moving set and
        // the target into the one-shot target set.
        if (source != null) {
            MOVING_BLOCKS.add(source.method_10062());
        }
        if (target != null) {
            MOVED_TARGETS.add(target.method_10062());
        }
    }

    public static void unmarkAssemblyMoving(class_2338 pos) {
        if (pos != null) {
            // Only the source set is cleared here; targets leave only through consumeMovedTarget.
            MOVING_BLOCKS.remove(pos);
        }
    }

    public static boolean isAssemblyMoving(class_2338 pos) {
        return pos != null && MOVING_BLOCKS.contains(pos);
    }

    public static boolean consumeMovedTarget(class_2338 pos) {
        // Returns true once per marked target because remove drops it; a second call for the same
        // position returns false until it is marked again.
        return pos != null && MOVED_TARGETS.remove(pos);
    }
}
