// Plain stand-in for Fabric API's FuelRegistry: burn times in ticks by item, with the stand-in's vanilla fuels.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1802;
import net.minecraft.class_1935;

public final class FuelRegistry {
	public static final FuelRegistry INSTANCE = new FuelRegistry();
	private final Map<Object, Integer> times = new HashMap<>();

	private FuelRegistry() {
		add(class_1802.field_8713, 1600);
		add(class_1802.field_8187, 20000);
	}

	public Integer get(class_1935 item) { return times.get(item.method_8389()); }

	public void add(class_1935 item, Integer time) { times.put(item.method_8389(), time); }

	public void remove(class_1935 item) { times.remove(item.method_8389()); }
}
