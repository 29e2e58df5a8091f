// Plain stand-in for Minecraft's BlockEntityType (class_2591): only what the parts call.
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, class_2248... blocks) {
        this.factory = factory;
        this.blocks = Set.of(blocks);
    }

    public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }

    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }

    public static class_2960 method_11033(class_2591<?> type) { return class_7923.field_41181.method_10221(type); }

    @SuppressWarnings("unchecked")
    public T method_24182(class_1922 world, class_2338 pos) {
        class_2586 be = world.method_8321(pos);
        return be != null && be.method_11017() == this ? (T) be : null;
    }

    @Override public String toString() { return String.valueOf(method_11033(this)); }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final class_2248[] blocks;

        private class_2592(class_5559<? extends T> factory, class_2248[] blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, blocks);
        }

        // the argument is the game's data-fixer type; the stand-in has none
        public class_2591<T> method_11034(Object dataFixerType) { return new class_2591<>(factory, blocks); }
    }
}
