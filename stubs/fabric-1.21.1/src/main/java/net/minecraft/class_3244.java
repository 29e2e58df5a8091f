// Plain stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): packets go to the console's client half.
package net.minecraft;

import java.util.function.Consumer;

public class class_3244 {
	// set by the client half of the console
	public static Consumer<class_2596<?>> CLIENT_SINK = p -> {
	};
	public final class_3222 field_14140;

	public class_3244(class_3222 player) { this.field_14140 = player; }

	public void method_14364(class_2596<?> packet) { CLIENT_SINK.accept(packet); }
}
