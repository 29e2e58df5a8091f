/*
 * Runs client-only setup on the mod event bus: it loads the selection-box texture and binds each
 * of the three menu types to the screen class that shows it, so opening one of these menus on the
 * client displays the matching screen.
 */
package com.drameto.star.prefab.event;

import com.drameto.star.prefab.Prefab;
import com.drameto.star.prefab.gui.ModMenuTypes;
import com.drameto.star.prefab.gui.structurebrowser.StructureBrowserScreen;
import com.drameto.star.prefab.gui.structuregenerate.StructureGenerateScreen;
import com.drameto.star.prefab.gui.textinput.TextInputScreen;
import com.drameto.star.prefab.utils.RenderBoxUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = Prefab.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModClientEvents.class);

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // 客户端设置时执行
        event.enqueueWork(() -> {
            RenderBoxUtils.initTexture();

            // 初始化菜单
            MenuScreens.m_96206_(ModMenuTypes.TEXT_INPUT_MENU.get(), (menu, inv, title) ->
                    new TextInputScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.STRUCTURE_GENERATE_MENU.get(), (menu, inv, title) ->
                    new StructureGenerateScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.STRUCTURE_BROWSER_MENU.get(), (menu, inv, title) ->
                    new StructureBrowserScreen(menu, inv, title));
        });
    }
}
