// Plain stand-in for Minecraft's Entity (class_1297): only what the parts call.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
	private final class_1299<?> type;
	private class_1937 world;
	private double x, y, z;
	private float yaw, pitch;
	public float field_5982, field_6004;
	private static int nextId;
	private final int id = ++nextId;
	private UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	private class_2561 customName;
	private boolean customNameVisible, invulnerable, silent, sneaking;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1299<?> method_5864() { return type; }

	public class_1937 method_37908() { return world; }

	public int method_5628() { return id; }

	public UUID method_5667() { return uuid; }

	public double method_23317() { return x; }

	public double method_23318() { return y; }

	public double method_23321() { return z; }

	/**
	 * Every entity's eye sits 1.62 above its feet in this stub, while Minecraft uses each entity's
	 * own standing eye height.
	 */
	public double method_23320() { return y + 1.62; }

	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public class_1923 method_31476() { return new class_1923(method_24515()); }

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		method_5814(x, y, z);
		method_36456(yaw);
		method_36457(pitch);
		field_5982 = yaw;
		field_6004 = pitch;
	}

	public void method_36456(float yaw) { this.yaw = yaw; }

	public void method_36457(float pitch) { this.pitch = pitch; }

	public void method_5636(float bodyYaw) {
	}

	public void method_5847(float headYaw) {
	}

	public class_2350 method_5735() { return class_2350.method_10150(yaw); }

	public double method_5649(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * There is no limit on tags here, while Minecraft refuses a new tag once an entity already
	 * holds 1024.
	 */
	public boolean method_5780(String tag) { return tags.add(tag); }

	public boolean method_5738(String tag) { return tags.remove(tag); }

	public Set<String> method_5752() { return tags; }

	public void method_5665(class_2561 name) { customName = name; }

	public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43471(type.method_5882()); }

	public void method_5880(boolean visible) { customNameVisible = visible; }

	public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }

	public void method_5803(boolean silent) { this.silent = silent; }

	public boolean method_5715() { return sneaking; }

	public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

	/**
	 * This is empty here, so ticking does nothing, while Minecraft's tick runs the entity's base
	 * tick.
	 */
	public void method_5773() {
	}

	protected void method_5652(class_2487 nbt) {
	}

	protected void method_5749(class_2487 nbt) {
	}

	@Override public String toString() {
		return type + (customName != null ? " \"" + customName.getString() + "\"" : "") + String.format(" at %.1f %.1f %.1f", x, y, z);
	}
}
