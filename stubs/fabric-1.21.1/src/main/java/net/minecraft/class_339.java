// Plain stand-in for Minecraft's ClickableWidget (class_339): only what the parts call.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    protected int field_22760, field_22761, field_22758, field_22759;
    protected class_2561 field_22754;
    public boolean field_22764 = true;
    protected float field_22765 = 1.0F;
    protected boolean field_22762;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
        field_22754 = message;
    }

    @Override
    public int method_46426() {
        return field_22760;
    }

    @Override
    public int method_46427() {
        return field_22761;
    }

    public void method_25350(float alpha) {
        field_22765 = alpha;
    }

    public boolean method_49606() {
        return field_22762;
    }

    private boolean over(double mx, double my) {
        return mx >= field_22760 && my >= field_22761 && mx < field_22760 + field_22758 && my < field_22761 + field_22759;
    }

    // A fully transparent (alpha 0) widget draws nothing.
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Unlike Minecraft's ClickableWidget, which draws nothing while field_22764 is false, this
        // stub ignores that field.
        field_22762 = over(mouseX, mouseY);
        if (field_22765 > 0) {
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, this stub plays no click sound and does not check field_22764 or
        // whether the widget is active.
        if (button != 0 || !over(mouseX, mouseY)) {
            return false;
        }
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public String toString() {
        return "\"" + field_22754.getString() + "\" at " + field_22760 + "," + field_22761 + " " + field_22758 + "x" + field_22759;
    }
}
