package cn.dalsatia.ordertocook.util;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Reads and writes an item stack's custom data compound.
 */
public final class DataCompat {
    private DataCompat() {
    }

    /** A copy of the custom data, or null when the stack has none. */
    public static class_2487 copy(class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        return data == null ? null : data.method_57461();
    }

    public static void set(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
