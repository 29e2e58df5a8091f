// Plain stand-in for Minecraft's NbtIo (class_2507): the binary NBT form.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class class_2507 {
	public static void method_10628(class_2487 nbt, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		nbt.method_10713(out);
	}

	public static class_2487 method_10627(DataInput in) throws IOException {
		if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
		in.readUTF();
		return (class_2487) readElement(10, in);
	}

	static class_2520 readElement(int type, DataInput in) throws IOException {
		switch (type) {
			case 1: return new class_2514(1, in.readByte());
			case 2: return new class_2514(2, in.readShort());
			case 3: return new class_2514(3, in.readInt());
			case 4: return new class_2514(4, in.readLong());
			case 5: return new class_2514(5, in.readFloat());
			case 6: return new class_2514(6, in.readDouble());
			case 8: return class_2519.method_23256(in.readUTF());
			case 9: {
				class_2499 list = new class_2499();
				int t = in.readByte(), n = in.readInt();
				for (int i = 0; i < n; i++) list.add(readElement(t, in));
				return list;
			}
			case 10: {
				class_2487 c = new class_2487();
				for (int t; (t = in.readByte()) != 0; ) {
					String key = in.readUTF();
					c.method_10566(key, readElement(t, in));
				}
				return c;
			}
			default: throw new IOException("Unknown tag type " + type);
		}
	}
}
