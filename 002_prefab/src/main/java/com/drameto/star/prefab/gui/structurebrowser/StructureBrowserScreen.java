/*
 * Shows the names from StructureBrowserMenu as a searchable, scrollable list on the left and a
 * preview of the selected structure on the right, drawn by RenderBlocksGuiUtils. The render,
 * click, drag and wheel handlers each recompute the list geometry from the same constants. They
 * all read filteredNames(), which also resets scrollOffset whenever the query changes. Clicking a
 * row sets selectedName, resets the preview pose and builds the preview cache. Confirm then sends
 * the name with ModPacketHandler and closes the screen. The pose fields change when dragging or
 * scrolling over the preview square.
 */
package com.drameto.star.prefab.gui.structurebrowser;

import com.drameto.star.prefab.network.ModPacketHandler;
import com.drameto.star.prefab.utils.I18n;
import com.drameto.star.prefab.utils.RenderBlocksGuiUtils;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

public class StructureBrowserScreen extends AbstractContainerScreen<StructureBrowserMenu> {

    private static final String ITEM = "item";
    private static final ResourceLocation TEXTURE =
            ResourceLocation.parse("textures/gui/demo_background.png");

    // Layout constants
    private static final int LIST_W  = 160;
    /**
     * LIST_H includes the search box, leaving 140 - 14 - 2 = 124 pixels for rows, just under seven
     * rows of ITEM_H.
     */
    private static final int LIST_H  = 140;
    private static final int ITEM_H  = 18;
    private static final int SEARCH_H = 14;
    private static final int SCROLL_W = 6;

    /**
     * Null means no selection: confirm stays inactive and no preview is drawn.
     */
    private String selectedName = null;
    private Button confirmButton;
    private EditBox searchBox;

    /**
     * Pixels the rows are shifted up, from 0 to the row total minus the visible height.
     */
    private int scrollOffset = 0;
    private boolean scrollbarDragging = false;
    /**
     * Starts empty, so an empty search box never counts as a change and never resets the scroll.
     */
    private String lastQuery = "";

    /**
     * Default preview pose, restored each time a row is clicked.
     */
    private float previewRotX = 30f;
    private float previewRotY = 45f;
    private float previewScale = 1f;
    private float previewOffX = 0f;
    private float previewOffY = 0f;

    public StructureBrowserScreen(StructureBrowserMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // These sizes center the panel in init and place the confirm button along its bottom edge.
        this.f_97726_  = 380;
        this.f_97727_ = 200;
    }

    /**
     * Matches case-insensitively by substring, and an empty query returns the menu's own list.
     * Before init the search box is null and the full list comes back. Because the render pass
     * calls this every frame, typing a new query drops scrollOffset to 0 on the next frame.
     */
    private List<String> filteredNames() {
        String q = searchBox == null ? "" : searchBox.m_94155_().toLowerCase();
        if (!q.equals(lastQuery)) { lastQuery = q; scrollOffset = 0; }
        return q.isEmpty() ? f_97732_.getStructureNames()
                : f_97732_.getStructureNames().stream()
                .filter(n -> n.toLowerCase().contains(q))
                .collect(Collectors.toList());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centers the panel: with 854 for f_96543_, the left edge is (854 - 380) / 2 = 237.
        f_97735_ = (f_96543_  - f_97726_)  / 2;
        f_97736_  = (f_96544_ - f_97727_) / 2;
        // Running init again sends the scroll back to the top while selectedName is kept.
        scrollOffset = 0;

        int lx = f_97735_ + 10;
        int ly = f_97736_  + 20;

        searchBox = new EditBox(f_96547_, lx, ly, LIST_W, SEARCH_H, Component.m_237119_());
        // Queries are capped at 64 characters.
        searchBox.m_94199_(64);
        searchBox.m_257771_(I18n.get("gui", "structure_browser.search_hint"));
        m_142416_(searchBox);

        // The handler checks selectedName itself, so a press with nothing selected sends nothing.
        confirmButton = m_142416_(Button.m_253074_(CommonComponents.f_130655_, btn -> {
            if (selectedName != null) { ModPacketHandler.sendSelectStructure(selectedName); m_7379_(); }
        }).m_252987_(f_97735_ + f_97726_ / 2 - 40, f_97736_ + f_97727_ - 25, 80, 20).m_253136_());
        // Active only while a row is selected, also when the screen is initialised again.
        confirmButton.f_93623_ = selectedName != null;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While the search box takes input, keys other than Escape stay with it, so the inventory
        // key types into the query instead of closing the browser.
        if (searchBox.m_7933_(keyCode, scanCode, modifiers) || keyCode != GLFW.GLFW_KEY_ESCAPE && searchBox.m_94204_()) {
            return true;
        }
        // Escape, and any key while the box is unfocused, goes to the container screen's own
        // handling.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics g, int mx, int my, float pt) {
        // Order matters: the backdrop first, then the panel and title from the superclass, then
        // the list and preview on top.
        m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        renderList(g, mx, my);
        if (selectedName != null) {
            // This 150-pixel square at +210, +20 must match the hit tests in the drag and wheel
            // handlers and the dark fill in the background pass.
            int px = f_97735_ + 210, py = f_97736_ + 20, pw = 150, ph = 150;
            RenderBlocksGuiUtils.renderGuiPreview(px, py, pw, ph,
                    previewRotX, previewRotY, previewScale, previewOffX, previewOffY);
        }
    }

    private void renderList(GuiGraphics g, int mx, int my) {
        int lx = f_97735_ + 10;
        // Rows start 2 pixels under the search box, at top + 36, and are 160 - 6 - 1 = 153 wide,
        // leaving a column for the scrollbar.
        int ly = f_97736_  + 20 + SEARCH_H + 2;
        int listH = LIST_H - SEARCH_H - 2;
        int itemW  = LIST_W - SCROLL_W - 1;
        List<String> names = filteredNames();

        g.m_280588_(lx, ly, lx + itemW, ly + listH);
        for (int i = 0; i < names.size(); i++) {
            // Row top on screen; rows wholly outside the list area are skipped. With scrollOffset
            // 20, row 0 ends at ly - 2 and is skipped, while row 1 starts at ly - 2 and is drawn
            // in part.
            int iy = ly + i * ITEM_H - scrollOffset;
            if (iy + ITEM_H <= ly || iy >= ly + listH) continue;
            // Selection is matched by name, so it survives filtering; if the selected name is
            // filtered out, no row is highlighted but the preview and confirm stay.
            boolean sel = names.get(i).equals(selectedName);
            boolean hov = mx >= lx && mx < lx + itemW && my >= iy && my < iy + ITEM_H;
            if (sel) g.m_280509_(lx, iy, lx + itemW, iy + ITEM_H, 0x80AAAAFF);
            else if (hov) g.m_280509_(lx, iy, lx + itemW, iy + ITEM_H, 0x40FFFFFF);
            // The label is the I18n text for the name in the item category, while selection and
            // the packet use the raw name.
            g.m_280056_(f_96547_, I18n.get(ITEM, names.get(i)).getString(), lx + 4, iy + 4, 0xFFFFFF, false);
        }
        g.m_280618_();

        int totalH = names.size() * ITEM_H;
        // The scrollbar appears only when rows overflow, which also keeps maxScroll positive for
        // the division below. With 20 names, totalH is 360, thumbH is max(10, 124 * 124 / 360) =
        // 42 and maxScroll is 236. A scrollOffset of 118 then puts the thumb at ly + 118 * 82 /
        // 236 = ly + 41.
        if (totalH > listH) {
            int sx = lx + itemW + 1;
            g.m_280509_(sx, ly, sx + SCROLL_W, ly + listH, 0x40FFFFFF);
            int thumbH = Math.max(10, listH * listH / totalH);
            int maxScroll = totalH - listH;
            int thumbY = ly + (int)((long) scrollOffset * (listH - thumbH) / maxScroll);
            g.m_280509_(sx, thumbY, sx + SCROLL_W, thumbY + thumbH, 0xCCFFFFFF);
        }
    }

    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        // Same geometry as renderList; the two must change together.
        int lx = f_97735_ + 10;
        int ly = f_97736_  + 20 + SEARCH_H + 2;
        int listH = LIST_H - SEARCH_H - 2;
        int itemW  = LIST_W - SCROLL_W - 1;

        if (mx >= lx && mx < lx + itemW && my >= ly && my < ly + listH) {
            // Row under the pointer: my = ly + 40 with scrollOffset 20 gives 60 / 18 = 3. Clicks
            // below the last row of a short list fall through.
            int idx = (int) ((my - ly + scrollOffset) / ITEM_H);
            List<String> names = filteredNames();
            if (idx >= 0 && idx < names.size()) {
                selectedName = names.get(idx);
                previewRotX = 30f; previewRotY = 45f; previewScale = 1f;
                previewOffX = 0f; previewOffY = 0f;
                confirmButton.f_93623_ = true;
                // The preview cache is rebuilt for the new name before the next render draws it.
                RenderBlocksGuiUtils.buildGuiCache(f_96541_, selectedName);
                return true;
            }
        }

        int sx = lx + itemW + 1;
        // A press in the scrollbar column starts a drag even when no scrollbar is drawn;
        // updateScrollFromMouse then leaves the offset unchanged.
        if (mx >= sx && mx < sx + SCROLL_W && my >= ly && my < ly + listH) {
            scrollbarDragging = true;
            updateScrollFromMouse(my);
            return true;
        }

        return super.m_6375_(mx, my, btn);
    }

    @Override
    public boolean m_7979_(double mx, double my, int btn, double dx, double dy) {
        // Once started, a scrollbar drag follows the pointer even outside the column, until any
        // button is released.
        if (scrollbarDragging) { updateScrollFromMouse(my); return true; }
        int px = f_97735_ + 210, py = f_97736_ + 20;
        if (btn == 0 && mx >= px && mx < px + 150 && my >= py && my < py + 150) {
            // Left-drag rotates the preview, and dividing by previewScale slows rotation when
            // zoomed in. The pitch is held between -90 and 90.
            previewRotY += (float)(dx / previewScale);
            previewRotX = (float) Math.max(-90.0, Math.min(90.0, previewRotX + dy / previewScale));
            return true;
        }
        if (btn == 1 && mx >= px && mx < px + 150 && my >= py && my < py + 150) {
            // Right-drag pans the preview by the raw mouse movement.
            previewOffX += (float) dx; previewOffY += (float) dy; return true;
        }
        return super.m_7979_(mx, my, btn, dx, dy);
    }

    @Override
    public boolean m_6348_(double mx, double my, int btn) {
        scrollbarDragging = false;
        return super.m_6348_(mx, my, btn);
    }

    private void updateScrollFromMouse(double mouseY) {
        int ly = f_97736_ + 20 + SEARCH_H + 2;
        int listH = LIST_H - SEARCH_H - 2;
        List<String> names = filteredNames();
        int totalH = names.size() * ITEM_H;
        if (totalH <= listH) return;
        int thumbH = Math.max(10, listH * listH / totalH);
        int maxScroll = totalH - listH;
        // Centers the thumb on the pointer and clamps the result to 0..maxScroll. With totalH 360,
        // thumbH 42 and maxScroll 236, a pointer at ly + 62 gives (62 - 21) * 236 / 82 = 118.
        scrollOffset = (int) Math.max(0.0, Math.min(maxScroll, (mouseY - ly - thumbH / 2.0) * maxScroll / (listH - thumbH)));
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        int px = f_97735_ + 210, py = f_97736_ + 20;
        if (mx >= px && mx < px + 150 && my >= py && my < py + 150) {
            // Each wheel step multiplies the scale by 1.1 or 0.9, kept between 0.1 and 10.
            previewScale = (float) Math.max(0.1, Math.min(10.0, previewScale * (delta > 0 ? 1.1 : 0.9)));
            return true;
        }
        int lx = f_97735_ + 10, ly = f_97736_ + 20 + SEARCH_H + 2;
        int listH = LIST_H - SEARCH_H - 2;
        // This area includes the scrollbar column. One wheel step moves one row of 18 pixels, and
        // maxScroll is 0 when all rows fit.
        if (mx >= lx && mx < lx + LIST_W && my >= ly && my < ly + listH) {
            int maxScroll = Math.max(0, filteredNames().size() * ITEM_H - listH);
            scrollOffset = (int) Math.max(0.0, Math.min(maxScroll, scrollOffset - delta * ITEM_H));
            return true;
        }
        return super.m_6050_(mx, my, delta);
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics g, float pt, int mx, int my) {
        g.m_280260_(TEXTURE, f_97735_, f_97736_, f_97726_, f_97727_, 4, 248, 166, 0, 0);
        int px = f_97735_ + 210, py = f_97736_ + 20;
        // Dark fill behind the preview, in the same square that render uses.
        g.m_280509_(px, py, px + 150, py + 150, 0xFF111111);
    }

    @Override
    protected void m_280003_(@NotNull GuiGraphics g, int mx, int my) {
        // Only the title is drawn here.
        g.m_280614_(f_96547_, f_96539_, f_97728_, 6, 0x404040, false);
    }
}
