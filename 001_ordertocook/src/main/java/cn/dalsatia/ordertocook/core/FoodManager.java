/*
 * Builds a pool of food items once the server has started and hands out random picks from it. init
 * registers scanFoods on server start, scanFoods refills the shared static list from the config,
 * and getRandomFood reads it, so calls before the first scan get the fallback item.
 */
package cn.dalsatia.ordertocook.core;

import cn.dalsatia.ordertocook.OrderToCookMod;
import cn.dalsatia.ordertocook.config.ConfigManager;
import cn.dalsatia.ordertocook.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public class FoodManager {
    /**
     * Cleared and rebuilt on each server start, so entries never carry over.
     */
    private static final List<class_1792> availableFoods = new ArrayList<>();

    public static void init() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> scanFoods());
    }

    private static void scanFoods() {
        ModConfig config = ConfigManager.get();
        availableFoods.clear();
        
        // Whitelist mode keeps listed ids in order, duplicates included; any other mode scans the
        // whole registry.
        if (config.listMode == ModConfig.Mode.WHITELIST) {
            for (String idStr : config.whitelist) {
                class_2960 id = class_2960.method_12829(idStr);
                // Unparsable or unregistered ids are logged and skipped.
                if (id != null && class_7923.field_41178.method_10250(id)) {
                    class_1792 item = class_7923.field_41178.method_10223(id);
                    availableFoods.add(item);
                } else {
                    OrderToCookMod.LOGGER.warn("Invalid or missing item in whitelist: {}", idStr);
                }
            }
        } else {
            for (class_1792 item : class_7923.field_41178) {
                // Check if the item is edible
                if (item.method_57347().method_57832(class_9334.field_50075)) {
                    class_2960 id = class_7923.field_41178.method_10221(item);
                    // Blacklist entries must match the full id string.
                    if (!config.blacklist.contains(id.toString())) {
                        availableFoods.add(item);
                    }
                }
            }
        }
        
        OrderToCookMod.LOGGER.info("Loaded {} food items for orders (Mode: {})", availableFoods.size(), config.listMode);
    }

    public static class_1792 getRandomFood() {
        if (availableFoods.isEmpty()) {
            // Fallback item when no foods are available
            return class_1802.field_8279;
        }
        // Math.random() is below 1, so with 4 foods 0.99 gives index 3.
        return availableFoods.get((int)(Math.random() * availableFoods.size()));
    }
}
