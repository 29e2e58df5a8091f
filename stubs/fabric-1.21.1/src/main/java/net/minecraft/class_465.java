// Plain stand-in for Minecraft's HandledScreen (class_465): only what the parts call; clicks go to the interaction manager.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected final class_2561 field_29347;
    protected int field_2792 = 176, field_2779 = 166;
    protected int field_25267 = 8, field_25268 = 6, field_25269 = 8, field_25270;
    protected int field_2776, field_2800;
    protected class_1735 field_2787;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        field_2797 = handler;
        field_29347 = class_2561.method_43471("container.inventory");
        field_25270 = field_2779 - 94;
    }

    public T method_17577() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    // Background (through the screen's render), widgets, slots and labels relative to the panel's corner, then the stack on the cursor.
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0);
        for (class_1735 slot : field_2797.field_7761) {
            method_2385(context, slot);
        }
        // No hover highlight is drawn over this slot, unlike Minecraft.
        field_2787 = method_2386(mouseX, mouseY);
        method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
        class_1799 cursor = field_2797.method_34255();
        context.method_51427(cursor, mouseX - 8, mouseY - 8);
        context.method_51431(field_22793, cursor, mouseX - 8, mouseY - 8);
    }

    protected void method_2385(class_332 context, class_1735 slot) {
        // An empty slot shows no background icon here, unlike Minecraft.
        context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
        context.method_51431(field_22793, slot.method_7677(), slot.field_7873, slot.field_7872);
    }

    protected void method_2380(class_332 context, int x, int y) {
        if (field_2787 != null && field_2787.method_7681() && field_2797.method_34255().method_7960()) {
            class_1799 stack = field_2787.method_7677();
            context.method_51434(field_22793, stack.method_7950(class_1792.class_9635.method_59528(field_22787.field_1687), field_22787.field_1724, class_1836.field_41070), x, y);
        }
    }

    protected class_1735 method_2386(double x, double y) {
        for (class_1735 slot : field_2797.field_7761) {
            double sx = x - field_2776 - slot.field_7873, sy = y - field_2800 - slot.field_7872;
            if (sx >= -1 && sy >= -1 && sx < 17 && sy < 17) {
                return slot;
            }
        }
        return null;
    }

    // A widget takes the click first; else the slot under the mouse is clicked (the console's shift command does shift-clicks).
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        class_1735 slot = method_2386(mouseX, mouseY);
        // A click on no slot does nothing here; Minecraft throws the cursor stack out when the
        // click lands outside the panel.
        if (slot == null) {
            return false;
        }
        // Always a pickup action: unlike Minecraft, there are no drags, double clicks,
        // middle-click copies or shift quick moves here.
        field_22787.field_1761.method_2906(field_2797.field_7763, slot.field_7874, button, class_1713.field_7790, field_22787.field_1724);
        return true;
    }
}
