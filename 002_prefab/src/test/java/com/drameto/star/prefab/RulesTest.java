/*
 * JUnit tests, each on a fresh world from PrefabTest, for the error paths and rules the main jobs
 * lean on. They drive the player through console commands and read back printed output, blocks,
 * slots and item tags.
 */
package com.drameto.star.prefab;

import static org.junit.jupiter.api.Assertions.*;

import com.drameto.star.prefab.constants.ChangeMode;
import com.drameto.star.prefab.gui.GuiUtils;
import com.drameto.star.prefab.network.ModPacketHandler;
import com.drameto.star.prefab.utils.StructureUtils;
import com.drameto.star.prefab.utils.TagUtils;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.console.Console;
import org.junit.jupiter.api.Test;

/** The rules and error paths the jobs rest on. */
class RulesTest extends PrefabTest {
    /**
     * Counts occurrences of part, a regex, in text. The -1 limit keeps trailing empty pieces, so
     * "a b a" split on "a" gives three pieces and a count of 2.
     */
    static int count(String text, String part) { return text.split(part, -1).length - 1; }

    @Test
    void namesLeavingSchematicsAreRefused() throws Exception {
        save("hut");
        // out.nbt is a real structure one folder above schematics, so refusing "../out" shows that
        // the name check, not a missing file, rejects it.
        Files.copy(dir.resolve("schematics/hut.nbt"), dir.resolve("out.nbt"));
        assertEquals(new Vec3i(2, 2, 2), StructureUtils.getSizeByNbt("hut"));
        assertNull(StructureUtils.getSizeByNbt("../out"));
        assertNull(StructureUtils.readBlockDataFromNBT(Minecraft.m_91087_().f_91073_, "../out"));
        assertFalse(StructureUtils.loadAndPlaceStructure(Console.level(), "../out", new BlockPos(0, 70, 0), Rotation.NONE));
        assertEquals("minecraft:air", block(0, 70, 1));
        // Saving under ../escape must fail with a message, write nothing above the folder and give
        // no spawner.
        assertTrue(run("select 0", "use 2 64 -3", "use 3 65 -4", "useitem", "type 0 ../escape", "press 2").contains("Could not save the structure"));
        assertFalse(Files.exists(dir.resolve("escape.nbt")));
        assertEquals("empty", slot(2));
    }

    @Test
    void missingFileKeepsSpawnerAndDrawsNothing() {
        String out = run("give prefab:structure_spawner 1 StructureName=gone Size=[1,1,1]", "use 0 63 -3", "render world", "sneak on", "use 0 63 -3");
        assertFalse(out.contains("error:"), out);
        // Only the sneaking use reports the failure. The plain use and the render print no such
        // line.
        assertEquals(1, count(out, "Could not place the structure"));
        assertTrue(slot(0).startsWith("1 prefab:structure_spawner"));
        run("give prefab:structure_generate", "select 1", "useitem", "type 0 gone", "press 1");
        assertEquals("empty", slot(2));
    }

    @Test
    void turnedPreviewShowsWhereBlocksArePlaced() {
        save("hut");
        // Two item uses step the adjust mode to rotation, as the cycle checked further down shows,
        // where a wheel step of -1 turns to CLOCKWISE_90.
        run("select 1", "use 0 63 -6", "useitem", "useitem", "scroll -1 alt");
        assertEquals(Rotation.CLOCKWISE_90, TagUtils.getRotation(tag(1)));
        List<String> drawn = run("render world").lines().filter(l -> l.startsWith("block ")).toList();
        assertEquals(3, drawn.size());
        run("sneak on", "use 0 63 -6");
        // Each line reads "block ID at X Y Z", and every previewed block must be found at its spot
        // once placed.
        for (String line : drawn) {
            String[] w = line.split(" ");
            assertEquals(w[1], block(Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5])), line);
        }
    }

    @Test
    void adjustModeCyclesAndAltWheelAdjustsPreview() {
        save("hut");
        run("select 1", "use 0 63 -6", "scroll 1");
        // Without alt, the wheel moves the hotbar from slot 1 to 0 instead of adjusting the
        // spawner.
        assertEquals(0, Console.player().m_150109_().selected);
        run("select 1", "scroll 1 alt");
        // In the first mode, a +1 alt step moves the ClickPos z from -6 to -7. The second mode
        // moves y from 64 to 65, the third turns to COUNTERCLOCKWISE_90, and a fourth use reaches
        // X_AXIS.
        assertEquals(new BlockPos(0, 64, -7), TagUtils.getClickPos(tag(1)));
        run("useitem", "scroll 1 alt");
        assertEquals(new BlockPos(0, 65, -7), TagUtils.getClickPos(tag(1)));
        run("useitem", "scroll 1 alt");
        assertEquals(Rotation.COUNTERCLOCKWISE_90, TagUtils.getRotation(tag(1)));
        run("useitem");
        assertEquals(ChangeMode.X_AXIS, TagUtils.getChangeMode(tag(1)));
        run("use 0 63 -6");
        assertEquals(Rotation.NONE, TagUtils.getRotation(tag(1)));
    }

    @Test
    void clearingRunsBeforePlacingAndKeepsBedrock() {
        save("hut");
        // The hut lands on x -1..0, y 64..65, z -8..-7. The dirt at 0 65 -7 and the bedrock at -1
        // 65 -8 lie inside it, the dirt at 1 64 -8 just outside, and the second sneaking use comes
        // while clearing runs.
        run("give prefab:structure_spawner 1 StructureName=hut Size=[2,2,2] DestroyBlock=true", "select 2", "setblock 0 65 -7 minecraft:dirt",
                "setblock -1 65 -8 minecraft:bedrock", "setblock 1 64 -8 minecraft:dirt", "use 0 63 -6", "sneak on", "use 0 63 -6", "use 0 63 -6");
        // Right after the uses nothing has changed: clearing is queued, and the placement waits
        // for it.
        assertEquals("minecraft:dirt", block(0, 65, -7));
        assertEquals("minecraft:air", block(-1, 64, -7));
        String out = run("tick 3");
        // Within three ticks the dirt drops, the bedrock is kept and the structure is placed once,
        // not once per sneaking use.
        assertTrue(out.contains("drop 1 minecraft:dirt at 0 65 -7") && !out.contains("drop 1 minecraft:bedrock"), out);
        assertEquals(1, count(out, "Structure placed"));
        assertEquals("minecraft:stone", block(-1, 64, -7));
        assertEquals("minecraft:dirt", block(1, 64, -8));
        assertEquals("empty", slot(2));
    }

    @Test
    void selectorNeedsBothCornersAndThirdClickStartsOver() {
        String out = run("give prefab:structure_selector", "useitem", "use 1 64 -1", "useitem");
        // A use with no corners asks for Pos1 and one with only Pos1 asks for Pos2, neither opens
        // a screen, and a third corner click starts over with only the new Pos1.
        assertTrue(out.contains("Select Pos1 first") && out.contains("Select Pos2 first"), out);
        assertNull(Minecraft.m_91087_().f_91080_);
        run("use 2 64 -2", "use 5 64 -5");
        assertEquals("{Pos1:{X:5,Y:64,Z:-5}}", tag(0).toString());
    }

    @Test
    void packetsWithoutTheirMenuAreDropped() {
        save("hut");
        List<String> got = new ArrayList<>();
        GuiUtils.openTextInputUI(Console.player(), Component.m_237119_(), (p, text) -> got.add(text));
        // This is sent while the text input menu, not the browser, is open, so no spawner may
        // appear.
        ModPacketHandler.sendSelectStructure("hut");
        run("close");
        // This is sent after closing, so the callback must not get it.
        ModPacketHandler.sendTextInput("late");
        assertEquals(List.of(), got);
        assertEquals("empty", slot(2));
    }
}
