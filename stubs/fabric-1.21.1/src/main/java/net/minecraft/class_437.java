// Plain stand-in for Minecraft's Screen (class_437): only what the parts call; its widgets are kept in field_22786.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected final List<class_364> field_22786 = new ArrayList<>();
    public class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public List<class_364> children() {
        return field_22786;
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_22786.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        field_22786.add(child);
        return child;
    }

    // The darkened world behind a screen is not recorded.
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        // Children and drawables share one list here, unlike Minecraft's Screen, which keeps them
        // apart.
        for (class_364 child : field_22786) {
            ((class_4068) child).method_25394(context, mouseX, mouseY, delta);
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : field_22786) {
            // Unlike Minecraft, the child that takes the click is not given focus or marked as
            // dragging.
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }
}
