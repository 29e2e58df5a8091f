// Plain stand-in for Minecraft's TooltipType (class_1836): only what the parts call.
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = () -> false;
    class_1836 field_41071 = () -> true;

    boolean method_8035();
}
