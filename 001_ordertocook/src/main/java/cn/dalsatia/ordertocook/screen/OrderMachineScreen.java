/*
 * Builds the screen from the synced values in OrderMachineScreenHandler. method_25426 places three
 * buttons in a column right of the background. Upgrade and toggle pass ids 1 and 2 to method_2900
 * along with the handler's field_7763. Rank sends a PrestigeQueryC2SPayload and sets a flag, after
 * which the render pass draws ModClientNetworking's stored prestige below the button. The oc$
 * methods expose layout fields and fixed rename answers to outside code.
 */
package cn.dalsatia.ordertocook.screen;

import cn.dalsatia.ordertocook.network.ModClientNetworking;
import cn.dalsatia.ordertocook.network.PrestigeQueryC2SPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_768;

/**
 * Order machine screen: five order slots, the progress toward the next order, level and on/off.
 * The side buttons sit where OrderToCookJeiPlugin expects them: upgrade, toggle, then rank after a
 * wider gap; the prestige answer is shown in the row below rank.
 */
@Environment(EnvType.CLIENT)
public class OrderMachineScreen extends class_465<OrderMachineScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("ordertocook", "textures/gui/order_machine.png");
    private static final int BTN_W = 60;
    private static final int BTN_H = 20;
    private static final int SPACING = 4;
    private static final int BAR_WIDTH = 160;

    /**
     * This is false until rank is clicked. method_25426 does not reset it, so the prestige line
     * stays on if the screen is laid out again.
     */
    private boolean prestigeRequested;
    private int prestigeX;
    private int prestigeY;

    public OrderMachineScreen(OrderMachineScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Left edge of the button column, 8 px right of the background.
        int bx = this.field_2776 + this.field_2792 + 8;
        int by = this.field_2800 + 20;
        int toggleY = by + (BTN_H + SPACING);
        // Example: with field_2800 = 50, by = 70, toggleY = 94 and rankY = 94 + round(20 × 1.5) =
        // 124. This gives rank a 30 px step instead of the 24 px one between upgrade and toggle.
        int rankY = toggleY + (int) Math.round(BTN_H * 1.5);
        addButton("upgrade", bx, by, button -> clickButton(1));
        addButton("toggle", bx, toggleY, button -> clickButton(2));
        addButton("rank", bx, rankY, button -> {
            ClientPlayNetworking.send(new PrestigeQueryC2SPayload());
            this.prestigeRequested = true;
        });
        this.prestigeX = bx;
        // Continuing the example: 124 + 20 + 4 + 6 = 154. That is the baseline y of the prestige
        // text, in screen coordinates.
        this.prestigeY = rankY + BTN_H + SPACING + 6;
    }

    private void addButton(String key, int x, int y, class_4185.class_4241 action) {
        // Each label is a translation key: the prefix plus the button's key.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("screen.ordertocook.order_machine." + key), action)
                .method_46434(x, y, BTN_W, BTN_H).method_46431());
    }

    private void clickButton(int id) {
        // When either reference is null, the click does nothing.
        if (this.field_22787 != null && this.field_22787.field_1761 != null) {
            this.field_22787.field_1761.method_2900(this.field_2797.field_7763, id);
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The whole background comes from the texture's top-left corner.
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
        // Progress bar under the slots: ticks counted so far out of cooldown seconds × 20.
        int width = Math.min(BAR_WIDTH, this.field_2797.getProgress() * BAR_WIDTH / (this.field_2797.getCooldownSeconds() * 20));
        if (width > 0) {
            // The bar's image is the 5 px strip directly below the background area in the texture,
            // at v = field_2779.
            context.method_25302(TEXTURE, this.field_2776 + 8, this.field_2800 + 56, 0, this.field_2779, width, 5);
        }
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        super.method_2388(context, mouseX, mouseY);
        // Level is drawn at (8, 22) and on/off at (120, 22), without shadow and relative to the
        // background's top-left corner.
        context.method_51439(this.field_22793, class_2561.method_43469("screen.ordertocook.order_machine.level", this.field_2797.getLevel()), 8, 22, 0x404040, false);
        context.method_51439(this.field_22793, class_2561.method_43471(this.field_2797.isActive() ? "screen.ordertocook.order_machine.on" : "screen.ordertocook.order_machine.off"), 120, 22, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        if (this.prestigeRequested) {
            // The text shows the last value stored, which is 0 before any answer arrives, or an
            // older answer until a new one comes in.
            context.method_51439(this.field_22793, class_2561.method_43469("screen.ordertocook.order_machine.prestige", ModClientNetworking.getLastPrestige()), this.prestigeX, this.prestigeY, 0xFFFFFF, true);
        }
        // Tooltips are drawn last, so they cover the prestige text.
        this.method_2380(context, mouseX, mouseY);
    }

    /**
     * These getters expose the layout fields; BoardScreen uses the same oc$ names.
     */
    public int oc$getGuiLeft() {
        return this.field_2776;
    }

    public int oc$getGuiTop() {
        return this.field_2800;
    }

    public int oc$getBackgroundWidth() {
        return this.field_2792;
    }

    // This code has no route that renames a machine, so there is never a rename field.
    public boolean oc$isRenaming() {
        return false;
    }

    public class_768 oc$getRenameFieldRect() {
        // Null means there is no such area, which matches oc$isRenaming always being false.
        return null;
    }

    public class_768 oc$getConfirmRect() {
        return null;
    }

    public class_768 oc$getCancelRect() {
        return null;
    }
}
