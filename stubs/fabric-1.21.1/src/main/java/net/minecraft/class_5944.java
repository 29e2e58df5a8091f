// Plain stand-in for Minecraft's ShaderProgram (class_5944): nothing is compiled.
package net.minecraft;

public class class_5944 {
    class_5944() {
    }
}
