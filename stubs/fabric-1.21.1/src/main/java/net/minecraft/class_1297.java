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

	public void method_5773() {
	}

	protected void method_5652(class_2487 nbt) {
	}

	protected void method_5749(class_2487 nbt) {
	}

	public class_2487 method_5647(class_2487 nbt) {
		nbt.method_10582("id", String.valueOf(class_7923.field_41177.method_10221(type)));
		nbt.method_10582("UUID", uuid.toString());
		nbt.method_10549("X", x);
		nbt.method_10549("Y", y);
		nbt.method_10549("Z", z);
		nbt.method_10548("Yaw", yaw);
		if (customName != null) nbt.method_10582("CustomName", customName.getString());
		if (invulnerable) nbt.method_10556("Invulnerable", true);
		class_2499 list = new class_2499();
		for (String t : tags) list.add(class_2519.method_23256(t));
		if (!list.isEmpty()) nbt.method_10566("Tags", list);
		method_5652(nbt);
		return nbt;
	}

	public void method_5651(class_2487 nbt) {
		if (nbt.method_10545("UUID")) uuid = UUID.fromString(nbt.method_10558("UUID"));
		method_5814(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
		yaw = nbt.method_10583("Yaw");
		if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
		invulnerable = nbt.method_10577("Invulnerable");
		class_2499 list = nbt.method_10554("Tags", 8);
		for (int i = 0; i < list.size(); i++) tags.add(list.method_10608(i));
		method_5749(nbt);
	}

	@Override public String toString() {
		return type + (customName != null ? " \"" + customName.getString() + "\"" : "") + String.format(" at %.1f %.1f %.1f", x, y, z);
	}
}
