/*
 * Registers the three menu types under the prefab namespace through one DeferredRegister. Each
 * type is built with IForgeMenuType.create from the menu's buffer constructor, which is how the
 * client rebuilds a menu from the extra data GuiUtils writes when opening it. The RegistryObject
 * values resolve only after the register has fired, and menu constructors such as
 * StructureBrowserMenu call get() on them, so no menu can be built before registration.
 */
package com.drameto.star.prefab.gui;

import com.drameto.star.prefab.gui.structurebrowser.StructureBrowserMenu;
import com.drameto.star.prefab.gui.structuregenerate.StructureGenerateMenu;
import com.drameto.star.prefab.gui.textinput.TextInputMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "prefab");

    public static final RegistryObject<MenuType<TextInputMenu>> TEXT_INPUT_MENU =
            MENUS.register("text_input_menu", () -> IForgeMenuType.create(TextInputMenu::new));

    public static final RegistryObject<MenuType<StructureGenerateMenu>> STRUCTURE_GENERATE_MENU =
            MENUS.register("structure_generate_menu", () -> IForgeMenuType.create(StructureGenerateMenu::new));

    public static final RegistryObject<MenuType<StructureBrowserMenu>> STRUCTURE_BROWSER_MENU =
            MENUS.register("structure_browser_menu", () -> IForgeMenuType.create(StructureBrowserMenu::new));
}
