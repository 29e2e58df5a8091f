// Plain stand-in for Minecraft's AbstractCriterion (class_4558): a trigger reports the player it fired for.
package net.minecraft;

import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
	// the stand-in loads no advancements, so a trigger has no conditions to test
	protected void method_22510(class_3222 player, Predicate<T> predicate) {
		MinecraftServer.log("criterion " + class_7923.field_47496.method_10221(this) + " triggered for " + player.method_5477().getString());
	}

	public interface class_8788 {
		java.util.Optional<class_5258> comp_2029();
	}
}
