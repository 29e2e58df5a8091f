/*
 * Covers three compatibility layers. It checks that the mixin config lists exactly the compiled
 * classes in its package and that injections into class_1309 name real methods. It checks that
 * Jade tooltip lines report appliance and refrigerator counts. It checks that dine-in customers
 * spawn as maids once a maid entity type is registered. startWithMaids registers a local Maid type
 * under the maid id, and the maid tests inspect its recorded calls and tags.
 */
package cn.dalsatia.ordertocook;

import static org.junit.jupiter.api.Assertions.*;

import cn.dalsatia.ordertocook.compat.TouhouLittleMaidCustomerCompat;
import cn.dalsatia.ordertocook.config.ConfigManager;
import cn.dalsatia.ordertocook.core.CustomerProfileLibrary.CustomerProfile;
import cn.dalsatia.ordertocook.entity.CustomerEntity;
import cn.dalsatia.ordertocook.registry.ModEntities;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.fabricmc.console.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;

// The maid mod is another program: test resources carry its fabric.mod.json, and this test registers its maid type.
class CompatTest {
    /**
     * Set on each startWithMaids call; the registered factory compares against it, so it builds
     * Maid instances only for the current console world and returns null for any other world.
     */
    static class_3218 maidWorld;

    static class Maid extends class_1314 {
        /**
         * Calls are recorded as text in call order, so tests can assert both which helpers ran and
         * in what sequence.
         */
        final List<String> calls = new ArrayList<>();
        Maid(class_1299<? extends class_1314> type, class_1937 world) { super(type, world); }
        void setInSittingPose(boolean b) { calls.add("sit " + b); }
        void setHomeModeEnable(boolean b) { calls.add("home " + b); }
    }

    static void startWithMaids() throws Exception {
        Console.start();
        maidWorld = Console.world();
        class_2960 id = class_2960.method_60655("touhou_little_maid", "maid");
        // The guard registers the type only while the id is free, so repeated calls don't register
        // it twice; because the factory reads the static maidWorld, one registration still serves
        // later worlds.
        if (!class_7923.field_41177.method_10250(id))
            class_2378.method_10230(class_7923.field_41177, id, class_1299.class_1300.<Maid>method_5903((t, w) -> w == maidWorld ? new Maid(t, w) : null, class_1311.field_17715).method_5905("maid"));
    }

    // Mixin loads no plain class from its package, and the game resolves targets in intermediary names.
    @Test
    void mixinPackageHoldsOnlyListedMixinsAndLivingEntityTargetsResolve() throws Exception {
        JsonObject config;
        try (Reader in = new InputStreamReader(CompatTest.class.getResourceAsStream("/ordertocook.mixins.json"))) {
            config = JsonParser.parseReader(in).getAsJsonObject();
        }
        String pkg = config.get("package").getAsString();
        Set<String> listed = new HashSet<>();
        // Only the client list is read, so it alone must match every class file under the package,
        // including nested classes, each of which has its own class file.
        config.getAsJsonArray("client").forEach(e -> listed.add(pkg + "." + e.getAsString()));
        Path classes = Path.of(OrderToCookMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes.resolve(pkg.replace('.', '/')))) {
            // File paths become dotted names relative to the classes root, so each listed name
            // must match its class file exactly.
            assertEquals(listed, files.filter(Files::isRegularFile)
                    .map(f -> classes.relativize(f).toString().replace(".class", "").replace(File.separatorChar, '.')).collect(Collectors.toSet()));
        }
        int resolved = 0;
        for (String name : listed) {
            ClassNode node = new ClassNode();
            // SKIP_CODE is enough because only annotations are read, and @Mixin is taken from the
            // class file's invisible annotations.
            new ClassReader(Files.readAllBytes(classes.resolve(name.replace('.', '/') + ".class"))).accept(node, ClassReader.SKIP_CODE);
            // Mixins whose @Mixin values don't mention class_1309 are skipped.
            if (node.invisibleAnnotations.stream().noneMatch(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")
                    && String.valueOf(a.values).contains("Lnet/minecraft/class_1309;"))) continue;
            for (Method method : Class.forName(name).getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                for (String target : inject == null ? new String[0] : inject.method()) {
                    // Targets are compared by plain method name, so a target written with a
                    // descriptor would fail this check.
                    assertTrue(Arrays.stream(class_1309.class.getDeclaredMethods()).anyMatch(m -> m.getName().equals(target)), target);
                    resolved++;
                }
            }
        }
        // Across all the class_1309 mixins there must be exactly one injection target.
        assertEquals(1, resolved);
    }

    @Test
    void jadeShowsShelfWashingTableDishwasherAndRefrigeratorCounts() throws Exception {
        Console.start();
        // The refrigerator is placed from the block below, and its upper half is used with bread
        // held; shift 54 moves the bread from the first hotbar slot, after 27 container slots and
        // 27 main-inventory slots.
        List<String> out = StartAndApiTest.play("setblock 0 64 -2 ordertocook:washing_table facing=south plates=3",
                "setblock 1 64 -2 ordertocook:washing_table facing=south", "setblock 2 64 -2 ordertocook:shelf facing=south papers=4",
                "setblock 3 64 -2 ordertocook:plate_shelf facing=south plates=18", "setblock -1 64 -2 ordertocook:dishwasher facing=south",
                "give ordertocook:refrigerator", "use -3 63 -2", "give minecraft:bread 2", "use -3 65 -2", "shift 54", "close",
                "jade 0 64 -2", "jade 1 64 -2", "jade 2 64 -2", "jade 3 64 -2", "jade -1 64 -2", "jade -3 64 -2", "jade -3 65 -2",
                "give ordertocook:dirty_plate 5", "use -1 64 -2", "jade -1 64 -2", "tick 400", "jade -1 64 -2");
        // Nine jade lookups give eight lines because the empty washing table at x = 1 prints none;
        // the lower refrigerator half counts 54 slots and the upper half 27, with the bread in the
        // upper half, and after 400 ticks the five plates are washed.
        assertEquals(List.of("Dirty plates: 3 / 10", "Packaging: 4 / 10", "Clean plates: 18 / 18", "Waiting for dirty plates", "Slots used: 0 / 54",
                "Slots used: 1 / 27", "Washing: 5 / 16", "Clean plates ready: 5 / 16"),
                out.stream().filter(l -> l.startsWith("jade line: ")).map(l -> l.substring(11)).toList());
    }

    @Test
    void dineInCustomersComeAsMaidsWhenTheMaidModIsLoaded() throws Exception {
        startWithMaids();
        OrderMachineTest.machine(0);
        StartAndApiTest.play("press 0", "press 0", "press 1");
        List<class_1297> entities = maidWorld.entities;
        // Each round runs 4000 ticks, clicks menu slot 0 and then index -999 outside every slot,
        // for up to 40 rounds, and stops as soon as a Maid exists.
        for (int i = 0; i < 40 && entities.stream().noneMatch(Maid.class::isInstance); i++) StartAndApiTest.play("tick 4000", "click 0", "click -999");
        Maid maid = (Maid) entities.stream().filter(Maid.class::isInstance).findFirst().orElseThrow();
        // The maid stands at 0 64 -1, the block south of the south-facing machine at 0 64 -2.
        assertEquals(new class_2338(0, 64, -1), maid.method_24515());
        assertNotEquals("Mystery Critic", maid.method_5477().getString());
        // Spawning calls only setHomeModeEnable(false) on the maid.
        assertEquals(List.of("home false"), maid.calls);
        // Customers named Mystery Critic stay plain CustomerEntity instances and are not spawned
        // as maids.
        assertTrue(entities.stream().filter(CustomerEntity.class::isInstance).allMatch(e -> e.method_5477().getString().equals("Mystery Critic")));
    }

    @Test
    void maidRulesRespectConfigAndEasterEggAndHelpersTouchMaidsOnly() throws Exception {
        startWithMaids();
        CustomerProfile alice = new CustomerProfile("Alice", false);
        assertTrue(TouhouLittleMaidCustomerCompat.canUseFor(alice));
        // The same name with the profile's second flag set to true is refused.
        assertFalse(TouhouLittleMaidCustomerCompat.canUseFor(new CustomerProfile("Alice", true)));
        ConfigManager.get().touhouLittleMaidCustomerCompat = false;
        // The finally block turns the option back on so that later tests see it enabled.
        try {
            assertFalse(TouhouLittleMaidCustomerCompat.canUseFor(alice));
        } finally {
            ConfigManager.get().touhouLittleMaidCustomerCompat = true;
        }
        Maid maid = (Maid) TouhouLittleMaidCustomerCompat.createMaid(maidWorld, class_2561.method_43470("Alice"), 90F);
        TouhouLittleMaidCustomerCompat.startIdleSitAnimation(maid);
        assertEquals(Set.of("otc_touhou_anim:idle_sit_1"), maid.method_5752());
        TouhouLittleMaidCustomerCompat.setSitting(maid, false);
        // The home call comes from createMaid and the sit true call from starting the idle-sit
        // animation; setSitting(false) adds sit false and clears the animation tag.
        assertEquals(List.of("home false", "sit true", "sit false"), maid.calls);
        assertEquals(Set.of(), maid.method_5752());
        CustomerEntity customer = ModEntities.CUSTOMER.method_5883(maidWorld);
        customer.method_5780("otc_touhou_anim:idle_sit_1");
        TouhouLittleMaidCustomerCompat.stopIdleAnimation(customer);
        // On a plain customer, stopIdleAnimation leaves the tag in place, so the helpers act on
        // maids only.
        assertEquals(Set.of("otc_touhou_anim:idle_sit_1"), customer.method_5752());
    }
}
