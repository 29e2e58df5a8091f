/*
 * Draws the takeout box background plus two buttons that send button ids to the handler. The
 * handler decides what each id does with the slots. render then adds tooltips.
 */
package cn.dalsatia.ordertocook.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class TakeoutBoxScreen extends class_465<TakeoutBoxScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("ordertocook", "textures/gui/takeout_box.png");

    public TakeoutBoxScreen(TakeoutBoxScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Between the order slot (x 44) and the result slot (x 116): button 0 packs, 1 plates.
        addButton("screen.ordertocook.takeout_box.pack", 0, 24);
        // Tops at 24 and 44 with 16 px height leave a 4 px gap between the two buttons.
        addButton("screen.ordertocook.takeout_box.plate", 1, 44);
    }

    private void addButton(String key, int id, int top) {
        this.method_37063(class_4185.method_46430(class_2561.method_43471(key), button -> {
            // When either reference is null, the click does nothing.
            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, id);
            }
        }).method_46434(this.field_2776 + 66, this.field_2800 + top, 44, 16).method_46431());
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips are drawn after the screen so they sit on top.
        this.method_2380(context, mouseX, mouseY);
    }
}
