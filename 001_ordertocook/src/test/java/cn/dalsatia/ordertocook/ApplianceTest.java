/*
 * Runs appliance scenarios through the text console: each test issues commands, then reads back
 * block states, block entities, menu slots and inventory slots, and checks printed lines such as
 * drops, criteria and render output. Server output goes into one static list that play clears
 * before every batch, so each play result holds only that batch's lines, and any line containing
 * "error:" fails the test. The helpers are static so that other test classes can start a session
 * and query the world the same way.
 */
package cn.dalsatia.ordertocook;

import static org.junit.jupiter.api.Assertions.*;

import cn.dalsatia.ordertocook.block.entity.DishwasherBlockEntity;
import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;
import cn.dalsatia.ordertocook.block.entity.TakeoutBagBlockEntity;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.util.DataCompat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.console.Console;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Dishwasher, takeout bag, upgrade box, prefilled shelves, washing-table water; also the session helpers that StoveTest and RefrigeratorTest share.
class ApplianceTest {
    static final List<String> OUT = new ArrayList<>();

    @BeforeEach
    void begin() throws Exception {
        start();
    }

    static void start() throws Exception {
        Console.start();
        // Points the server's line output at OUT; without this, play would have nothing to return
        // or assert on.
        MinecraftServer.OUT = OUT::add;
    }

    static String play(String... lines) {
        OUT.clear();
        for (String line : lines) {
            Console.command(line);
        }
        String out = String.join("\n", OUT);
        assertFalse(out.contains("error:"), out);
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T be(int x, int y, int z) {
        // The unchecked cast hands back whatever block entity is at the position as the caller's
        // expected type, so a mismatch fails only with ClassCastException where the result is
        // used.
        return (T) Console.world().method_8321(new class_2338(x, y, z));
    }

    static String state(int x, int y, int z) {
        return Console.world().method_8320(new class_2338(x, y, z)).toString();
    }

    static String slot(int i) {
        // Indexes the open menu's slot list, so the numbering follows the menu layout (29 is the
        // first hotbar slot on the countertop), unlike inv, which uses player-inventory indices.
        return Console.player().field_7512.field_7761.get(i).method_7677().toString();
    }

    static String inv(int i) {
        return Console.player().method_31548().method_5438(i).toString();
    }

    // Saved and loaded into a fresh block entity, as a reloaded chunk does.
    @SuppressWarnings("unchecked")
    static <T extends class_2586> T reload(T be) {
        class_7225.class_7874 lookup = Console.world().method_30349();
        // The fresh entity is built from the original's type, position and state, so only what
        // survives the save and load round trip reaches it.
        T copy = (T) be.method_11017().method_11032(be.method_11016(), be.method_11010());
        copy.method_58690(be.method_38244(lookup), lookup);
        return copy;
    }

    @Test
    void dishwasherWashesUpTo16DirtyPlatesFromSeveralSlots() {
        // Two gives of ten make two separate stacks, 20 plates in all; the dishwasher takes 16,
        // emptying slot 0 (10 plates) and leaving 10 − 6 = 4 in slot 1.
        play("setblock 0 64 -2 ordertocook:dishwasher facing=south", "give ordertocook:dirty_plate 10",
                "give ordertocook:dirty_plate 10 mark=1", "use 0 64 -2 south");
        assertEquals("0 minecraft:air", inv(0));
        assertEquals("4 ordertocook:dirty_plate", inv(1));
        // After 137 ticks a full 16-plate load is done; the second use hands all 16 clean plates
        // back into the emptied first slot and leaves the stored count at zero.
        play("tick 137", "use 0 64 -2 south");
        assertEquals("16 ordertocook:clean_plate", inv(0));
        assertEquals(0, ((DishwasherBlockEntity) be(0, 64, -2)).getStoredPlates());
    }

    @Test
    void washRunsTwiceAsLongAbove8PlatesAndEachStateNamesItsAnimation() {
        play("setblock 0 64 -2 ordertocook:dishwasher", "setblock 2 64 -2 ordertocook:dishwasher",
                "give ordertocook:dirty_plate 8", "use 0 64 -2", "give ordertocook:dirty_plate 9", "use 0 64 -2", "use 2 64 -2");
        StringBuilder states = new StringBuilder(), anims = new StringBuilder();
        Pattern anim = Pattern.compile("controller=(\\w+).*?( hidden [\\w ]+)? at");
        // Each step appends both dishwashers' saved State numbers (x = 0 first, then x = 2), plus
        // the animation controller and hidden parts from the render output of the x = 0 one only;
        // tick 0 records the starting states, and the later ticks add up to 31, 72, 112 and 137.
        for (String step : new String[]{"tick 0", "tick 31", "tick 41", "tick 40", "tick 25", "use 0 64 -2", "tick 15"}) {
            play(step);
            states.append(((DishwasherBlockEntity) be(0, 64, -2)).method_38244(null).method_10550("State"))
                    .append(((DishwasherBlockEntity) be(2, 64, -2)).method_38244(null).method_10550("State")).append(' ');
            Matcher m = anim.matcher(play("render 0 64 -2"));
            // A render output that does not match the pattern is recorded as "-".
            anims.append(m.find() ? m.group(1) + m.group(2) : "-").append(',');
        }
        assertEquals("22 33 43 54 55 15 05 ", states.toString());
        assertEquals("dirty_in hidden clear_dish,washing hidden drity_dish clear_dish,clear_out hidden drity_dish,clear_out hidden drity_dish,"
                + "clear_out hidden drity_dish,empty_in hidden drity_dish clear_dish,stopped hidden drity_dish clear_dish,", anims.toString());
    }

    @Test
    void placedTakeoutBagKeepsItsStackAndGivesItBack() throws Exception {
        // Using the block below places the bag one block up at 0 64 -2 and uses one of the two
        // bags.
        play("give ordertocook:takeout_bag 2 OrderId=abc", "use 0 63 -2");
        assertEquals("1 ordertocook:takeout_bag", inv(0));
        // Reading the bag through a reloaded copy checks that the stack, OrderId included, is
        // written to saved data and read back.
        class_1799 kept = ((TakeoutBagBlockEntity) reload(be(0, 64, -2))).getBagStack();
        assertEquals("1 ordertocook:takeout_bag abc", kept + " " + DataCompat.copy(kept).method_10558("OrderId"));
        // Breaking the block drops the same bag with its custom data intact.
        assertTrue(play("break 0 64 -2").contains("drop item 1 ordertocook:takeout_bag {OrderId:\"abc\"}"));
    }

    @Test
    void upgradeBoxTurnsAWashingTableIntoADishwasher() {
        // The table holds three dirty plates; the upgrade drops them rather than carrying them
        // into the dishwasher, keeps the facing and uses one of the two boxes.
        String out = play("setblock 0 64 -2 ordertocook:washing_table facing=east plates=3",
                "give ordertocook:otc_upgrade_box 2", "use 0 64 -2");
        assertEquals("ordertocook:dishwasher[facing=east]", state(0, 64, -2));
        assertInstanceOf(DishwasherBlockEntity.class, be(0, 64, -2));
        assertTrue(out.contains("drop item 3 ordertocook:dirty_plate"), out);
        assertTrue(out.contains("criterion ordertocook:dishwasher_upgrade triggered for Player"), out);
        assertEquals("1 ordertocook:otc_upgrade_box", inv(0));
        assertEquals("Use on a washing table, two stacked barrels or a smoker to upgrade it",
                new class_1799(ModItems.OTC_UPGRADE_BOX).method_7950(null, null, class_1836.field_41070).get(1).getString());
    }

    @Test
    void upgradeBoxNeedsTheLowerOfTwoBarrelsOrASmokerAndCreativeKeepsIt() {
        play("setblock 0 64 -2 minecraft:barrel", "give ordertocook:otc_upgrade_box 3");
        play("setblock 0 65 -2 minecraft:barrel");
        ((class_1263) be(0, 64, -2)).method_5447(0, new class_1799(class_1802.field_8279, 5));
        ((class_1263) be(0, 65, -2)).method_5447(4, new class_1799(class_1802.field_8229, 2));
        // The upper barrel is refused; only the lower barrel of the stacked pair starts the
        // upgrade, which puts the refrigerator's upper half at y 65.
        assertTrue(play("use 0 65 -2").contains("nothing happens"), "the upper barrel");
        String out = play("use 0 64 -2");
        assertEquals("ordertocook:refrigerator[facing=north,half=upper]", state(0, 65, -2));
        assertEquals(0, ((RefrigeratorBlockEntity) be(0, 64, -2)).getOccupiedSlotCount(false));
        // The refrigerator starts with no occupied slots, while the apples from the lower barrel
        // and the bread from the upper barrel drop.
        assertTrue(out.contains("drop item 5 minecraft:apple") && out.contains("drop item 2 minecraft:bread"), out);
        play("setblock 2 64 -2 minecraft:smoker facing=west", "creative on");
        ((class_1263) be(2, 64, -2)).method_5447(1, new class_1799(class_1802.field_8713, 1));
        // In creative mode the smoker's coal still drops, and the smoker becomes a stove facing
        // the same way.
        assertTrue(play("use 2 64 -2").contains("drop item 1 minecraft:coal"));
        assertEquals("ordertocook:stove[facing=west]", state(2, 64, -2));
        assertTrue(play("use 0 63 -4").contains("nothing happens"), "stone");
        // Three boxes were given: the barrel upgrade used one, and the creative smoker upgrade and
        // the refused uses used none, leaving 2.
        assertEquals("2 ordertocook:otc_upgrade_box", inv(0));
    }

    @Test
    void markedShelfItemsPlaceHoldingOnePaperOrPlate() {
        play("give ordertocook:shelf 1 OtcPrefill=true", "give ordertocook:plate_shelf 1 OtcPrefill=true", "give ordertocook:shelf",
                "use 0 63 -2", "select 1", "use 1 63 -2", "select 2", "use 2 63 -2");
        assertEquals("ordertocook:shelf[facing=south,papers=1]", state(0, 64, -2));
        assertEquals("ordertocook:plate_shelf[facing=south,plates=1]", state(1, 64, -2));
        assertEquals("ordertocook:shelf[facing=south,papers=0]", state(2, 64, -2));
        assertEquals("Holds clean plates for dine-in orders",
                new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829("ordertocook:plate_shelf")))
                        .method_7950(null, null, class_1836.field_41070).get(1).getString());
    }

    @Test
    void everyWashingTableGetsOneWaterQuad() {
        String out = play("setblock 0 64 -4 ordertocook:washing_table facing=south plates=2",
                "setblock 3 64 -5 ordertocook:washing_table", "setblock 1 64 -6 ordertocook:stove", "render world");
        // The number of split pieces minus one is the number of "draw quad" lines: one per washing
        // table and none for the stove.
        assertEquals(2, out.split("draw quad").length - 1, out);
        // The quad for the table at 0 64 -4 is a square 0.62 across in x and z, with all corners
        // at y -0.68.
        assertTrue(out.contains("draw quad (-0.31 -0.68 -4.31) (0.31 -0.68 -4.31) (0.31 -0.68 -3.69) (-0.31 -0.68 -3.69)"
                + " color 0.10 0.55 0.95 0.62"), out);
    }
}
