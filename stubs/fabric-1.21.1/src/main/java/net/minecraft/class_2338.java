// Plain stand-in for Minecraft's BlockPos (class_2338): only what the parts call.
package net.minecraft;

/**
 * Holds block coordinates, makes offset copies and packs them into one long.
 */
public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public class_2338 method_10062() { return this; }

	// x and z in 26 bits, y in 12 bits
	public long method_10063() {
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
	}

	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

	public class_2338 method_10093(class_2350 d) { return method_10069(d.method_10148(), d.method_10164(), d.method_10165()); }

	public class_2338 method_10084() { return method_10069(0, 1, 0); }

	public class_2338 method_10074() { return method_10069(0, -1, 0); }

	public static class class_2339 extends class_2338 {
		public class_2339() {
			super(0, 0, 0);
		}

		public class_2339 method_10103(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		@Override public class_2338 method_10062() { return new class_2338(x, y, z); }
	}
}
