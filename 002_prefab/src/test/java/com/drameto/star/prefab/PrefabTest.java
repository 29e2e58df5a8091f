package com.drameto.star.prefab;

import java.io.*;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.console.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Joins a new world for each test, with the game folder in a temp dir. */
abstract class PrefabTest {
    @TempDir Path dir;

    @BeforeEach
    void join() throws Exception {
        System.setProperty("fml.gameDir", dir.toString());
        Console.start();
    }

    /** Plays the lines as the player; returns what was printed. */
    static String run(String... lines) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (String line : lines) Console.command(line);
        } finally {
            System.setOut(old);
        }
        old.print(out);
        return out.toString();
    }

    /** Builds a 2x2x2 hut and saves it with the selector under each name; the spawners go to slots 1, 2, ... */
    static String save(String... names) {
        StringBuilder out = new StringBuilder(run("setblock 2 64 -3 minecraft:stone", "setblock 3 64 -3 minecraft:oak_planks",
                "setblock 2 65 -3 minecraft:glass", "give prefab:structure_selector"));
        for (String name : names) out.append(run("select 0", "use 2 64 -3", "use 3 65 -4", "useitem", "type 0 " + name, "press 2"));
        return out.toString();
    }

    static String slot(int i) { return Console.player().m_150109_().items[i].toString(); }
    static CompoundTag tag(int i) { return Console.player().m_150109_().items[i].m_41783_(); }
    static String block(int x, int y, int z) { return Console.level().m_8055_(new BlockPos(x, y, z)).toString(); }
}
