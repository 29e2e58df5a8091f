/*
 * Client screen for a refrigerator container whose slots can hold more items than the stack limit
 * shown on the item. The constructor sizes the panel from the handler's row count, and
 * method_25426 adds a sort button that sends SORT_BUTTON_ID to the server. When drawing,
 * method_2385 draws oversized stacks with their count hidden, and method_25394 then draws the
 * handler's actual counts above the items. renderSortIcon draws the button's texture, because the
 * button itself has no label.
 */
package cn.dalsatia.ordertocook.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

@Environment(EnvType.CLIENT)
public class RefrigeratorScreen extends class_465<RefrigeratorScreenHandler> {
    private static final class_2960 BG_TEXTURE = class_2960.method_60656("textures/gui/container/generic_54.png");
    private static final class_2960 SORT_TEXTURE =
            class_2960.method_60655("ordertocook", "textures/gui/refrigerator_sort.png");
    private static final class_2960 SORT_HOVER_TEXTURE =
            class_2960.method_60655("ordertocook", "textures/gui/refrigerator_sort_hover.png");

    private static final int SORT_TEXTURE_SIZE = 16;
    private static final int SORT_BUTTON_SIZE = 12;

    private final int rows;
    private class_4185 sortButton;

    public RefrigeratorScreen(RefrigeratorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.rows = handler.rows();
        // Height grows 18 pixels per row, so 6 rows give 114 + 108 = 222.
        this.field_2779 = 114 + this.rows * 18;
        // Sits 94 pixels above the bottom, so 222 gives 128.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The empty text leaves the icon drawn by renderSortIcon as the only visible content. Both
        // null checks skip the click instead of throwing.
        this.sortButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, RefrigeratorScreenHandler.SORT_BUTTON_ID);
            }
        }).method_46434(this.field_2776 + (this.field_2792 - SORT_BUTTON_SIZE) / 2, this.field_2800 + 5, SORT_BUTTON_SIZE, SORT_BUTTON_SIZE).method_46431());
        this.sortButton.method_25350(0f);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, BG_TEXTURE);

        int x = (this.field_22789 - this.field_2792) / 2;
        // Both offsets center the panel in the window.
        int y = (this.field_22790 - this.field_2779) / 2;

        // The upper slice covers rows*18+17 pixels starting at v=0. The lower 96-pixel slice, from
        // v=126, starts right beneath it, so any row count joins into one panel.
        context.method_25302(BG_TEXTURE, x, y, 0, 0, this.field_2792, this.rows * 18 + 17);
        context.method_25302(BG_TEXTURE, x, y + this.rows * 18 + 17, 0, 126, this.field_2792, 96);
    }

    @Override
    protected void method_2385(class_332 context, class_1735 slot) {
        // Only indices below containerSlotCount have a tracked count. Other slots get 0, which
        // never takes the oversized branch.
        int actualCount = slot.field_7874 < this.field_2797.containerSlotCount()
                ? this.field_2797.actualCount(slot.field_7874)
                : 0;
        if (slot.method_7681() && actualCount > slot.method_7677().method_7914()) {
            // Draw the item without the vanilla count; the real count is drawn on top in method_25394
            class_1799 stack = slot.method_7677();
            // The finally block restores this count even if drawing throws, so the real stack is
            // never left at 1.
            int originalCount = stack.method_7947();
            try {
                stack.method_7939(1);
                super.method_2385(context, slot);
            } finally {
                stack.method_7939(originalCount);
            }
            return;
        }
        super.method_2385(context, slot);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        renderSortIcon(context);
        if (sortButton != null && sortButton.field_22764 && sortButton.method_49606()) {
            context.method_51434(this.field_22793, List.of(class_2561.method_43471("screen.ordertocook.refrigerator.sort_tooltip")), mouseX, mouseY);
        }

        // Text drawn after this goes on top of the items already rendered.
        context.method_51452();
        context.method_51448().method_22903();
        // Raising z by 300 puts the counts in front of the item models.
        context.method_51448().method_46416(0.0F, 0.0F, 300.0F);

        // Counts are drawn only for oversized stacks, matching the branch in method_2385.
        for (class_1735 slot : this.field_2797.field_7761) {
            if (slot.field_7874 >= this.field_2797.containerSlotCount()) {
                continue;
            }

            int actualCount = this.field_2797.actualCount(slot.field_7874);
            if (slot.method_7681() && actualCount > slot.method_7677().method_7914()) {
                String text = String.valueOf(actualCount);
                context.method_51433(
                        this.field_22793,
                        text,
                        this.field_2776 + slot.field_7873 + 19 - 2 - this.field_22793.method_1727(text),
                        this.field_2800 + slot.field_7872 + 6 + 3,
                        0xFFFFFF,
                        true
                );
            }
        }

        context.method_51448().method_22909();
        // Runs after the pop, so it is not lifted by the 300 offset.
        this.method_2380(context, mouseX, mouseY);
    }

    private void renderSortIcon(class_332 context) {
        if (sortButton == null || !sortButton.field_22764) {
            return;
        }

        // Scaling the 16-pixel texture by 0.75 gives 12 pixels, matching SORT_BUTTON_SIZE.
        float scale = 0.75f;
        context.method_51448().method_22903();
        context.method_51448().method_46416(sortButton.method_46426(), sortButton.method_46427(), 0.0F);
        context.method_51448().method_22905(scale, scale, 1.0F);
        context.method_25290(SORT_TEXTURE, 0, 0, 0f, 0f, SORT_TEXTURE_SIZE, SORT_TEXTURE_SIZE, SORT_TEXTURE_SIZE, SORT_TEXTURE_SIZE);
        // The hover texture is drawn over the base texture, not in its place.
        if (sortButton.method_49606()) {
            context.method_25290(SORT_HOVER_TEXTURE, 0, 0, 0f, 0f, SORT_TEXTURE_SIZE, SORT_TEXTURE_SIZE, SORT_TEXTURE_SIZE, SORT_TEXTURE_SIZE);
        }
        context.method_51448().method_22909();
    }
}
