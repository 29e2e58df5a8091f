/*
 * Boots the mod through Console.start() and checks registration, the food-list log line and block
 * rendering. It then tests the compat APIs: ingredient sources, restaurant supplies, menu food
 * rules, order lifecycle listeners and physical restaurant projections. play captures the output
 * lines of a batch of console commands, and source and compat build fake handlers that answer only
 * for one world. Most assertions trace how priority, then id, picks among handlers, and how a
 * throwing handler is skipped. Registering an id that is already taken is expected to throw
 * IllegalArgumentException.
 */
package cn.dalsatia.ordertocook;

import static org.junit.jupiter.api.Assertions.*;

import cn.dalsatia.ordertocook.api.*;
import cn.dalsatia.ordertocook.api.IngredientSourceCompatApi.Probe;
import cn.dalsatia.ordertocook.api.MenuFoodCompatApi.*;
import cn.dalsatia.ordertocook.api.RestaurantSupplyCompatApi.SupplyType;
import cn.dalsatia.ordertocook.block.ShelfBlock;
import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;
import cn.dalsatia.ordertocook.block.entity.TakeoutBoxBlockEntity;
import cn.dalsatia.ordertocook.config.ConfigManager;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.screen.StoveScreen;
import java.io.*;
import java.util.*;
import java.util.function.UnaryOperator;
import net.fabricmc.console.Console;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class StartAndApiTest {
    /**
     * Points MinecraftServer.OUT at the list while the commands run, then back to
     * System.out::println, so only lines from these commands are returned.
     */
    static List<String> play(String... lines) {
        List<String> out = new ArrayList<>();
        MinecraftServer.OUT = out::add;
        for (String line : lines) Console.command(line);
        MinecraftServer.OUT = System.out::println;
        return out;
    }

    /**
     * Handler and listener ids here use the t1 namespace, which keeps them apart from the mod's
     * own ordertocook ids.
     */
    static class_2960 id(String path) { return class_2960.method_60655("t1", path); }

    static class_2338 at(int x, int y, int z) { return new class_2338(x, y, z); }

    /**
     * Assumes the block at (x, 64, z) holds a refrigerator entity, since the result is cast
     * straight to RefrigeratorBlockEntity.
     */
    static int bread(int x, int z) { return ((RefrigeratorBlockEntity) Console.world().method_8321(at(x, 64, z))).countItem("minecraft:bread"); }

    @Test
    void startRegistersContentScreensRenderersAndLogsTheFoodList() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Console.start() writes its log to standard error, so err is swapped for a buffer and
        // restored in finally even if start fails.
        System.setErr(new PrintStream(log, true));
        try { Console.start(); } finally { System.setErr(err); }
        assertTrue(log.toString().contains("food items for orders (Mode: " + ConfigManager.get().listMode + ")"), log.toString());
        for (String b : List.of("stove", "refrigerator", "dishwasher", "washing_table", "shelf", "plate_shelf", "order_machine", "takeout_box", "takeout_bag")) {
            class_2960 id = class_2960.method_60655("ordertocook", b);
            assertTrue(class_7923.field_41175.method_10250(id) && class_7923.field_41178.method_10250(id), b);
        }
        List<String> out = play("setblock 0 64 -2 ordertocook:stove facing=south", "use 0 64 -2", "render 0 64 -2");
        assertInstanceOf(StoveScreen.class, Console.client().field_1755);
        assertTrue(out.stream().anyMatch(l -> l.startsWith("geo model ordertocook:geo/block/stove.geo.json")), out.toString());
        // Each GeckoLib block draws with its shipped model and animation file.
        int x = 2;
        for (String b : List.of("refrigerator", "dishwasher", "order_machine", "takeout_bag")) {
            // The blocks sit two apart on x (2, 4, 6, 8), and only the last output line of each
            // render is checked.
            out = play("setblock " + x + " 64 -2 ordertocook:" + b, "render " + x + " 64 -2");
            assertTrue(out.get(out.size() - 1).startsWith("geo model ordertocook:geo/block/" + b), out.toString());
            x += 2;
        }
    }

    @Test
    void countertopTakesFoodFromRefrigeratorsInItsSphereAndPackagingFromItsCube() throws Exception {
        Console.start();
        class_3218 w = Console.world();
        List<String> packed = new ArrayList<>();
        // Only PACKED events from this world are kept, so packed ends up listing the orders that
        // were actually packed.
        OrderLifecycleApi.register(id("packed"), 0, e -> { if (e.world() == w && e.type() == OrderLifecycleApi.Type.PACKED) packed.add(e.order().orderId()); });
        // Three fridges hold 3, 4 and 5 bread at (2,64,-3), (0,64,-6) and (4,64,-6). The takeout
        // box at (0,64,-3) receives order o9 for 9 bread, and press 0 tries to fill it.
        play("give ordertocook:refrigerator 3", "use 2 63 -3", "use 0 63 -6", "use 4 63 -6",
                "give minecraft:bread 3", "use 2 64 -3", "shift 81", "close", "give minecraft:bread 4", "use 0 64 -6", "shift 81", "close",
                "give minecraft:bread 5", "use 4 64 -6", "shift 81", "close",
                "setblock 0 64 -3 ordertocook:takeout_box facing=south", "setblock 2 66 -1 ordertocook:shelf facing=south papers=2",
                "give ordertocook:order 1 OrderId=o9 Delivery=true FoodList.minecraft:bread=9", "use 0 64 -3", "shift 29", "press 0");
        // o9 fails and takes nothing. From the box, (2,-3) is 2 away and (0,-6) is 3, but (4,-6)
        // is 5, outside radius 4, so only 3 + 4 = 7 bread are reachable.
        assertEquals(List.of(3, 4, 5), List.of(bread(2, -3), bread(0, -6), bread(4, -6)));
        assertEquals(7, IngredientSourceCompatApi.countNearby(w, at(0, 64, -3), 4, "minecraft:bread"));
        // o5 for 5 bread is filled from the two reachable fridges, leaving 2 and 0, while the far
        // fridge keeps its 5.
        play("shift 0", "give ordertocook:order 1 OrderId=o5 Delivery=true FoodList.minecraft:bread=5", "shift 29", "press 0");
        assertEquals(List.of(2, 0, 5), List.of(bread(2, -3), bread(0, -6), bread(4, -6)));
        // The shelf two blocks off on every axis gives one paper for packing, dropping from 2 to
        // 1, and the box's slot 1 then holds a takeout bag.
        assertEquals(1, w.method_8320(at(2, 66, -1)).method_11654(ShelfBlock.PAPERS));
        assertEquals(ModItems.TAKEOUT_BAG, ((TakeoutBoxBlockEntity) w.method_8321(at(0, 64, -3))).method_5438(1).method_7909());
        // Only o5 emits PACKED; the failed o9 emits nothing.
        assertEquals(List.of("o5"), packed);
        assertEquals(1, OrderToCookApi.API_VERSION);
    }

    // Cells map to counts; a negative count makes the probe throw there.
    static IngredientSourceCompatApi.Handler source(class_1937 w, Map<class_2338, Integer> cells) {
        return new IngredientSourceCompatApi.Handler() {
            public Probe probe(class_1937 v, class_2338 p) {
                // Only cells of the handler's own world that appear in the map count as sources. A
                // negative entry throws from probe instead of answering.
                if (v != w || !cells.containsKey(p)) return Probe.NOT_SOURCE;
                if (cells.get(p) < 0) throw new RuntimeException("t1");
                return Probe.SOURCE;
            }
            // Reads the map without checks, so it relies on probe having claimed the cell first.
            public int count(class_1937 v, class_2338 p, String item) { return cells.get(p); }
            public int extract(class_1937 v, class_2338 p, String item, int amount, boolean simulate) { return 0; }
        };
    }

    @Test
    void sourcesAndSuppliesFollowPriorityIdOrderScanShapeAndDistance() throws Exception {
        Console.start();
        class_3218 w = Console.world();
        class_2338 o = at(10, 70, 10), corner = o.method_10069(1, 1, 1), side = o.method_10069(0, 0, 1);
        // Handlers by priority: broken (9) throws at o; high (5) claims o and corner with 10 each;
        // low (1) claims o with 100; beta and alpha (both 3) claim side with 1000 and 1.
        IngredientSourceCompatApi.register(id("broken"), 9, source(w, Map.of(o, -1)));
        IngredientSourceCompatApi.register(id("high"), 5, source(w, Map.of(o, 10, corner, 10)));
        IngredientSourceCompatApi.register(id("low"), 1, source(w, Map.of(o, 100)));
        IngredientSourceCompatApi.register(id("beta"), 3, source(w, Map.of(side, 1000)));
        IngredientSourceCompatApi.register(id("alpha"), 3, source(w, Map.of(side, 1)));
        assertThrows(IllegalArgumentException.class, () -> IngredientSourceCompatApi.register(id("alpha"), 0, source(w, Map.of())));
        // At o the throwing handler is skipped and high outranks low, giving 10. At side the tie
        // at priority 3 goes to alpha by id, giving 1. corner is √3 away, outside radius 1. So 10
        // + 1 = 11, and the repeated x and the blank name are dropped from the keys.
        assertEquals(Map.of("x", 11, "y", 11), IngredientSourceCompatApi.countAllNearby(w, o, 1, List.of("x", "y", "x", " ")));
        // At radius 2 the corner is inside, which adds high's 10: 10 + 10 + 1 = 21.
        assertEquals(21, IngredientSourceCompatApi.countNearby(w, o, 2, "x"));

        RestaurantSupplyCompatApi.Handler broken = new RestaurantSupplyCompatApi.Handler() {
            public RestaurantSupplyCompatApi.Probe probe(class_1937 v, class_2338 p, SupplyType t) {
                if (v == w && p.equals(side)) throw new RuntimeException("t1");
                return RestaurantSupplyCompatApi.Probe.NOT_SOURCE;
            }
            public int count(class_1937 v, class_2338 p, SupplyType t) { return 0; }
            public int extract(class_1937 v, class_2338 p, SupplyType t, int amount, boolean simulate) { return 0; }
        };
        RestaurantSupplyCompatApi.register(id("broken_supply"), 9, broken);
        // The id ordertocook:shelves is already taken once Console.start() has run, so registering
        // it again throws.
        assertThrows(IllegalArgumentException.class, () -> RestaurantSupplyCompatApi.register(class_2960.method_60655("ordertocook", "shelves"), 0, broken));
        // Shelves with 2, 3 and 1 papers stand at o offset by (-1,-1,-1), at corner and at side.
        play("setblock 9 69 9 ordertocook:shelf papers=2", "setblock 11 71 11 ordertocook:shelf papers=3", "setblock 10 70 11 ordertocook:shelf papers=1");
        // Radius 1 counts all three shelves, 2 + 3 + 1 = 6. So supplies scan a cube that includes
        // the corners, and the handler that throws at side is passed over for the shelf there.
        assertEquals(6, RestaurantSupplyCompatApi.countNearby(w, o, 1, SupplyType.PACKAGING));
        assertEquals(0, RestaurantSupplyCompatApi.countNearby(w, o, 1, SupplyType.CLEAN_PLATE));
        // Extracting 2 takes side's single paper first, as it is nearest, then one from (9,69,9),
        // which leaves the equally distant corner at 3.
        assertEquals(2, RestaurantSupplyCompatApi.extractNearby(w, o, 1, SupplyType.PACKAGING, 2, false));
        assertEquals(List.of(1, 3, 0), List.of(at(9, 69, 9), corner, side).stream().map(p -> w.method_8320(p).method_11654(ShelfBlock.PAPERS)).toList());
    }

    @Test
    void menuRulesYieldToConfigAndSkipBrokenRules() throws Exception {
        Console.start();
        // Menu rules by priority: boom (9) throws on a count of 42 and otherwise returns null;
        // zero (7) allows 0 nutrition on 43; deny (5) denies 42.
        MenuFoodCompatApi.register(id("boom"), 9, (s, c) -> { if (s.method_7947() == 42) throw new RuntimeException("t1"); return null; });
        MenuFoodCompatApi.register(id("zero"), 7, (s, c) -> s.method_7947() == 43 ? Result.allow(0) : Result.pass());
        MenuFoodCompatApi.register(id("deny"), 5, (s, c) -> s.method_7947() == 42 ? Result.deny() : Result.pass());
        assertThrows(IllegalArgumentException.class, () -> MenuFoodCompatApi.register(id("deny"), 0, (s, c) -> null));
        class_1799 bread42 = new class_1799(class_1802.field_8229, 42);
        // For 42 bread, boom's throw is skipped and deny decides, so the result names deny as its
        // handler.
        assertEquals(new Result(Decision.DENY, 0, id("deny")), MenuFoodCompatApi.resolve(bread42, Purpose.MENU));
        Result zero = MenuFoodCompatApi.resolve(new class_1799(class_1802.field_8229, 43), Purpose.REWARD);
        assertEquals(id("zero"), zero.handlerId());
        // An allow with 0 nutrition still counts as not allowed.
        assertFalse(zero.allowed());
        // A single bread passes every rule and falls back to allow(5).
        assertEquals(Result.allow(5), MenuFoodCompatApi.resolve(new class_1799(class_1802.field_8229), Purpose.MENU));
        assertFalse(MenuFoodCompatApi.resolve(new class_1799(class_1802.field_20391), Purpose.MENU).allowed());
        // A config nutrition entry wins even over the deny rule. The finally block removes it so
        // later checks see only the registered rules.
        ConfigManager.get().customMenuNutrition.put("minecraft:bread", 9);
        try {
            assertEquals(9, MenuFoodCompatApi.resolve(bread42, Purpose.ORDER_GENERATION).nutrition());
        } finally {
            ConfigManager.get().customMenuNutrition.remove("minecraft:bread");
        }
    }

    @Test
    void lifecycleListenersRunInOrderPastAThrowerAndPhysicalCompatsProject() throws Exception {
        Console.start();
        class_3218 w = Console.world();
        List<String> seen = new ArrayList<>();
        // Listeners by priority: l_b (3) records the foods, l_boom (2) throws, and l_a (1) records
        // the order id.
        OrderLifecycleApi.register(id("l_b"), 3, e -> { if (e.world() == w) seen.add("b " + e.order().foods()); });
        OrderLifecycleApi.register(id("l_a"), 1, e -> { if (e.world() == w) seen.add("a " + e.order().orderId()); });
        OrderLifecycleApi.register(id("l_boom"), 2, e -> { if (e.world() == w) throw new RuntimeException("t1"); });
        assertThrows(IllegalArgumentException.class, () -> OrderLifecycleApi.register(id("l_a"), 0, e -> {}));
        play("give ordertocook:order 1 OrderId=q1 FoodList.minecraft:bread=2");
        OrderLifecycleApi.emit(OrderLifecycleApi.Type.ACCEPTED, w, Console.player(), Console.player().method_31548().method_5438(0));
        // Higher priority runs first, and the throw in l_boom does not stop l_a from running.
        assertEquals(List.of("b {minecraft:bread=2}", "a q1"), seen);

        class_2338 p = at(1, 2, 3), q = at(100, 2, 3), r = at(5, 5, 5), from = at(7, 7, 7);
        UUID u1 = UUID.randomUUID(), u2 = UUID.randomUUID();
        // Three compats in registration order: an unavailable one mapping everything to the origin
        // with u2, one moving only p to q with u1, and one mapping everything to from with u2.
        PhysicalRestaurantCompatApi.register(compat(w, false, pos -> at(0, 0, 0), u2));
        PhysicalRestaurantCompatApi.register(compat(w, true, pos -> pos.equals(p) ? q : pos, u1));
        PhysicalRestaurantCompatApi.register(compat(w, true, pos -> from, u2));
        // The unavailable compat is ignored, and for p the second compat moves it to q.
        assertEquals(q, PhysicalRestaurantCompatApi.toWorldPosition(w, p));
        // For r the second compat returns r unchanged, so the third decides and yields from.
        assertEquals(from, PhysicalRestaurantCompatApi.toWorldPosition(w, r));
        assertEquals(u1, PhysicalRestaurantCompatApi.getStructureId(w, p));
        // The connected ids merge the compats' sets, which gives u1 and u2.
        assertEquals(Set.of(u1, u2), PhysicalRestaurantCompatApi.getConnectedStructureIds(w, p));
        class_2338.class_2339 cursor = new class_2338.class_2339().method_10103(7, 7, 7);
        // cursor changes to (8,8,8) after marking, yet (7,7,7) is still reported moving. So the
        // mark does not follow later changes to the passed position.
        PhysicalRestaurantCompatApi.markAssemblyMoving(cursor, r);
        cursor.method_10103(8, 8, 8);
        assertTrue(PhysicalRestaurantCompatApi.isAssemblyMoving(from));
        // A moved target is reported once; the second consume returns false.
        assertTrue(PhysicalRestaurantCompatApi.consumeMovedTarget(r));
        assertFalse(PhysicalRestaurantCompatApi.consumeMovedTarget(r));
    }

    /**
     * Projects positions, and gives ids and linked ids, only for world w. Any other world gets the
     * position back unchanged, a null id and an empty set.
     */
    static PhysicalRestaurantCompat compat(class_1937 w, boolean available, UnaryOperator<class_2338> project, UUID id) {
        return new PhysicalRestaurantCompat() {
            public boolean isAvailable() { return available; }
            public class_2338 toWorldPosition(class_1937 l, class_2338 p) { return l == w ? project.apply(p) : p; }
            public UUID getStructureId(class_1937 l, class_2338 p) { return l == w ? id : null; }
            public Set<UUID> getConnectedStructureIds(class_1937 l, class_2338 p) { return l == w ? Set.of(id) : Set.of(); }
        };
    }
}
