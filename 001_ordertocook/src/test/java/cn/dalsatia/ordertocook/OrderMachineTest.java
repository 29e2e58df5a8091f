/*
 * Drives order machines through console commands and checks the slips they produce, the tags added
 * when a player takes one, customer spawning, generation timing, the prestige readout and JEI
 * exclusion areas. The static initializer registers one lifecycle listener that appends every
 * event to EVENTS, which this class and CountertopTest clear before each test. machine places and
 * opens a machine, order builds slips from a compact key=value text, and slot and customers read
 * the open menu and the world's customer entities.
 */
package cn.dalsatia.ordertocook;

import static cn.dalsatia.ordertocook.StartAndApiTest.play;
import static org.junit.jupiter.api.Assertions.*;

import cn.dalsatia.ordertocook.api.OrderLifecycleApi;
import cn.dalsatia.ordertocook.api.OrderLifecycleApi.Type;
import cn.dalsatia.ordertocook.block.entity.OrderMachineBlockEntity;
import cn.dalsatia.ordertocook.entity.CustomerEntity;
import cn.dalsatia.ordertocook.network.ModClientNetworking;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.screen.BoardScreen;
import cn.dalsatia.ordertocook.util.DataCompat;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.console.Console;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OrderMachineTest {
    static final List<OrderLifecycleApi.Event> EVENTS = new ArrayList<>();
    static { OrderLifecycleApi.register(class_2960.method_60655("t3", "machine"), 0, EVENTS::add); }

    @BeforeEach
    void world() throws Exception {
        Console.start();
        EVENTS.clear();
    }

    static OrderMachineBlockEntity machine(int x) {
        // Using the placed machine opens its menu, so the menu's slots start with the machine's
        // own slots.
        Console.command("setblock " + x + " 64 -2 ordertocook:order_machine facing=south");
        Console.command("use " + x + " 64 -2");
        return (OrderMachineBlockEntity) Console.world().method_8321(new class_2338(x, 64, -2));
    }

    /**
     * Tokens are split on single spaces, and each token is split on = and dots: "delivery_pos.x=3"
     * becomes x = 3 inside a nested delivery_pos compound, which is created on first use; values
     * made only of digits are stored as ints, others as strings.
     */
    static class_1799 order(String data) {
        class_1799 stack = new class_1799(ModItems.ORDER);
        class_2487 nbt = new class_2487();
        for (String kv : data.split(" ")) {
            String[] p = kv.split("[=.]");
            class_2487 to = nbt;
            if (p.length > 2) {
                if (!nbt.method_10545(p[0])) nbt.method_10566(p[0], new class_2487());
                to = nbt.method_10562(p[0]);
            }
            String k = p[p.length - 2], v = p[p.length - 1];
            if (v.matches("\\d+")) to.method_10569(k, Integer.parseInt(v)); else to.method_10582(k, v);
        }
        // Delivery is then written as a boolean that is true whenever the text contains
        // "Delivery", replacing any Delivery=1 int; for example, "OrderId=d1 Delivery=1" yields
        // Delivery true.
        nbt.method_10556("Delivery", data.contains("Delivery"));
        DataCompat.set(stack, nbt);
        return stack;
    }

    static class_1799 slot(int i) {
        return Console.player().field_7512.field_7761.get(i).method_7677();
    }

    static List<CustomerEntity> customers() {
        return Console.world().entities.stream().filter(e -> e instanceof CustomerEntity).map(e -> (CustomerEntity) e).toList();
    }

    @Test
    void activeMachineFillsSlotsAndTakingOneTagsSpawnsAndLogs() {
        OrderMachineBlockEntity m = machine(0);
        Console.command("press 1");
        Console.command("press 0");
        Console.command("press 0");
        Console.command("tick 8000");
        assertFalse(slot(1).method_7960());
        assertTrue(slot(2).method_7960());
        assertEquals(2, EVENTS.stream().filter(e -> e.type() == Type.GENERATED).count());
        Console.command("click 1");
        class_2487 nbt = DataCompat.copy(Console.player().field_7512.method_34255());
        assertTrue(slot(0).method_7960());
        assertEquals(1, nbt.method_10550("order_machine.id"));
        // Taking a slip tags it with the machine's id (1 for the first machine), the machine's
        // position packed as a long, and its dimension.
        assertEquals(new class_2338(0, 64, -2).method_10063(), nbt.method_10537("order_machine.pos_long"));
        assertEquals("minecraft:overworld", nbt.method_10558("order_machine.dimension"));
        OrderLifecycleApi.Event accepted = EVENTS.get(EVENTS.size() - 1);
        assertEquals(Type.ACCEPTED, accepted.type());
        assertEquals(nbt.method_10558("OrderId"), accepted.order().orderId());
        assertEquals(1, accepted.order().machineId());
        // The customer named on the slip spawns only for dine-in: the count is 0 when Delivery is
        // true and 1 otherwise.
        assertEquals(nbt.method_10577("Delivery") ? 0 : 1, customers().stream()
                .filter(c -> c.method_5477().getString().equals(nbt.method_10558("CustomerName"))).count());
        class_2499 log = m.method_38244(Console.world().method_30349()).method_10554("Log", 10);
        assertEquals(nbt.method_10558("OrderId"), log.method_10602(0).method_10558("OrderId"));
    }

    @Test
    void aFullInventoryLeavesTheOrderUntakenAndSpawnsNoOne() {
        OrderMachineBlockEntity m = machine(0);
        m.method_5447(0, order("OrderId=n1 CustomerName=Chen"));
        m.method_5447(1, order("OrderId=n2 CustomerName=Dana"));
        // Every main-inventory slot is filled with 64 of field_20391, so the shift-click has
        // nowhere to put the slip.
        Console.player().method_31548().field_7547.replaceAll(s -> new class_1799(class_1802.field_20391, 64));
        Console.command("shift 0");
        assertEquals("1 ordertocook:order 1 ordertocook:order", slot(0) + " " + slot(1));
        assertTrue(customers().isEmpty());
    }

    @Test
    void takingTagsByOrderKindAndMachineIdsComeFromTheWorldCounter() {
        OrderMachineBlockEntity first = machine(0);
        first.method_5447(0, order("OrderId=d1 CustomerName=Alice Delivery=1 Order_Type=2 delivery_pos.x=3 delivery_pos.z=2"));
        first.method_5447(3, order("OrderId=x CustomerName=Bruno"));
        Console.command("shift 0");
        // The shift-click moves the delivery slip to player inventory index 8.
        class_2487 taken = DataCompat.copy(Console.player().method_31548().method_5438(8));
        assertEquals(5, taken.method_10550("delivery_dist"));
        // On the taken delivery slip, Order_Type 2 is rewritten to 0, while the dine-in slip below
        // keeps its 1.
        assertEquals(0, taken.method_10550("Order_Type"));
        assertTrue(first.method_5438(3).method_7960());
        assertTrue(customers().isEmpty());
        Console.command("close");
        // The second machine gets id 2 from the world counter.
        OrderMachineBlockEntity second = machine(4);
        second.method_5447(2, order("OrderId=n1 CustomerName=Chen Order_Type=1"));
        Console.command("click 2");
        class_2487 dine = DataCompat.copy(Console.player().field_7512.method_34255());
        assertEquals(2, dine.method_10550("order_machine.id"));
        assertEquals(1, dine.method_10550("Order_Type"));
        class_2487 saved = new class_2487();
        // The customer's saved data carries the OrderId from the slip.
        customers().get(0).method_5652(saved);
        assertEquals("n1", saved.method_10558("OrderId"));
        class_2338 at = customers().get(0).method_24515();
        assertTrue(play("render " + at.method_10263() + " " + at.method_10264() + " " + at.method_10260()).stream()
                .anyMatch(l -> l.startsWith("geo model ordertocook:geo/entity/customer.geo.json texture ordertocook:textures/entity/customer.png")));
        Console.command("close");
        // A setblock on the same spot leaves the first machine in place: the slip taken there gets
        // id 1, and that machine's log now holds two entries.
        machine(0).method_5447(1, order("OrderId=d2 CustomerName=Dana Delivery=1"));
        Console.command("click 1");
        assertEquals(1, DataCompat.copy(Console.player().field_7512.method_34255()).method_10550("order_machine.id"));
        assertEquals(2, first.method_38244(Console.world().method_30349()).method_10554("Log", 10).size());
    }

    @Test
    void generationWaitsForActivityCooldownAndAFreeSlotAndSlotsAreTakeOnly() {
        OrderMachineBlockEntity m = machine(0);
        // An inactive machine stays empty through 13000 ticks.
        Console.command("tick 13000");
        assertTrue(m.method_5442());
        Console.command("press 1");
        Console.command("tick 11999");
        assertTrue(m.method_5442());
        // After pressing 1, the first slip appears after exactly 12000 ticks (11999 + 1), and its
        // ExpiryTick is that tick's world time plus 6000.
        Console.command("tick 1");
        assertEquals(Console.world().method_8510() + 6000, DataCompat.copy(slot(0)).method_10537("ExpiryTick"));
        for (int i = 1; i < 5; i++) m.method_5447(i, order("OrderId=f" + i + " CustomerName=Emil"));
        Console.command("tick 20");
        assertEquals(0, Console.player().field_7512.properties().get(0));
        class_1703 menu = Console.player().field_7512;
        assertTrue(menu.method_7604(Console.player(), 1) && menu.method_7604(Console.player(), 1));
        assertFalse(menu.method_7604(Console.player(), 1));
        Console.command("click 4");
        Console.command("click 0");
        // Clicking slot 0 while holding f4 leaves it on the cursor, because the machine slots
        // accept no input.
        assertEquals("f4", DataCompat.copy(Console.player().field_7512.method_34255()).method_10558("OrderId"));
        Console.command("click 40");
        // Slot 40 is the last of the 5 machine slots plus 36 player slots; shift-clicking the slip
        // from there does not move it into the machine.
        Console.command("shift 40");
        assertTrue(m.method_5442());
        menu.method_7604(Console.player(), 2);
        // After button 2, 5000 ticks bring no new slip.
        Console.command("tick 5000");
        assertTrue(m.method_5442());
    }

    @Test
    void rankButtonShowsPrestigeSummedFromCompletedOrders() {
        machine(0);
        Console.command("press 2");
        assertEquals(0, ModClientNetworking.getLastPrestige());
        class_3222 p = Console.player();
        // Only COMPLETED events that have a player count, so the total is 3 + 2 = 5; the ACCEPTED
        // 7 and the COMPLETED 7 without a player are ignored.
        OrderLifecycleApi.emit(Type.COMPLETED, Console.world(), p, order("OrderId=a Prestige=3"));
        OrderLifecycleApi.emit(Type.COMPLETED, Console.world(), p, order("OrderId=b Prestige=2"));
        OrderLifecycleApi.emit(Type.ACCEPTED, Console.world(), p, order("OrderId=c Prestige=7"));
        OrderLifecycleApi.emit(Type.COMPLETED, Console.world(), null, order("OrderId=d Prestige=7"));
        // The screen keeps the old value until button 2 is pressed again.
        assertFalse(play("screen").contains("draw text \"Prestige: 5\" at 309,141"));
        Console.command("press 2");
        assertEquals(5, ModClientNetworking.getLastPrestige());
        assertTrue(play("screen").contains("draw text \"Prestige: 5\" at 309,141"));
    }

    @Test
    void jeiAreasCoverTheMachineButtonsAndTheBoardButtons() {
        machine(0);
        List<String> lines = play("screen");
        List<String> areas = lines.stream().filter(l -> l.startsWith("jei area ")).map(l -> l.substring(9)).toList();
        List<String> widgets = lines.stream().filter(l -> l.startsWith("widget ")).toList();
        assertEquals(4, areas.size());
        // The first three areas sit exactly where the first three widgets are drawn.
        for (int i = 0; i < 3; i++) assertTrue(widgets.get(i).endsWith(" at " + areas.get(i)), widgets.get(i));
        class_310 client = Console.client();
        BoardScreen board = new BoardScreen(((class_465<?>) client.field_1755).method_17577(), client.field_1724.method_31548(), class_2561.method_43470("Board"));
        client.method_1507(board);
        // The board screen's two areas are each 56x18, at offset 180,18 from its top-left corner
        // and 22 pixels lower.
        int x = board.oc$getGuiLeft() + 180, y = board.oc$getGuiTop() + 18;
        assertEquals(List.of("jei area " + x + "," + y + " 56x18", "jei area " + x + "," + (y + 22) + " 56x18"),
                play("screen").stream().filter(l -> l.startsWith("jei area")).toList());
    }
}
