package cn.dalsatia.ordertocook.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Board screen as far as JEI needs it: its position and width. Nothing in this code opens it.
 */
@Environment(EnvType.CLIENT)
public class BoardScreen extends class_465<class_1703> {
    public BoardScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    public int oc$getGuiLeft() {
        return this.field_2776;
    }

    public int oc$getGuiTop() {
        return this.field_2800;
    }

    public int oc$getBackgroundWidth() {
        return this.field_2792;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
