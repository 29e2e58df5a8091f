// Plain stand-in for Minecraft's EntityRendererFactory (class_5617): only what the parts call.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    class class_5618 {
    }
}
