// Plain stand-in for Minecraft's FeatureSet (class_7699): only what the parts call.
package net.minecraft;

public final class class_7699 {
}
