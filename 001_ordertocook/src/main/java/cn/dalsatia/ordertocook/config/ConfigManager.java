package cn.dalsatia.ordertocook.config;

import cn.dalsatia.ordertocook.OrderToCookMod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig config = new ModConfig();

    private ConfigManager() {
    }

    /**
     * Reads ordertocook.json from the config folder, or writes the defaults there when it is absent.
     * A file that cannot be read leaves the current values.
     */
    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("ordertocook.json");
        try {
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path)) {
                    ModConfig read = GSON.fromJson(reader, ModConfig.class);
                    if (read != null) config = read;
                }
            } else {
                Files.writeString(path, GSON.toJson(config));
            }
        } catch (IOException | JsonParseException error) {
            OrderToCookMod.LOGGER.error("Failed to load config {}", path, error);
        }
    }

    public static ModConfig get() {
        return config;
    }

    /** 0 when the stack's item has no configured nutrition. */
    public static int getCustomMenuNutrition(class_1799 stack) {
        return config.customMenuNutrition.getOrDefault(class_7923.field_41178.method_10221(stack.method_7909()).toString(), 0);
    }
}
