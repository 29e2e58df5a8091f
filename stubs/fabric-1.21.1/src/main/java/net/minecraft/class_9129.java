// Plain stand-in for Minecraft's RegistryByteBuf (class_9129): a growable byte buffer payloads are written to and read from.
package net.minecraft;

import java.util.Arrays;

/**
 * Bytes sit in a doubling array here; Minecraft's class wraps a Netty buffer.
 */
public class class_9129 {
	private byte[] bytes = new byte[16];
	private int writeIndex, readIndex;

	public void writeByte(int b) {
		if (writeIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
		bytes[writeIndex++] = (byte) b;
	}

	public int readByte() {
		if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("No more bytes");
		return bytes[readIndex++];
	}

	public void writeVarInt(int v) {
		while ((v & ~0x7F) != 0) {
			writeByte(v & 0x7F | 0x80);
			v >>>= 7;
		}
		writeByte(v);
	}

	public int readVarInt() {
		int v = 0;
		for (int shift = 0; ; shift += 7) {
			int b = readByte();
			v |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return v;
			if (shift >= 28) throw new IllegalStateException("VarInt too big");
		}
	}
}
