/*
 * Tells JEI which screen areas its ingredient overlay must keep clear on two of the mod's screens,
 * and only logs once the runtime is ready. Each handler rebuilds its rectangles on every call from
 * the screen's current left and top edges and background width, placing a column of buttons just
 * right of the background. The order machine screen also adds its name-entry controls, but only
 * while it is renaming.
 */
package cn.dalsatia.ordertocook.compat.jei;

import cn.dalsatia.ordertocook.screen.BoardScreen;
import cn.dalsatia.ordertocook.screen.OrderMachineScreen;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_768;

@Environment(EnvType.CLIENT)
@JeiPlugin
public class OrderToCookJeiPlugin implements IModPlugin {
    /**
     * JEI identifies the plugin by this id, which getPluginUid returns.
     */
    private static final class_2960 UID = class_2960.method_60655("ordertocook", "jei_plugin");
    /**
     * Logs go to standard output under a fixed prefix, so they can be found in the game log.
     */
    private static void log(String msg) {
        System.out.println("[OrderToCook][JEI] " + msg);
    }

    @Override
    public class_2960 getPluginUid() {
        return UID;
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        log("registerGuiHandlers start");
        // 注册下单机屏幕的额外排斥区，避免与侧栏重叠
        registration.addGuiContainerHandler(OrderMachineScreen.class, new IGuiContainerHandler<OrderMachineScreen>() {
            @Override
            public List<class_768> getGuiExtraAreas(OrderMachineScreen screen) {
                // These positions are read fresh on each call, so the areas follow the screen when
                // it moves or resizes.
                int x = screen.oc$getGuiLeft();
                int y = screen.oc$getGuiTop();
                // 侧栏锚点与布局，应与 OrderMachineScreen 的渲染位置一致
                int bx = x + screen.oc$getBackgroundWidth() + 8; 
                int by = y + 20; 
                int btnW = 60;
                int btnH = 20;
                int spacing = 4;

                // 四个按钮的区域
                int toggleY = by + (btnH + spacing);
                // Rounding 20 × 1.5 gives 30, so with by = y + 20 the toggle is at y + 44, rank at
                // y + 74 and rename at y + 98.
                int rankY = toggleY + (int) Math.round(btnH * 1.5);        // 多一行空白与大间距
                int renameY = rankY + (btnH + spacing);

                class_768 upgrade = new class_768(bx, by, btnW, btnH);
                class_768 toggle = new class_768(bx, toggleY, btnW, btnH);
                class_768 rank = new class_768(bx, rankY, btnW, btnH);
                class_768 rename = new class_768(bx, renameY, btnW, btnH);

                // A growable list is used because up to three rename rectangles may be appended
                // below.
                ArrayList<class_768> list = new ArrayList<>();
                list.add(upgrade);
                list.add(toggle);
                list.add(rank);
                list.add(rename);

                // 当处于命名模式时，把可见的输入框与按钮区域也加入排斥名单，避免与 JEI 物品栏重叠
                if (screen.oc$isRenaming()) {
                    class_768 rf = screen.oc$getRenameFieldRect();
                    // Any rectangle the screen returns as null is skipped, so only the controls it
                    // reports are excluded.
                    if (rf != null) list.add(rf);
                    class_768 confirm = screen.oc$getConfirmRect();
                    if (confirm != null) list.add(confirm);
                    class_768 cancel = screen.oc$getCancelRect();
                    if (cancel != null) list.add(cancel);
                }

                return list;
            }
        });

        // 注册留言板屏幕的额外排斥区：右侧编辑与排序按钮区域
        registration.addGuiContainerHandler(BoardScreen.class, new IGuiContainerHandler<BoardScreen>() {
            @Override
            public List<class_768> getGuiExtraAreas(BoardScreen screen) {
                int x = screen.oc$getGuiLeft();
                int y = screen.oc$getGuiTop();
                int btnX = x + screen.oc$getBackgroundWidth() + 4;
                int btnY = y + 18;
                int btnW = 56;
                int btnH = 18;
                int spacing = 4;
                class_768 edit = new class_768(btnX, btnY, btnW, btnH);
                // Sort sits one button height plus spacing (22) below edit.
                class_768 sort = new class_768(btnX, btnY + btnH + spacing, btnW, btnH);
                return List.of(edit, sort);
            }
        });
        log("registerGuiHandlers done");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        // JEI 运行时可用时仅记录日志
        log("onRuntimeAvailable: JEI runtime available");
    }
}
