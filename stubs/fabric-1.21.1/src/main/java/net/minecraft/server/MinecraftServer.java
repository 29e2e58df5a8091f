// Plain stand-in for Minecraft's MinecraftServer: one flat overworld, its players, ticks and the output lines.
package net.minecraft.server;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1863;
import net.minecraft.class_2966;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
	// one line per thing only a client would show (sounds, particles, drops, messages)
	public static Consumer<String> OUT = System.out::println;
	public static final class_1863 RECIPES;

	static {
		class_2966.method_17597();
		RECIPES = new class_1863();
	}

	public final class_3218 world = new class_3218(this);
	private final class_3324 playerManager = new class_3324();

	public static void log(String line) { OUT.accept(line); }

	public class_3324 method_3760() { return playerManager; }

	public class_3218 method_30002() { return world; }

	// a player standing at 0 64 0 facing north
	public class_3222 addPlayer(String name) {
		class_3222 p = new class_3222(this, world, name);
		p.method_5808(0.5, 64, 0.5, 180, 0);
		playerManager.method_14571().add(p);
		return p;
	}

	public void start() { ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this); }

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			world.tick();
			for (class_3222 p : playerManager.method_14571()) p.method_5773();
		}
	}
}
