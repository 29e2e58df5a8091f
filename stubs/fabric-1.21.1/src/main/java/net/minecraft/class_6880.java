// Plain stand-in for Minecraft's RegistryEntry (class_6880): only what the parts call.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> method_40223(T value) { return new class_6883<>(value, null); }

    record class_6883<T>(T comp_349, class_2960 id) implements class_6880<T> {
    }
}
