// Plain stand-in for Minecraft's ServerWorld (class_3218): the server's flat overworld.
package net.minecraft;

import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
	private final MinecraftServer server;
	private final class_26 persistentStates = new class_26();

	public class_3218(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override public MinecraftServer method_8503() { return server; }

	public class_26 method_17983() { return persistentStates; }

	public List<class_3222> method_18456() { return server.method_3760().method_14571(); }

	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		MinecraftServer.log("particles " + particle + " x" + count + " at " + new class_243(x, y, z));
		return count;
	}

	// a block change reaches the clients with the block entity's update packet, if it has one
	@Override public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
		class_2586 be = method_8321(pos);
		class_2596<class_2602> packet = be == null ? null : be.method_38235();
		if (packet != null) for (class_3222 p : method_18456()) p.field_13987.method_14364(packet);
	}

	// as the /setblock command: the old container is emptied, the state set without onPlaced
	public boolean setblock(class_2338 pos, class_2680 state) {
		if (method_8321(pos) instanceof class_1263 inv) inv.method_5448();
		return method_8652(pos, state, 2);
	}
}
