// Plain stand-in for Minecraft's ModelTransformationMode (class_811): only what the parts call.
package net.minecraft;

public enum class_811 {
    field_4319
}
