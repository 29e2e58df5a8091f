// Plain stand-in for Minecraft's PacketCodec (class_9139): only what the parts call.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V> class_9139<B, V> method_56431(V value) {
		return new class_9139<>() {
			@Override public V decode(B buf) { return value; }

			// Accepts any value, while Minecraft throws unless it equals the fixed one.
			@Override public void encode(B buf, V v) {
			}
		};
	}

	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
		return new class_9139<>() {
			@Override public C decode(B buf) { return to.apply(codec1.decode(buf)); }

			@Override public void encode(B buf, C value) { codec1.encode(buf, from1.apply(value)); }
		};
	}
}
