// Plain stand-in for Minecraft's LivingEntity (class_1309): only what the parts call.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
	private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
	private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		class_5132 defaults = class_5135.method_26873(type);
		if (defaults != null) defaults.values.forEach((a, v) -> attributes.put(a, new class_1324(v)));
	}

	public static class_5132.class_5133 method_26827() {
		// Only two attributes are added here, while Minecraft's living entities start with many
		// more, max health among them.
		return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719);
	}

	public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }

	public void method_6122(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) mainHand = stack;
		else offHand = stack;
	}

	public boolean method_24518(class_1792 item) { return method_6047().method_31574(item) || method_5998(class_1268.field_5810).method_31574(item); }

	public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

	public void method_6075() {
	}

	// The entity statuses the world sends to clients; the stand-in plays none of them.
	public void method_5711(byte status) {
	}

	public void method_6104(class_1268 hand) { method_23667(hand, false); }

	public void method_23667(class_1268 hand, boolean fromServerPlayer) {
		// This only logs on the server, while Minecraft starts the swing and sends the animation
		// to clients.
		if (!method_37908().field_9236) net.minecraft.server.MinecraftServer.log("swing " + method_5864() + " " + (hand == class_1268.field_5808 ? "main_hand" : "off_hand"));
	}
}
