// Plain stand-in for Minecraft's PacketCodecs (class_9135): only what the parts call.
package net.minecraft;

public interface class_9135 {
	class_9139<class_9129, Integer> field_48550 = new class_9139<>() {
		@Override public Integer decode(class_9129 buf) { return buf.readVarInt(); }

		@Override public void encode(class_9129 buf, Integer value) { buf.writeVarInt(value); }
	};
}
