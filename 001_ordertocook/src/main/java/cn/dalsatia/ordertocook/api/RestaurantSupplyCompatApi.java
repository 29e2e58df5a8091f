/*
 * Counts and takes packaging and clean plates from blocks in a cube around an origin; DIRTY_PLATE
 * is accepted for handlers that support it. A scan collects each position that a handler claims
 * for the type, using the first claiming handler in priority order, then sorts the positions
 * nearest first. Counting sums them all, and extraction drains them in that order. A built-in
 * handler reads and lowers a count held in the block state of shelf blocks.
 */
package cn.dalsatia.ordertocook.api;

import cn.dalsatia.ordertocook.OrderToCookMod;
import cn.dalsatia.ordertocook.block.PlateShelfBlock;
import cn.dalsatia.ordertocook.block.ShelfBlock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

/**
 * Public compatibility facade for packaging, clean plates, and dirty-plate pickup sources.
 */
public final class RestaurantSupplyCompatApi {
    public enum SupplyType { PACKAGING, CLEAN_PLATE, DIRTY_PLATE }
    public enum Probe { NOT_SOURCE, SOURCE }

    public interface Handler {
        Probe probe(class_1937 world, class_2338 pos, SupplyType type);
        int count(class_1937 world, class_2338 pos, SupplyType type);
        int extract(class_1937 world, class_2338 pos, SupplyType type, int amount, boolean simulate);
    }

    private record Entry(class_2960 id, int priority, Handler handler) {}
    /**
     * distance holds the squared offset length and is used only for ordering.
     */
    private record Target(class_2338 pos, Entry entry, int distance) {}
    private static final List<Entry> HANDLERS = new ArrayList<>();

    static {
        register(class_2960.method_60655("ordertocook","shelves"), 0, new Handler() {
            @Override public Probe probe(class_1937 w, class_2338 p, SupplyType t) {
                class_2680 s = w.method_8320(p);
                // The built-in handler claims only PACKAGING on ShelfBlock and CLEAN_PLATE on
                // PlateShelfBlock, so DIRTY_PLATE needs another registered handler.
                return ((t == SupplyType.PACKAGING && s.method_26204() instanceof ShelfBlock) ||
                        (t == SupplyType.CLEAN_PLATE && s.method_26204() instanceof PlateShelfBlock)) ? Probe.SOURCE : Probe.NOT_SOURCE;
            }
            @Override public int count(class_1937 w, class_2338 p, SupplyType t) {
                class_2680 s = w.method_8320(p);
                if (t == SupplyType.PACKAGING && s.method_26204() instanceof ShelfBlock) return s.method_11654(ShelfBlock.PAPERS);
                if (t == SupplyType.CLEAN_PLATE && s.method_26204() instanceof PlateShelfBlock) return s.method_11654(PlateShelfBlock.PLATES);
                return 0;
            }
            @Override public int extract(class_1937 w, class_2338 p, SupplyType t, int amount, boolean simulate) {
                // The amount taken is the request clamped to the available count: asking 5 from a
                // shelf holding 3 takes 3 and lowers its state value to 0.
                class_2680 s = w.method_8320(p); int moved = Math.min(Math.max(0, amount), count(w,p,t));
                if (moved <= 0 || simulate) return moved;
                // Writing the reduced count back into the block state is what consumes the items.
                if (t == SupplyType.PACKAGING) w.method_8652(p, s.method_11657(ShelfBlock.PAPERS, s.method_11654(ShelfBlock.PAPERS)-moved), 3);
                else if (t == SupplyType.CLEAN_PLATE) w.method_8652(p, s.method_11657(PlateShelfBlock.PLATES, s.method_11654(PlateShelfBlock.PLATES)-moved), 3);
                return moved;
            }
        });
    }

    /**
     * Ids must be unique; after each add the list is re-sorted by descending priority, then by id
     * text.
     */
    public static synchronized void register(class_2960 id, int priority, Handler handler) {
        Objects.requireNonNull(id,"id"); Objects.requireNonNull(handler,"handler");
        if(HANDLERS.stream().anyMatch(e -> e.id().equals(id))) throw new IllegalArgumentException("Duplicate restaurant supply handler: "+id);
        HANDLERS.add(new Entry(id,priority,handler));
        HANDLERS.sort(Comparator.comparingInt(Entry::priority).reversed().thenComparing(e -> e.id().toString()));
    }

    public static int countNearby(class_1937 world, class_2338 origin, int radius, SupplyType type) {
        int total=0;
        // Every claimed position is summed; a failing handler is logged and adds nothing.
        for(Target target:targets(world,origin,radius,type)) {
            try { total += Math.max(0,target.entry().handler().count(world,target.pos(),type)); }
            catch(Throwable t){ log(target,t); }
        }
        return total;
    }

    public static int extractNearby(class_1937 world, class_2338 origin, int radius, SupplyType type, int amount, boolean simulate) {
        // A real extraction is refused on a client world, and a non-positive amount takes nothing.
        if(world==null || amount<=0 || (!simulate && world.field_9236)) return 0;
        int moved=0;
        for(Target target:targets(world,origin,radius,type)) {
            if(moved>=amount) break;
            // Each target is asked only for the remainder, and the result is clamped. Needing 4
            // from targets holding 3 and 5, nearest first, takes 3 and then 1.
            try { moved += Math.min(amount-moved, Math.max(0,target.entry().handler().extract(world,target.pos(),type,amount-moved,simulate))); }
            catch(Throwable t){ log(target,t); }
        }
        return moved;
    }

    private static List<Target> targets(class_1937 world, class_2338 origin, int radius, SupplyType type) {
        List<Target> result=new ArrayList<>();
        if(world==null||origin==null||type==null||radius<0) return result;
        class_2338.class_2339 cursor=new class_2338.class_2339();
        // The scan covers the full cube with no spherical cut, so radius 1 checks all 27
        // positions, corners included.
        for(int dy=-radius;dy<=radius;dy++) for(int dx=-radius;dx<=radius;dx++) for(int dz=-radius;dz<=radius;dz++) {
            cursor.method_10103(origin.method_10263()+dx,origin.method_10264()+dy,origin.method_10260()+dz);
            class_2338 pos=cursor.method_10062();
            for(Entry entry:snapshot()) try {
                if(entry.handler().probe(world,pos,type)==Probe.NOT_SOURCE) continue;
                result.add(new Target(pos,entry,dx*dx+dy*dy+dz*dz)); break;
            } catch(Throwable t){ OrderToCookMod.LOGGER.error("Restaurant supply handler {} failed at {}",entry.id(),pos,t); }
        }
        // The sort is stable, so equally distant targets keep their scan order of y, then x, then
        // z.
        result.sort(Comparator.comparingInt(Target::distance));
        return result;
    }
    private static void log(Target target, Throwable error){ OrderToCookMod.LOGGER.error("Restaurant supply handler {} failed at {}",target.entry().id(),target.pos(),error); }
    private static synchronized List<Entry> snapshot(){ return List.copyOf(HANDLERS); }
    private RestaurantSupplyCompatApi(){}
}
