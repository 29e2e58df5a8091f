// Plain stand-in for Minecraft's VertexFormat (class_293): only what the parts call.
package net.minecraft;

public class class_293 {
    public enum class_5596 {
        field_27382
    }
}
