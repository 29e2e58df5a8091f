// Plain stand-in for Minecraft's SingleStackRecipeInput (class_9696): only what the parts call.
package net.minecraft;

public record class_9696(class_1799 item) {
}
