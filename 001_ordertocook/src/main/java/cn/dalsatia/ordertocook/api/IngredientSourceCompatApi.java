/*
 * Adds up or removes ingredients by item id from source blocks within a spherical radius of an
 * origin. Pluggable handlers decide which positions are sources. The handlers sit in one shared
 * list, sorted by descending priority and then by id text. Each scan takes a copy of that list,
 * and at each position only the first handler that claims it is used. A refrigerator handler with
 * priority 0 is registered at class load; it counts and consumes through the refrigerator block
 * entity.
 */
package cn.dalsatia.ordertocook.api;

import cn.dalsatia.ordertocook.OrderToCookMod;
import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

/**
 * Public compatibility facade for counting and consuming ingredients from sources
 * within a radius of an origin position.
 */
public final class IngredientSourceCompatApi {
    public enum Probe {
        NOT_SOURCE,
        SOURCE
    }

    /**
     * A handler says whether a position is its source, then reports or removes amounts there;
     * callers treat negative returns as zero.
     */
    public interface Handler {
        Probe probe(class_1937 world, class_2338 pos);
        int count(class_1937 world, class_2338 pos, String itemId);
        int extract(class_1937 world, class_2338 pos, String itemId, int amount, boolean simulate);
    }

    private record Entry(class_2960 id, int priority, Handler handler) {
    }

    private static final List<Entry> HANDLERS = new ArrayList<>();

    static {
        register(class_2960.method_60655("ordertocook", "refrigerator"), 0, new Handler() {
            @Override public Probe probe(class_1937 world, class_2338 pos) { return world.method_8321(pos) instanceof RefrigeratorBlockEntity ? Probe.SOURCE : Probe.NOT_SOURCE; }
            @Override public int count(class_1937 world, class_2338 pos, String itemId) { return world.method_8321(pos) instanceof RefrigeratorBlockEntity fridge ? fridge.countItem(itemId) : 0; }
            @Override public int extract(class_1937 world, class_2338 pos, String itemId, int amount, boolean simulate) {
                if (world.method_8321(pos) instanceof RefrigeratorBlockEntity fridge && amount > 0) {
                    // A dry run reports what could be taken, capped at the request, without
                    // touching the fridge.
                    return simulate ? Math.min(amount, fridge.countItem(itemId)) : fridge.consumeItem(itemId, amount);
                }
                return 0;
            }
        });
    }

    /**
     * A repeated id throws IllegalArgumentException. Sorting after each add fixes the order:
     * priorities 10 and 0 run 10 first, and equal priorities run in id text order.
     */
    public static synchronized void register(class_2960 id, int priority, Handler handler) {
        Objects.requireNonNull(id, "id"); Objects.requireNonNull(handler, "handler");
        if (HANDLERS.stream().anyMatch(entry -> entry.id().equals(id))) throw new IllegalArgumentException("Duplicate ingredient source handler: " + id);
        HANDLERS.add(new Entry(id, priority, handler));
        HANDLERS.sort(Comparator.comparingInt(Entry::priority).reversed().thenComparing(e -> e.id().toString()));
    }

    public static int countNearby(class_1937 world, class_2338 origin, int radius, String itemId) {
        if (itemId == null || itemId.isBlank()) return 0;
        return countAllNearby(world, origin, radius, List.of(itemId)).getOrDefault(itemId, 0);
    }

    public static Map<String, Integer> countAllNearby(class_1937 world, class_2338 origin, int radius, Collection<String> itemIds) {
        Map<String, Integer> totals = new LinkedHashMap<>();
        if (world == null || origin == null || itemIds == null || radius < 0) return totals;
        // Null and blank ids are dropped and duplicates collapse, so each id is counted once; an
        // empty collection gives an empty map.
        for (String id : itemIds) { if (id != null && !id.isBlank()) totals.putIfAbsent(id, 0); }
        class_2338.class_2339 cursor = new class_2338.class_2339();
        int radiusSq = radius * radius;
        for (int dy = -radius; dy <= radius; dy++) for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) {
            // Keeps only offsets inside the sphere. With radius 2 the limit is 4, so (1,1,1) at 3
            // is scanned and (2,1,0) at 5 is skipped.
            if (dx * dx + dy * dy + dz * dz > radiusSq) continue;
            cursor.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);
            class_2338 pos = cursor.method_10062();
            for (Entry entry : snapshot()) {
                try {
                    if (entry.handler().probe(world, pos) == Probe.NOT_SOURCE) continue;
                    for (String id : totals.keySet()) totals.put(id, totals.get(id) + Math.max(0, entry.handler().count(world, pos, id)));
                    // The first claiming handler owns the position, so a lower-priority handler
                    // never counts the same block a second time.
                    break;
                } catch (Throwable error) {
                    // A failing handler is logged, and the next handler is tried at the same
                    // position.
                    OrderToCookMod.LOGGER.error("Ingredient source handler {} failed at {}", entry.id(), pos, error);
                }
            }
        }
        return Map.copyOf(totals);
    }

    public static int extractNearby(class_1937 world, class_2338 origin, int radius, String itemId, int amount, boolean simulate) {
        return transferNearby(world, origin, radius, itemId, amount, simulate);
    }

    private static int transferNearby(class_1937 world, class_2338 origin, int radius, String itemId, int amount, boolean simulate) {
        // A real extraction on a client world, a negative radius or a non-positive amount does
        // nothing and reports 0.
        if (world == null || origin == null || itemId == null || itemId.isBlank() || radius < 0 || amount <= 0 || (!simulate && world.field_9236)) return 0;
        int total = 0;
        class_2338.class_2339 cursor = new class_2338.class_2339();
        int radiusSq = radius * radius;
        searchLoop:
        for (int dy = -radius; dy <= radius; dy++) for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) {
            if (total >= amount) break searchLoop;
            if (dx * dx + dy * dy + dz * dz > radiusSq) continue;
            cursor.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);
            class_2338 pos = cursor.method_10062();
            for (Entry entry : snapshot()) {
                try {
                    if (entry.handler().probe(world, pos) == Probe.NOT_SOURCE) continue;
                    // A dry run uses the full count instead of extract, and a real run asks only
                    // for what is still missing. Either way the added value is clamped. With
                    // amount 5, a source giving 3 leaves 2 to ask of the next source, and a dry
                    // run never reports more than 5; once the total is met the whole scan stops.
                    int moved = simulate ? entry.handler().count(world, pos, itemId) : entry.handler().extract(world, pos, itemId, amount - total, false);
                    total += Math.min(Math.max(0, moved), amount - total); break;
                } catch (Throwable error) {
                    OrderToCookMod.LOGGER.error("Ingredient source handler {} failed at {}", entry.id(), pos, error);
                }
            }
        }
        return total;
    }

    /**
     * Copying under the lock lets the scan run without holding it while other threads may
     * register.
     */
    private static synchronized List<Entry> snapshot() { return List.copyOf(HANDLERS); }
    private IngredientSourceCompatApi() {}
}
