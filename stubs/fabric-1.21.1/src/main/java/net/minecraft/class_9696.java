// Plain stand-in for Minecraft's SingleStackRecipeInput (class_9696): only what the parts call.
package net.minecraft;

public record class_9696(class_1799 item) implements class_9695 {
    @Override public class_1799 method_59984(int slot) { return item; }

    @Override public int method_59983() { return 1; }
}
