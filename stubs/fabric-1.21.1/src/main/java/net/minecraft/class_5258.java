// Plain stand-in for Minecraft's LootContextPredicate (class_5258): only what the parts call.
package net.minecraft;

public final class class_5258 {
}
