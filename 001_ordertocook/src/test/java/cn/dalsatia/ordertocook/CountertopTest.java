/*
 * Exercises the countertop against a real refrigerator. Each test places a countertop at AT and a
 * refrigerator at FRIDGE, stocks the refrigerator through stock, and checks slots, apple counts in
 * the refrigerator, the paper and plate shelves north of the countertop, and lifecycle events.
 * Packing and plating run through both the menu buttons and CountertopAutomationApi, whose
 * statuses are checked in a fixed order and whose simulation changes nothing. EVENTS comes from
 * OrderMachineTest; reading it runs that class's static initializer, which registers the listener
 * that fills it.
 */
package cn.dalsatia.ordertocook;

import static cn.dalsatia.ordertocook.OrderMachineTest.EVENTS;
import static org.junit.jupiter.api.Assertions.*;

import cn.dalsatia.ordertocook.api.CountertopAutomationApi;
import cn.dalsatia.ordertocook.api.CountertopAutomationApi.Action;
import cn.dalsatia.ordertocook.api.CountertopAutomationApi.Status;
import cn.dalsatia.ordertocook.api.OrderLifecycleApi;
import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;
import cn.dalsatia.ordertocook.block.entity.TakeoutBoxBlockEntity;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.util.DataCompat;
import net.fabricmc.console.Console;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CountertopTest {
    static final class_2338 AT = new class_2338(0, 64, -2), FRIDGE = new class_2338(3, 64, -2);
    TakeoutBoxBlockEntity top;

    @BeforeEach
    void kitchen() throws Exception {
        Console.start();
        EVENTS.clear();
        Console.command("setblock 0 64 -2 ordertocook:takeout_box facing=south");
        Console.command("give ordertocook:refrigerator");
        // Placing from the block below puts the refrigerator at FRIDGE.
        Console.command("use 3 63 -2");
        top = (TakeoutBoxBlockEntity) Console.world().method_8321(AT);
    }

    static void stock(String... lines) {
        for (String line : lines) Console.command(line);
        // Opens the refrigerator's lower half and shift-moves menu slot 81, which is the first
        // hotbar slot after 54 container slots and 27 main-inventory slots, where the items just
        // given sit.
        Console.command("use 3 64 -2 south");
        Console.command("shift 81");
        Console.command("close");
    }

    static int apples() {
        return ((RefrigeratorBlockEntity) Console.world().method_8321(FRIDGE)).countItem("minecraft:apple");
    }

    static String supplies() {
        // Reads the shelf spot at 0 64 -3 and the plate-shelf spot at 1 64 -3, both north of the
        // countertop.
        return Console.world().method_8320(new class_2338(0, 64, -3)) + " " + Console.world().method_8320(new class_2338(1, 64, -3));
    }

    /**
     * Builds a slip asking for two apples under OrderId o1, with expiry stored as ExpiryTick.
     */
    static class_1799 order(boolean delivery, long expiry) {
        class_1799 stack = new class_1799(ModItems.ORDER);
        class_2487 nbt = new class_2487(), foods = new class_2487();
        foods.method_10569("minecraft:apple", 2);
        nbt.method_10566("FoodList", foods);
        nbt.method_10582("OrderId", "o1");
        nbt.method_10556("Delivery", delivery);
        nbt.method_10544("ExpiryTick", expiry);
        DataCompat.set(stack, nbt);
        return stack;
    }

    static Status sim(Action action) {
        // The final true runs the action as a simulation, with no player.
        return CountertopAutomationApi.execute(Console.world(), AT, action, null, true).status();
    }

    @Test
    void packAndPlateButtonsPackADeliveryOrderAndPlateADineInOne() {
        stock("give minecraft:apple 3");
        Console.command("setblock 0 64 -3 ordertocook:shelf facing=south papers=2");
        Console.command("give ordertocook:order 1 OrderId=o1 Delivery=true Prestige=2 FoodList.minecraft:apple=2");
        Console.command("use 0 64 -2");
        // Menu slot 29 is the first hotbar slot, where the slip sits, so the shift-click moves it
        // into slot 0.
        Console.command("shift 29");
        Console.command("press 0");
        assertTrue(top.method_5438(0).method_7960());
        assertEquals(ModItems.TAKEOUT_BAG, top.method_5438(1).method_7909());
        assertEquals(2, DataCompat.copy(top.method_5438(1)).method_10550("Prestige"));
        // Packing used two of the three apples and one of the two papers.
        assertEquals(1, apples());
        assertTrue(supplies().startsWith("ordertocook:shelf[facing=south,papers=1]"));
        assertEquals(OrderLifecycleApi.Type.PACKED, EVENTS.get(0).type());
        assertEquals("o1", EVENTS.get(0).order().orderId());
        // shift 1 empties the result slot so the plating result has room.
        Console.command("shift 1");
        Console.command("setblock 1 64 -3 ordertocook:plate_shelf facing=south plates=1");
        Console.command("give ordertocook:order 1 OrderId=o2 FoodList.minecraft:apple=1");
        Console.command("shift 29");
        Console.command("press 1");
        assertEquals(ModItems.FOOD_PLATE, top.method_5438(1).method_7909());
        // The dine-in slip asks for one apple, which uses up the last one.
        assertEquals(0, apples());
    }

    @Test
    void statusesComeInOrderAndSimulationChangesNothing() {
        assertEquals(Status.NO_ORDER, sim(Action.PACK));
        top.method_5447(0, order(true, 1));
        // After two ticks the world time is past ExpiryTick 1.
        Console.command("tick 2");
        assertEquals(Status.EXPIRED, sim(Action.PLATE));
        // An ExpiryTick of 0 does not count as expired, since the later calls with it succeed.
        top.method_5447(0, order(true, 0));
        assertEquals(Status.DELIVERY_REQUIRES_PACKAGING, sim(Action.PLATE));
        assertEquals(Status.MISSING_FOOD, sim(Action.PACK));
        stock("give minecraft:apple 3");
        top.method_5447(1, new class_1799(ModItems.CLEAN_PLATE));
        // With apples stocked and a plate in the result slot, the missing paper is reported before
        // the blocked output.
        assertEquals(Status.MISSING_PACKAGING, sim(Action.PACK));
        top.method_5447(0, order(false, 0));
        assertEquals(Status.MISSING_PLATE, sim(Action.PLATE));
        Console.command("setblock 0 64 -3 ordertocook:shelf facing=south papers=1");
        Console.command("setblock 1 64 -3 ordertocook:plate_shelf facing=south plates=1");
        // All supplies are present, so only the occupied result slot blocks the action.
        assertEquals(Status.OUTPUT_BLOCKED, sim(Action.PACK));
        top.method_5447(1, class_1799.field_8037);
        assertEquals(Status.SUCCESS, sim(Action.PACK));
        assertEquals(Status.SUCCESS, sim(Action.PLATE));
        // The simulated successes leave the three apples, both shelves and the result slot as they
        // were, and emit no event.
        assertEquals(3, apples());
        assertEquals("ordertocook:shelf[facing=south,papers=1] ordertocook:plate_shelf[facing=south,plates=1]", supplies());
        assertTrue(top.method_5438(1).method_7960() && EVENTS.isEmpty());
        // The real plating run uses the dine-in slip, two apples and the only plate.
        assertEquals(Status.SUCCESS, CountertopAutomationApi.execute(Console.world(), AT, Action.PLATE, Console.player(), false).status());
        assertEquals(ModItems.FOOD_PLATE, top.method_5438(1).method_7909());
        assertEquals("o1", DataCompat.copy(top.method_5438(1)).method_10558("OrderId"));
        assertEquals(1, apples());
        assertEquals("ordertocook:shelf[facing=south,papers=1] ordertocook:plate_shelf[facing=south,plates=0]", supplies());
        // The slip was used up, so the next call finds no order.
        assertEquals(Status.NO_ORDER, CountertopAutomationApi.execute(Console.world(), AT, Action.PACK, null, false).status());
    }

    @Test
    void clientSideRunsAndOtherTargetsAreRefusedAndBreakingDropsTheSlip() {
        stock("give minecraft:apple 3");
        Console.command("setblock 0 64 -3 ordertocook:shelf facing=south papers=1");
        Console.command("give ordertocook:order 1 OrderId=o1 FoodList.minecraft:apple=2");
        Console.command("use 0 64 -2");
        Console.command("shift 29");
        class_638 clientWorld = Console.client().field_1687;
        assertEquals(Status.CLIENT_SIDE, CountertopAutomationApi.execute(clientWorld, AT, Action.PACK, null, false).status());
        // The client's menu is backed by a plain container rather than the block entity, so button
        // 0 falls through and returns false.
        assertFalse(((class_465<?>) Console.client().field_1755).method_17577().method_7604(Console.client().field_1724, 0));
        // The refrigerator's position is not a countertop.
        assertEquals(Status.INVALID_TARGET, CountertopAutomationApi.execute(Console.world(), FRIDGE, Action.PACK, null, false).status());
        assertEquals(3, apples());
        assertTrue(top.method_5438(1).method_7960());
        assertEquals("o1", DataCompat.copy(top.method_5438(0)).method_10558("OrderId"));
        // The slip drops at 0.5 64.5 -1.5, half a block in from 0 64 -2 on each axis, with its
        // OrderId and food list.
        assertTrue(StartAndApiTest.play("break 0 64 -2").contains("drop item 1 ordertocook:order {OrderId:\"o1\",FoodList:{\"minecraft:apple\":2}} at 0.5 64.5 -1.5"));
    }
}
