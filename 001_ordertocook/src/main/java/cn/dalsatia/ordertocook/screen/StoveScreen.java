/*
 * Draws the stove background, then a flame overlay and an arrow overlay whose sizes come from
 * StoveScreenHandler. render draws the screen, then tooltips.
 */
package cn.dalsatia.ordertocook.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class StoveScreen extends class_465<StoveScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("ordertocook", "textures/gui/stove.png");

    public StoveScreen(StoveScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = this.field_2776;
        int y = this.field_2800;
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);
        // Flame above the fuel slot grows upward with the remaining burn (0–13); the arrow
        // between inputs and outputs grows right with the shared cook progress (0–24).
        int lit = this.field_2797.litProgress();
        if (lit > 0) {
            // Example: with lit = 5, the part drawn starts 8 px lower and at texture v 8, with
            // height 6, so the flame's bottom rows show and its top edge rises as lit grows. With
            // lit = 13, drawing starts at v 0 with height 14, the full icon.
            context.method_25302(TEXTURE, x + 56, y + 36 + 13 - lit, 176, 13 - lit, 14, lit + 1);
        }
        int cook = this.field_2797.cookProgress(0);
        if (cook > 0) {
            // Example: with cook = 12, the left 12 px of the 24 px arrow at texture (176, 14) are
            // drawn.
            context.method_25302(TEXTURE, x + 91, y + 35, 176, 14, cook, 17);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips are drawn after everything else so they sit on top.
        this.method_2380(context, mouseX, mouseY);
    }
}
