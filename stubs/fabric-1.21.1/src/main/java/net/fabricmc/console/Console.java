// The Fabric stand-in's console: starts part 001 as the loader does, then plays the one player's input, one command a line.
package net.fabricmc.console;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaPlugin;

public final class Console {
    private static MinecraftServer server;
    private static class_3218 world;
    private static class_3222 player;
    private static class_310 client;
    private static class_638 clientWorld;
    private static final Map<Class<?>, List<IBlockComponentProvider>> JADE = new LinkedHashMap<>();
    private static final Map<Class<?>, IGuiContainerHandler<?>> JEI = new LinkedHashMap<>();
    private static final Map<class_2591<?>, class_827<?>> BLOCK_RENDERERS = new HashMap<>();
    private static final Map<class_1299<?>, class_897<?>> ENTITY_RENDERERS = new HashMap<>();
    private static int mouseX, mouseY;
    private static class_2338 look;

    private static void out(String line) {
        MinecraftServer.OUT.accept(line);
    }

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(args.length > 0 ? Files.newBufferedReader(Path.of(args[0])) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            command(line);
        }
    }

    /** Loads the mods once per process (as the loader does), then joins a new flat world; tests call it too. */
    public static void start() throws ReflectiveOperationException {
        Map<String, List<String>> entrypoints = server == null ? FabricLoader.loadMods() : Map.of();
        server = new MinecraftServer();
        world = server.world;
        player = server.addPlayer("Player");
        client = new class_310();
        clientWorld = client.field_1687 = new class_638();
        client.field_1724 = new class_746(clientWorld, "Player");
        client.field_1761 = new class_636(player);
        class_3222.SCREEN_HOOK = new class_3222.ScreenHook() {
            public void opened(class_3222 p, class_1703 handler, class_2561 title) {
                class_1661 inventory = client.field_1724.method_31548();
                class_1703 copy = handler.method_17358().method_17434(handler.field_7763, inventory);
                handler.syncTo(copy);
                client.method_1507(((class_3929.class_3930) class_3929.method_17540(handler.method_17358())).create(copy, inventory, title));
            }

            public void closed(class_3222 p) {
                client.method_1507(null);
            }
        };
        ServerPlayNetworking.CLIENT_SINK = ClientPlayNetworking::receive;
        class_3244.CLIENT_SINK = packet -> {
            if (packet instanceof class_2622 update && clientWorld.method_8321(update.method_11293()) != null) {
                clientWorld.method_8321(update.method_11293()).method_58690(update.method_11290(), clientWorld.method_30349());
            }
        };
        for (String name : entrypoints.getOrDefault("main", List.of())) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (String name : entrypoints.getOrDefault("client", List.of())) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        for (String name : entrypoints.getOrDefault("jade", List.of())) {
            ((IWailaPlugin) create(name)).registerClient((provider, block) -> JADE.computeIfAbsent(block, b -> new ArrayList<>()).add(provider));
        }
        List<IModPlugin> jei = new ArrayList<>();
        for (String name : entrypoints.getOrDefault("jei_mod_plugin", List.of())) {
            IModPlugin plugin = (IModPlugin) create(name);
            plugin.registerGuiHandlers(new IGuiHandlerRegistration() {
                public <T extends class_465<?>> void addGuiContainerHandler(Class<? extends T> screen, IGuiContainerHandler<T> handler) {
                    JEI.put(screen, handler);
                }
            });
            jei.add(plugin);
        }
        class_5614.class_5615 blockContext = new class_5614.class_5615();
        class_5616.FACTORIES.forEach((type, factory) -> BLOCK_RENDERERS.put(type, factory.create(blockContext)));
        class_5617.class_5618 entityContext = new class_5617.class_5618();
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> ENTITY_RENDERERS.put(type, factory.create(entityContext)));
        server.start();
        // Joining the world: client commands are registered and JEI's runtime comes up.
        ClientCommandRegistrationCallback.EVENT.invoker().register(new CommandDispatcher<>(), null);
        // An empty runtime, unlike JEI's, which gives plugins its ingredient and recipe managers.
        jei.forEach(plugin -> plugin.onRuntimeAvailable(new IJeiRuntime() {
        }));
        mirror();
    }

    /** One player command, as read from a session line. */
    public static void command(String line) {
        line = line.replaceAll("#.*", "").trim();
        if (line.isEmpty()) {
            return;
        }
        out("> " + line);
        try {
            run(line.split("\\s+"));
        } catch (RuntimeException e) {
            out("error: " + e);
        }
        mirror();
    }

    public static class_3218 world() {
        return world;
    }

    public static class_3222 player() {
        return player;
    }

    public static class_310 client() {
        return client;
    }

    private static Object create(String name) throws ReflectiveOperationException {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    private static class_2338 pos(String[] a, int i) {
        if (a.length <= i) {
            if (look == null) {
                throw new IllegalArgumentException("no position and nothing looked at");
            }
            return look;
        }
        return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static void run(String[] a) {
        class_1661 inventory = player.method_31548();
        class_437 screen = client.field_1755;
        if (screen == null && a[0].matches("screen|click|shift|press|type|close")) {
            out("no screen open");
            return;
        }
        switch (a[0]) {
            case "setblock" -> {
                Map<String, String> props = new LinkedHashMap<>();
                for (int i = 5; i < a.length; i++) {
                    props.put(a[i].split("=")[0], a[i].split("=")[1]);
                }
                world.setblock(pos(a, 1), class_2680.parse(a[4], props));
            }
            case "give" -> give(a, inventory);
            case "select" -> inventory.field_7545 = Integer.parseInt(a[1]);
            case "use" -> result(player.useOnBlock(pos(a, 1), class_2350.byName(a.length > 4 ? a[4] : "up")));
            case "useitem" -> result(player.useItem());
            case "break" -> player.breakBlock(pos(a, 1));
            case "tick" -> server.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "sneak" -> player.method_5660(a[1].equals("on"));
            case "creative" -> player.method_31549().field_7477 = a[1].equals("on");
            case "look" -> look = a[1].equals("none") ? null : pos(a, 1);
            case "show" -> {
                class_2338 p = pos(a, 1);
                class_2586 be = world.method_8321(p);
                out(world.method_8320(p) + (be == null ? "" : " " + be.method_38244(world.method_30349())));
            }
            case "inv" -> {
                for (int i = 0; i < inventory.method_5439(); i++) {
                    if (!inventory.method_5438(i).method_7960()) {
                        out("slot " + i + (i == inventory.field_7545 ? " (selected)" : "") + ": " + stack(inventory.method_5438(i)));
                    }
                }
            }
            case "screen" -> describe(screen);
            case "click", "shift" -> {
                class_1703 handler = ((class_465<?>) screen).method_17577();
                client.field_1761.method_2906(handler.field_7763, Integer.parseInt(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 0,
                        a[0].equals("shift") ? class_1713.field_7794 : class_1713.field_7790, client.field_1724);
            }
            case "press" -> {
                class_339 widget = (class_339) screen.children().get(Integer.parseInt(a[1]));
                if (!widget.method_25402(widget.method_46426(), widget.method_46427(), 0)) {
                    out("widget " + a[1] + " does not take the press");
                }
            }
            case "type" -> out("widget " + a[1] + " takes no text");
            case "mouse" -> {
                mouseX = Integer.parseInt(a[1]);
                mouseY = Integer.parseInt(a[2]);
                if (screen != null) {
                    screen.method_25402(mouseX, mouseY, a.length > 3 ? Integer.parseInt(a[3]) : 0);
                }
            }
            case "close" -> player.method_7346();
            case "render" -> {
                if (a.length > 1 && a[1].equals("world")) {
                    renderWorld();
                } else {
                    render(pos(a, 1));
                }
            }
            case "jade" -> {
                class_2338 p = pos(a, 1);
                class_2680 state = clientWorld.method_8320(p);
                out("jade " + state);
                BlockAccessor accessor = new BlockAccessor() {
                    public class_2680 getBlockState() {
                        return state;
                    }

                    public class_2586 getBlockEntity() {
                        return clientWorld.method_8321(p);
                    }

                    public class_1937 getLevel() {
                        return clientWorld;
                    }

                    public class_2338 getPosition() {
                        return p;
                    }
                };
                JADE.forEach((block, providers) -> {
                    if (block.isInstance(state.method_26204())) {
                        // The config argument is null in this stub, where Jade passes its plugin
                        // config, and each added tooltip line is only printed as text.
                        providers.forEach(provider -> provider.appendTooltip(line -> out("jade line: " + line.getString()), accessor, null));
                    }
                });
            }
            default -> out("unknown command: " + a[0]);
        }
    }

    private static String stack(class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        return stack + (data == null ? "" : " " + data);
    }

    private static void result(class_1269 result) {
        if (!result.method_23665()) {
            out("nothing happens");
        }
    }

    // give ID [COUNT] [key=value ...]: the pairs go into the stack's custom data.
    private static void give(String[] a, class_1661 inventory) {
        int first = a.length > 2 && a[2].matches("\\d+") ? 3 : 2;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(a[1])), first == 3 ? Integer.parseInt(a[2]) : 1);
        if (a.length > first) {
            class_2487 data = new class_2487();
            for (int i = first; i < a.length; i++) {
                String[] kv = a[i].split("=", 2);
                String[] path = kv[0].split("\\.");
                class_2487 target = data;
                for (int k = 0; k < path.length - 1; k++) {
                    if (!target.method_10545(path[k])) {
                        target.method_10566(path[k], new class_2487());
                    }
                    target = target.method_10562(path[k]);
                }
                String key = path[path.length - 1], v = kv[1];
                if (v.matches("-?\\d+")) {
                    target.method_10569(key, Integer.parseInt(v));
                } else if (v.matches("-?\\d+L")) {
                    target.method_10544(key, Long.parseLong(v.substring(0, v.length() - 1)));
                } else if (v.equals("true") || v.equals("false")) {
                    target.method_10556(key, Boolean.parseBoolean(v));
                } else {
                    target.method_10582(key, v);
                }
            }
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(data));
        }
        inventory.method_7398(stack);
    }

    // The open screen: slots, properties, widgets, one frame of drawing, and JEI's extra areas.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void describe(class_437 screen) {
        out("screen " + screen.getClass().getSimpleName() + " \"" + screen.method_25440().getString() + "\"");
        if (screen instanceof class_465<?> handled) {
            class_1703 handler = handled.method_17577();
            for (class_1735 slot : handler.field_7761) {
                if (slot.method_7681()) {
                    out("slot " + slot.field_7874 + ": " + stack(slot.method_7677()));
                }
            }
            out("slots " + handler.field_7761.size() + " (empty ones not listed), properties " + handler.properties()
                    + (handler.method_34255().method_7960() ? "" : ", cursor " + stack(handler.method_34255())));
        }
        for (int i = 0; i < screen.children().size(); i++) {
            out("widget " + i + ": " + screen.children().get(i));
        }
        screen.method_25394(new class_332(), mouseX, mouseY, 0);
        JEI.forEach((type, handler) -> {
            if (type.isInstance(screen)) {
                ((IGuiContainerHandler) handler).getGuiExtraAreas((class_465) screen).forEach(area -> out("jei area " + area));
            }
        });
    }

    private static void render(class_2338 p) {
        class_2586 be = clientWorld.method_8321(p);
        class_4587 matrices = new class_4587();
        matrices.method_22904(p.method_10263(), p.method_10264(), p.method_10260());
        class_4597 buffers = new class_4597() {
        };
        if (be != null && BLOCK_RENDERERS.containsKey(be.method_11017())) {
            ((class_827) BLOCK_RENDERERS.get(be.method_11017())).method_3569(be, 0, matrices, buffers, 0xF000F0, class_4608.field_21444);
            return;
        }
        // No block entity renderer there: the entities standing in that block.
        for (class_1297 entity : world.entities) {
            if (entity.method_24515().equals(p) && ENTITY_RENDERERS.containsKey(entity.method_5864())) {
                ((class_897) ENTITY_RENDERERS.get(entity.method_5864())).method_3936(entity, 0, 0, matrices, buffers, 0xF000F0);
                return;
            }
        }
        out("nothing to render at " + p);
    }

    private static void renderWorld() {
        class_746 self = client.field_1724;
        class_4184 camera = new class_4184(new class_243(self.method_23317(), self.method_23320(), self.method_23321()));
        class_4587 matrices = new class_4587();
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext() {
            public class_638 world() {
                return clientWorld;
            }

            public class_4184 camera() {
                return camera;
            }

            public class_4587 matrixStack() {
                return matrices;
            }
        });
    }

    // The client's copies follow the server: block states and new block entities (chunk data), the open menu, the player.
    private static void mirror() {
        class_7225.class_7874 lookup = clientWorld.method_30349();
        clientWorld.states.clear();
        clientWorld.states.putAll(world.states);
        clientWorld.blockEntities.keySet().removeIf(p -> world.method_8321(p) == null
                || world.method_8321(p).method_11017() != clientWorld.method_8321(p).method_11017());
        world.blockEntities.forEach((p, be) -> {
            class_2586 copy = clientWorld.method_8321(p);
            if (copy == null) {
                copy = be.method_11017().method_11032(p, be.method_11010());
                clientWorld.method_8438(copy);
                copy.method_58690(be.method_16887(lookup), lookup);
            } else if (copy.method_11010() != be.method_11010()) {
                copy.method_31664(be.method_11010());
            }
        });
        client.field_1724.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
        if (client.field_1755 instanceof class_465<?> handled) {
            player.field_7512.syncTo(handled.method_17577());
        }
    }
}
