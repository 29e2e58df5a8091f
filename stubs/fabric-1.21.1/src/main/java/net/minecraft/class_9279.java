// Plain stand-in for Minecraft's NbtComponent (class_9279): the custom data of a stack.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10707()); }

    public class_2487 method_57461() { return nbt.method_10707(); }

    @Deprecated public class_2487 method_57463() { return nbt; }

    public boolean method_57458() { return nbt.method_33133(); }

    public boolean method_57450(String key) { return nbt.method_10545(key); }

    public static void method_57453(class_9331<class_9279> type, class_1799 stack, class_2487 nbt) {
        if (nbt.method_33133()) stack.method_57381(type);
        else stack.method_57379(type, method_57456(nbt));
    }

    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> edit) {
        class_2487 nbt = stack.method_57825(type, field_49302).method_57461();
        edit.accept(nbt);
        method_57453(type, stack, nbt);
    }

    @Override public boolean equals(Object o) { return o instanceof class_9279 c && c.nbt.equals(nbt); }

    @Override public int hashCode() { return nbt.hashCode(); }

    @Override public String toString() { return nbt.toString(); }
}
