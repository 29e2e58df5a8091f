/*
 * Checks how the list mode, whitelist and blacklist in the config shape which foods FoodManager
 * draws and which foods order machines put on slips. Each test saves the mode and both list
 * references first and puts them back afterwards. The tests replace lists with new List.of values
 * instead of editing them, so restoring the references restores the contents. Each config change
 * is followed by Console.start before any draw.
 */
package cn.dalsatia.ordertocook;

import static org.junit.jupiter.api.Assertions.*;

import cn.dalsatia.ordertocook.block.entity.OrderMachineBlockEntity;
import cn.dalsatia.ordertocook.config.ConfigManager;
import cn.dalsatia.ordertocook.config.ModConfig;
import cn.dalsatia.ordertocook.core.FoodManager;
import cn.dalsatia.ordertocook.util.DataCompat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.console.Console;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FoodListTest {
    ModConfig config;
    ModConfig.Mode mode;
    List<String> white, black;

    // The console loads the config file first.
    @BeforeEach
    void keep() throws Exception {
        Console.start();
        config = ConfigManager.get();
        mode = config.listMode;
        white = config.whitelist;
        black = config.blacklist;
    }

    @AfterEach
    void restore() {
        config.listMode = mode;
        config.whitelist = white;
        config.blacklist = black;
    }

    static List<class_1792> draws(int n) {
        List<class_1792> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(FoodManager.getRandomFood());
        return out;
    }

    @Test
    void orderMachineOrdersOnlyWhitelistedFoodsThatTheMenuRulesAllow() throws Exception {
        config.listMode = ModConfig.Mode.WHITELIST;
        // Of the three entries only cooked beef is used: the second entry is not a valid id, and
        // cake is expected to be refused by the menu rules.
        config.whitelist = List.of("minecraft:cooked_beef", "Not An Id!", "minecraft:cake");
        Console.start();
        OrderMachineBlockEntity machine = OrderMachineTest.machine(0);
        StartAndApiTest.play("press 0", "press 0", "press 1", "tick 20000");
        // Each of the five machine slots holds a slip whose food list names only cooked beef.
        for (int i = 0; i < 5; i++)
            assertEquals(Set.of("minecraft:cooked_beef"), DataCompat.copy(machine.method_5438(i)).method_10562("FoodList").method_10541());
        // Stone is no food, so the menu rules refuse every draw.
        config.whitelist = List.of("minecraft:stone");
        Console.start();
        machine = OrderMachineTest.machine(0);
        StartAndApiTest.play("press 1", "tick 13000");
        assertTrue(machine.method_5442());
    }

    @Test
    void listRulesBlacklistFullIdsWeighDuplicatesAndFallBackToApple() throws Exception {
        // "beef" is not a full id and removes nothing; blacklisting the six full ids leaves
        // exactly two foods across 300 draws.
        config.blacklist = List.of("minecraft:bread", "minecraft:apple", "minecraft:chicken", "minecraft:cooked_chicken", "minecraft:potato", "minecraft:baked_potato", "beef");
        config.listMode = ModConfig.Mode.BLACKLIST;
        Console.start();
        assertEquals(Set.of(class_1802.field_8046, class_1802.field_8176), new HashSet<>(draws(300)));
        config.listMode = ModConfig.Mode.WHITELIST;
        // No draw comes from these entries (the capitalised id, golden carrot and a bare colon),
        // so every draw falls back to field_8279, which ApplianceTest's barrel drops as
        // minecraft:apple.
        config.whitelist = List.of("minecraft:Bread", "minecraft:golden_carrot", ":");
        Console.start();
        assertEquals(Set.of(class_1802.field_8279), new HashSet<>(draws(50)));
        // Duplicates add weight: three bread entries against one potato give an expected 3/4 ×
        // 2000 = 1500 bread draws, with 1300 as the margin; field_8229 is the bread in
        // ApplianceTest's barrel.
        config.whitelist = List.of("minecraft:bread", "minecraft:bread", "minecraft:bread", "minecraft:potato");
        Console.start();
        assertTrue(Collections.frequency(draws(2000), class_1802.field_8229) > 1300);
    }

    @Test
    void unreadableConfigFileKeepsTheCurrentValues() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("ordertocook.json");
        byte[] old = Files.exists(file) ? Files.readAllBytes(file) : null;
        // The JSON is cut off and cannot be parsed.
        Files.writeString(file, "{\"listMode\": \"WHITELIST\", \"whitelist\": [");
        try {
            ConfigManager.load();
        } finally {
            // Restores the earlier file, or deletes it if there was none, even when load throws.
            if (old == null) Files.delete(file); else Files.write(file, old);
        }
        // A failed load keeps the same config instance.
        assertSame(config, ConfigManager.get());
    }
}
