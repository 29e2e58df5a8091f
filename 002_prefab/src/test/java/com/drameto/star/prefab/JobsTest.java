/*
 * JUnit tests that each start a fresh world through PrefabTest, play console commands as the
 * player and then check registries, blocks, inventory slots, item tags and the open screen. Given
 * items land in the next free slot, so after save the selector sits in slot 0 and the spawners
 * from slot 1 on, and a later give takes the slot after them.
 */
package com.drameto.star.prefab;

import static org.junit.jupiter.api.Assertions.*;

import com.drameto.star.prefab.gui.GuiUtils;
import com.drameto.star.prefab.gui.textinput.TextInputScreen;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.console.Console;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

/** One test for each of the part's eight jobs, played as the player. */
class JobsTest extends PrefabTest {
    /**
     * The six mod items, in the order the creative tab must list them.
     */
    static final List<String> ITEMS = List.of("structure_selector", "structure_spawner", "structure_generate", "structure_browser", "light_block", "controller_block");

    @Test
    void startRegistersBlocksItemsAndMenus() {
        ITEMS.forEach(id -> assertNotNull(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("prefab:" + id)), id));
        for (String id : List.of("light_block", "controller_block"))
            assertNotNull(ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse("prefab:" + id)), id);
        for (String id : List.of("text_input_menu", "structure_generate_menu", "structure_browser_menu"))
            assertNotNull(ForgeRegistries.MENU_TYPES.getValue(ResourceLocation.parse("prefab:" + id)), id);
    }

    @Test
    void controllerFacesAwayAndSwitchesLightsInRange() {
        // The stone is used on its south face, so the controller goes to z -3 + 1 = -2 and faces
        // north, away from the stone. The lights sit 10 and 11 blocks north of it.
        run("setblock 0 64 -3 minecraft:stone", "setblock 0 64 -12 prefab:light_block", "setblock 0 64 -13 prefab:light_block",
                "give prefab:controller_block", "use 0 64 -3 south");
        assertEquals("prefab:controller_block[level=0,facing=north]", block(0, 64, -2));
        assertTrue(run("show 0 64 -2").contains("shape 0,0,0..16,16,3"));
        run("use 0 64 -2");
        assertEquals("prefab:controller_block[level=1,facing=north]", block(0, 64, -2));
        assertEquals("prefab:light_block[level=15]", block(0, 64, -12));
        // The light 10 blocks off is switched while the one 11 blocks off keeps level 0, which
        // pins the controller's reach between the two.
        assertEquals("prefab:light_block[level=0]", block(0, 64, -13));
        run("use 0 64 -2");
        assertEquals("prefab:light_block[level=0]", block(0, 64, -12));
    }

    @Test
    void selectorSavesAreaAndGivesSpawner() {
        String out = save("hut");
        // Corners 2 64 -3 and 3 65 -4 span two blocks on each axis, both ends counted.
        assertTrue(out.contains("Area size: 2 x 2 x 2") && out.contains("Saved hut (2 x 2 x 2)"), out);
        assertTrue(Files.isRegularFile(dir.resolve("schematics/hut.nbt")));
        assertEquals("1 prefab:structure_spawner {StructureName:\"hut\",Size:[2, 2, 2]}", slot(1));
        // The selector's tag is emptied after saving, and no screen stays open.
        assertEquals("{}", tag(0).toString());
        assertNull(Minecraft.m_91087_().f_91080_);
        // The outline runs from the low corner to one past the high one: blocks at x 2..3 give 2
        // .. 4.
        assertTrue(run("use 2 64 -3", "use 3 65 -4", "render world").contains("line box 2 64 -4 .. 4 66 -2"));
    }

    @Test
    void generateItemGivesSpawnerForSavedName() {
        save("hut");
        run("give prefab:structure_generate", "select 2", "useitem", "type 0 hut", "key 69", "press 1");
        assertEquals("1 prefab:structure_spawner {StructureName:\"hut\",Size:[2, 2, 2]}", slot(3));
    }

    @Test
    void spawnerPreviewsThenPlaces() {
        save("hut");
        String out = run("select 1", "use 0 63 -6", "tick", "render world");
        // ClickPos is the block above the one used on: 63 + 1 = 64.
        assertEquals("{X:0,Y:64,Z:-6}", tag(1).m_128469_("ClickPos").toString());
        assertTrue(out.contains("Sneak and use on a block: place") && out.contains("block minecraft:stone at -1 64 -7"), out);
        // Only the sneaking use places, and it uses up the spawner in slot 1.
        run("sneak on", "use 0 63 -6");
        assertEquals("minecraft:stone", block(-1, 64, -7));
        assertEquals("minecraft:oak_planks", block(0, 64, -7));
        assertEquals("minecraft:glass", block(-1, 65, -7));
        assertEquals("empty", slot(1));
    }

    @Test
    void browserSearchesSelectsAndGivesSpawner() {
        save("ell", "hut");
        // ell sorts before hut, so it is the entry drawn first.
        assertTrue(run("give prefab:structure_browser", "select 3", "useitem", "screen").contains("draw text \"item.prefab.ell\" at 37,60"));
        // The click at 100, 62 falls on the row where ell was drawn. With HU typed, the hut
        // spawner must come out of it once child 1 is pressed.
        run("type 0 HU", "key 69", "mouse 100 62", "press 1");
        assertEquals("1 prefab:structure_spawner {StructureName:\"hut\",Size:[2, 2, 2]}", slot(4));
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void textInputHandsTextToMenuCallback() {
        List<String> got = new ArrayList<>();
        GuiUtils.openTextInputUI(Console.player(), Component.m_237113_("draft"), (p, text) -> got.add(text));
        assertInstanceOf(TextInputScreen.class, Minecraft.m_91087_().f_91080_);
        assertTrue(run("screen").contains("edit box \"draft\""));
        // 69 is GLFW's key code for E, which m_7933_ keeps in the field while it takes input, so
        // the screen stays open until child 1 is pressed.
        run("type 0 final", "key 69", "press 1");
        assertEquals(List.of("final"), got);
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void creativeTabListsSixItems() {
        IForgeRegistry<CreativeModeTab> tabs = IForgeRegistry.of("creative_mode_tab");
        CreativeModeTab tab = tabs.getValue(ResourceLocation.parse("prefab:prefab_tab"));
        // Each tab entry prints as one item of the matching id, in ITEMS order.
        assertEquals(ITEMS.stream().map(id -> "1 prefab:" + id).toList(), tab.items().stream().map(Object::toString).toList());
    }
}
