/*
 * Drives a placed two-block refrigerator with console commands and checks its block states, menu
 * sizes, stored counts, drawn text and drops. begin() calls start() and gives one refrigerator
 * before anything else, so the fridge item sits in the first hotbar slot. The play, state, slot,
 * be and reload helpers come from ApplianceTest. Menu indices list the fridge slots first and the
 * player's 36 after them, so with 27 fridge slots the hotbar starts at 54.
 */
package cn.dalsatia.ordertocook;

import static cn.dalsatia.ordertocook.ApplianceTest.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;
import net.fabricmc.console.Console;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RefrigeratorTest {
    static final String PLACE = "use 0 63 -2";

    @BeforeEach
    void begin() throws Exception {
        start();
        play("give ordertocook:refrigerator");
    }

    /**
     * Writes a new class_1799 of item and count into the menu slot at that index through
     * method_53512, so a test can seed fridge slots directly, as with the counts of 100 below.
     */
    static void put(int slot, class_1792 item, int count) {
        Console.player().field_7512.field_7761.get(slot).method_53512(new class_1799(item, count));
    }

    @Test
    void placedFridgeOpensTheClickedHalfStoresFoodAndGoesWhole() {
        // The apples land in 55 and 56, after the fridge at 54. Shift-clicking both merges them
        // into fridge slot 0, which then holds 128.
        play("give minecraft:apple 64", "give minecraft:apple 64", PLACE, "use 0 65 -2 south", "shift 55", "shift 56");
        assertEquals("ordertocook:refrigerator[facing=south,half=upper]", state(0, 65, -2));
        assertEquals(27 + 36, Console.player().field_7512.field_7761.size());
        assertEquals("128 minecraft:apple", slot(0));
        play("close", "use 0 64 -2 south");
        assertEquals(54 + 36, Console.player().field_7512.field_7761.size());
        String out = play("close", "break 0 65 -2");
        assertEquals("minecraft:air minecraft:air", state(0, 64, -2) + " " + state(0, 65, -2));
        // The 128 stored apples drop as two stacks of 64. Splitting the output on the drop line
        // and subtracting one counts how often that line appears.
        assertEquals(2, out.split("drop item 64 minecraft:apple").length - 1, out);
    }

    @Test
    void takesFoodOnlyAndShiftClicksBothWays() {
        // Stone sits in 55 and apples in 56. Both the shift and the click with stone leave fridge
        // slot 0 empty and the stone on the cursor.
        play("give minecraft:stone 5", "give minecraft:apple 20", PLACE, "use 0 65 -2", "shift 55", "click 55", "click 0");
        assertEquals("0 minecraft:air", slot(0));
        assertEquals("5 minecraft:stone", Console.player().field_7512.method_34255().toString());
        play("click 55", "shift 56");
        assertEquals("20 minecraft:apple", slot(0));
        // Shift-clicking out of the fridge sends the apples to 62, the last of the 63 menu slots.
        play("shift 0");
        assertEquals("0 minecraft:air 20 minecraft:apple", slot(0) + " " + slot(62));
    }

    @Test
    void sortMergesAndSplitsAt128AndCountsOver127AreDrawnAndSaved() {
        play("give minecraft:bread 5 note=mine", PLACE, "use 0 64 -2");
        put(0, class_1802.field_8279, 100);
        put(3, class_1802.field_8229, 10);
        put(53, class_1802.field_8279, 100);
        // press 0 sorts the slots. The 200 apples merge and split at 128 into 128 and 72, the 10
        // bread follow in slot 2, and slot 53 empties.
        String drawn = play("press 0", "screen");
        assertEquals("128 minecraft:apple 72 minecraft:apple 10 minecraft:bread 0 minecraft:air",
                slot(0) + " " + slot(1) + " " + slot(2) + " " + slot(53));
        assertTrue(drawn.contains("draw text \"128\"") && drawn.contains("draw text \"72\""), drawn);
        assertEquals(1, drawn.split("uv 0,126").length - 1, drawn);
        // 82 is 54 + 27 + 1, the player's hotbar slot 1, so the 5 noted bread move in. They stay
        // apart from the plain bread, which gives 4 occupied slots.
        play("shift 82");
        RefrigeratorBlockEntity loaded = reload(be(0, 64, -2));
        assertEquals(200, loaded.countItem("minecraft:apple"));
        assertEquals(4, loaded.getOccupiedSlotCount(false));
        assertTrue(reload(loaded).method_38244(Console.world().method_30349()).toString().contains("note:\"mine\""));
        // Clicking the 128-apple slot lifts only 64 onto the cursor and leaves 64 behind.
        play("click 0");
        assertEquals("64 minecraft:apple 64 minecraft:apple", Console.player().field_7512.method_34255() + " " + slot(0));
    }

    @Test
    void doorsFollowTheirViewersAndOpenDoorsShowTheFood() {
        play(PLACE, "use 0 65 -2");
        put(0, class_1802.field_8279, 3);
        class_3222 other = Console.world().method_8503().addPlayer("Other");
        RefrigeratorBlockEntity fridge = be(0, 64, -2);
        fridge.requestOpen(other, true);
        assertTrue(play("close", "tick 30", "render 0 64 -2").contains("draw item minecraft:apple"));
        other.method_7346();
        // After the other viewer leaves, the upper door still reads open at 19 ticks, and no food
        // is drawn one tick later.
        play("tick 19");
        assertTrue(fridge.isUpperOpenForDisplay());
        assertFalse(fridge.isLowerOpenForDisplay());
        assertFalse(play("tick 1", "render 0 64 -2").contains("draw item"));
    }
}
