// Plain stand-in for Minecraft's Criterion (class_179): only what the parts call.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_179<T> {
	Codec<T> method_54937();
}
