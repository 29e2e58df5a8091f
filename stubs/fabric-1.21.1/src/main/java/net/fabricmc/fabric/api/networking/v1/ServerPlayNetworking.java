// Plain stand-in for Fabric API's ServerPlayNetworking: receivers of client payloads and sending to the client half.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	// set by the client half of the console: gets each payload sent to a player, already decoded
	public static Consumer<class_8710> CLIENT_SINK = payload -> {
	};
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id.comp_2242(), handler) == null;
	}

	public static void send(class_3222 player, class_8710 payload) {
		CLIENT_SINK.accept(PayloadTypeRegistry.playS2C().roundTrip(new class_9129(), payload));
	}

	// console plumbing: a payload the client half sends from this player
	@SuppressWarnings("unchecked")
	public static <T extends class_8710> void receive(class_3222 player, T payload) {
		T decoded = PayloadTypeRegistry.playC2S().roundTrip(new class_9129(), payload);
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().comp_2242());
		if (handler == null) {
			MinecraftServer.log("no server receiver for " + payload.method_56479().comp_2242());
			return;
		}
		handler.receive(decoded, new Context() {
			@Override public MinecraftServer server() { return player.method_5682(); }

			@Override public class_3222 player() { return player; }
		});
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		MinecraftServer server();

		class_3222 player();
	}
}
