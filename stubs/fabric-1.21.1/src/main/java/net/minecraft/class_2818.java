// Plain stand-in for Minecraft's WorldChunk (class_2818): a view of one 16x16 column of a world.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2818 {
	private final class_1937 world;
	private final class_1923 pos;

	public class_2818(class_1937 world, class_1923 pos) {
		this.world = world;
		this.pos = pos;
	}

	public Map<class_2338, class_2586> method_12214() {
		Map<class_2338, class_2586> r = new LinkedHashMap<>();
		world.blockEntities.forEach((p, be) -> {
			if (p.method_10263() >> 4 == pos.field_9181 && p.method_10260() >> 4 == pos.field_9180) r.put(p, be);
		});
		return r;
	}
}
