/*
 * Drives a stove at (0, 64, -2) with console commands and checks fuel use, shared cooking
 * progress, shift-click routing, client textures, saving and drops. Stove slots 0 to 2 are the
 * food lanes, 3 is the fuel and 4 to 6 are the lane outputs. The player's 36 slots follow from 7,
 * so the hotbar starts at 34. start() runs before each test, and be, reload, slot and play come
 * from ApplianceTest.
 */
package cn.dalsatia.ordertocook;

import static cn.dalsatia.ordertocook.ApplianceTest.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.dalsatia.ordertocook.block.entity.StoveBlockEntity;
import cn.dalsatia.ordertocook.client.renderer.StoveGeoModel;
import net.fabricmc.console.Console;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StoveTest {
    static final String STOVE = "setblock 0 64 -2 ordertocook:stove facing=south";

    @BeforeEach
    void begin() throws Exception {
        start();
    }

    @Test
    void fuelAndFoodCookIntoTheLanesOutputWithBarsAndRemainder() {
        // Lava goes to fuel and the 3 beef to lane 0. After 100 ticks the flame and progress bars
        // are drawn at those positions and sprite offsets.
        String drawn = play(STOVE, "give minecraft:lava_bucket", "give minecraft:beef 3", "use 0 64 -2", "shift 34", "shift 35",
                "tick 100", "screen");
        assertTrue(drawn.contains("at 181,74 14x13 uv 176,1") && drawn.contains("at 216,72 12x17 uv 176,14"), drawn);
        // At 200 ticks one beef is cooked and 2 remain in the lane, and the emptied bucket stays
        // in the fuel slot.
        play("tick 100");
        assertEquals("1 minecraft:cooked_beef", slot(4));
        assertEquals("2 minecraft:beef", slot(0));
        assertEquals("1 minecraft:bucket", slot(3));
    }

    @Test
    void shiftClickSendsFuelToItsSlotFoodToLanesAndNothingIntoOutputs() {
        play(STOVE, "give minecraft:coal", "give minecraft:stone", "give minecraft:apple", "use 0 64 -2",
                "shift 34", "shift 35", "shift 36", "click 0", "click 4");
        // Coal goes to fuel and the apple to a lane. Stone is refused, and output 4 stays empty
        // even after clicking into it.
        assertEquals("1 minecraft:coal 1 minecraft:apple 0 minecraft:air", slot(3) + " " + slot(1) + " " + slot(4));
        assertEquals("1 minecraft:stone", Console.player().field_7512.method_34255().toString());
        play("click 0", "shift 3");
        // Shift-clicking the fuel sends it to 42, the last menu slot.
        assertEquals("0 minecraft:air 1 minecraft:coal", slot(3) + " " + slot(42));
    }

    @Test
    void lanesShareOneProgressAndAFullOutputHoldsOnlyItsLane() {
        play(STOVE, "give minecraft:coal", "give minecraft:chicken", "give minecraft:potato", "give minecraft:beef",
                "use 0 64 -2", "shift 34", "shift 35", "shift 36", "shift 37");
        ((StoveBlockEntity) be(0, 64, -2)).method_5447(6, new class_1799(class_1802.field_8176, 64));
        play("tick 199");
        assertEquals("0 minecraft:air", slot(4));
        play("tick 1");
        // Nothing finishes at 199 ticks. On tick 200 the shared progress completes lanes 0 and 1
        // together, while the beef stays in lane 2.
        assertEquals("1 minecraft:cooked_chicken 1 minecraft:baked_potato 64 minecraft:cooked_beef 1 minecraft:beef",
                slot(4) + " " + slot(5) + " " + slot(6) + " " + slot(2));
    }

    @Test
    void idleStoveKeepsItsFuelAndUnlitProgressFallsByTwo() {
        play(STOVE, "give minecraft:coal", "give minecraft:stone", "use 0 64 -2", "shift 34", "shift 35", "close");
        StoveBlockEntity stove = be(0, 64, -2);
        class_2487 nbt = stove.method_38244(Console.world().method_30349());
        // Progress is forced to 30 through saved data; with only stone offered, the stove has no
        // food and stays unlit.
        nbt.method_10569("CookProgress", 30);
        stove.method_58690(nbt, Console.world().method_30349());
        play("tick 10");
        assertEquals("1 minecraft:coal", stove.method_5438(3).toString());
        // Unlit, progress falls 2 per tick: 30 − 2 × 10 = 10, and the coal is not burned.
        assertEquals(10, stove.method_38244(Console.world().method_30349()).method_10550("CookProgress"));
    }

    @Test
    void clientTextureFollowsTheFirePhasesAndFrames() {
        play(STOVE, "give minecraft:coal", "give minecraft:beef", "use 0 64 -2", "shift 34", "shift 35", "close");
        StoveBlockEntity client = (StoveBlockEntity) Console.client().field_1687.method_8321(new class_2338(0, 64, -2));
        StringBuilder seen = new StringBuilder();
        for (String step : new String[]{"tick 1", "tick 15", "tick 5", "tick 8", "tick 8", "tick 8", "tick 8"}) {
            play(step);
            // Keeps only the texture file name by stripping the path and .png.
            seen.append(new StoveGeoModel().getTextureResource(client).method_12832().replaceAll(".*/|\\.png", "")).append(' ');
        }
        // Cumulative ticks 1, 16 and 21 show the plain, fire and first-frame textures. Each
        // further 8 ticks advances the frame, wrapping from 3 back to 0.
        assertEquals("stove stove_fire stove_fire_0 stove_fire_1 stove_fire_2 stove_fire_3 stove_fire_0 ", seen.toString());
        StoveBlockEntity server = be(0, 64, -2);
        class_2487 nbt = server.method_38244(Console.world().method_30349());
        // A BurnTime of 1 lets the fire run out, and two ticks later the client shows the plain
        // texture again.
        nbt.method_10569("BurnTime", 1);
        server.method_58690(nbt, Console.world().method_30349());
        play("tick 2");
        assertEquals("ordertocook:textures/block/stove.png", new StoveGeoModel().getTextureResource(client).toString());
    }

    @Test
    void keepsSlotsAndTimersAcrossSaveAndDropsThemWhenBroken() {
        play(STOVE, "give minecraft:lava_bucket", "give minecraft:beef 3", "use 0 64 -2", "shift 34", "shift 35", "close", "tick 29");
        StoveBlockEntity stove = be(0, 64, -2);
        String saved = stove.method_38244(Console.world().method_30349()).toString();
        // After 29 ticks the progress is 29 and the fire phase 3, and a reload saves exactly the
        // same data.
        assertTrue(saved.contains("CookProgress:29") && saved.contains("FirePhase:3"), saved);
        assertEquals(saved, reload(stove).method_38244(Console.world().method_30349()).toString());
        String out = play("break 0 64 -2");
        // Breaking drops the lane's remaining beef and the bucket left in the fuel slot.
        assertTrue(out.contains("drop item 3 minecraft:beef") && out.contains("drop item 1 minecraft:bucket"), out);
    }
}
