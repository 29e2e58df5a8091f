/*
 * Sets up the mod once at start: loads the config, registers sounds, blocks, items, block
 * entities, entities, screen handlers and criteria in that order, then the two prestige payload
 * types and a server receiver for the query, then an order lifecycle listener, and last the food
 * manager. Prestige is kept in PrestigeState, one map per server from player UUID string to a
 * running integer total. The network receiver only reads that map. The lifecycle listener is the
 * only caller of add shown here, so completing orders is the only way totals grow.
 */
package cn.dalsatia.ordertocook;

import cn.dalsatia.ordertocook.api.OrderLifecycleApi;
import cn.dalsatia.ordertocook.config.ConfigManager;
import cn.dalsatia.ordertocook.core.FoodManager;
import cn.dalsatia.ordertocook.network.PrestigeQueryC2SPayload;
import cn.dalsatia.ordertocook.network.PrestigeQueryS2CPayload;
import cn.dalsatia.ordertocook.registry.ModBlockEntities;
import cn.dalsatia.ordertocook.registry.ModBlocks;
import cn.dalsatia.ordertocook.registry.ModCriteria;
import cn.dalsatia.ordertocook.registry.ModEntities;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.registry.ModScreenHandlers;
import cn.dalsatia.ordertocook.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderToCookMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("ordertocook");

    @Override
    public void onInitialize() {
        ConfigManager.load();
        ModSounds.register();
        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        ModEntities.register();
        ModScreenHandlers.register();
        ModCriteria.register();

        // Both directions are registered before the receiver below, so the reply type is known by
        // the time the handler sends it.
        PayloadTypeRegistry.playC2S().register(PrestigeQueryC2SPayload.ID, PrestigeQueryC2SPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PrestigeQueryS2CPayload.ID, PrestigeQueryS2CPayload.CODEC);
        // The query is answered with the sender's own prestige.
        ServerPlayNetworking.registerGlobalReceiver(PrestigeQueryC2SPayload.ID, (payload, context) ->
                ServerPlayNetworking.send(context.player(), new PrestigeQueryS2CPayload(
                        PrestigeState.of(context.server()).get(context.player().method_5667()))));
        // A completed order adds its prestige to the player who completed it.
        OrderLifecycleApi.register(class_2960.method_60655("ordertocook", "prestige"), 0, event -> {
            // Every other lifecycle type is ignored. A null player means there is no one to
            // credit, which is the case for orders the order machine emits with no player.
            if (event.type() == OrderLifecycleApi.Type.COMPLETED && event.player() != null) {
                // The add merges into any existing total, so a player at 3 who completes an order
                // worth 2 ends at 5.
                PrestigeState.of(event.world().method_8503()).add(event.player().method_5667(), event.order().prestige());
            }
        });

        FoodManager.init();
    }

    /**
     * Prestige per player (by UUID), kept in the overworld's persistent state.
     */
    public static final class PrestigeState extends class_18 {
        /**
         * The first factory builds an empty state for a world with nothing saved. The second
         * rebuilds the map from NBT, reading every key as an int, which is the same shape
         * method_75 writes.
         */
        private static final class_18.class_8645<PrestigeState> TYPE = new class_18.class_8645<>(PrestigeState::new, (nbt, lookup) -> {
            PrestigeState state = new PrestigeState();
            for (String key : nbt.method_10541()) state.prestige.put(key, nbt.method_10550(key));
            return state;
        }, null);
        /**
         * Keyed by the UUID's string form so that the keys match the NBT tag names used for saving
         * and loading.
         */
        private final Map<String, Integer> prestige = new HashMap<>();

        public static PrestigeState of(MinecraftServer server) {
            // Looks up the same key every time, so every caller for one server shares a single
            // instance.
            return server.method_30002().method_17983().method_17924(TYPE, "ordertocook_prestige");
        }

        public int get(UUID player) {
            // A player who has never been credited reads as 0.
            return prestige.getOrDefault(player.toString(), 0);
        }

        private void add(UUID player, int amount) {
            prestige.merge(player.toString(), amount, Integer::sum);
            // Called after every change so the new total is included when the state is next saved.
            method_80();
        }

        @Override
        public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
            // Writes one int tag per player, named by the UUID string, which is what the loader in
            // TYPE reads back.
            prestige.forEach(nbt::method_10569);
            return nbt;
        }
    }
}
