// Plain stand-in for Minecraft's ComponentHolder (class_9322): only what the parts call.
package net.minecraft;

public interface class_9322 {
	class_9323 method_57353();

	default <T> T method_57824(class_9331<? extends T> type) { return method_57353().method_57829(type); }

	default <T> T method_57825(class_9331<? extends T> type, T fallback) {
		T v = method_57824(type);
		return v == null ? fallback : v;
	}
}
