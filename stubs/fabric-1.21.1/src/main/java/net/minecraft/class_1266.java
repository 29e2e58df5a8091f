// Plain stand-in for Minecraft's LocalDifficulty (class_1266): only what the parts call.
package net.minecraft;

public class class_1266 {
}
