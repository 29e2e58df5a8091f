/*
 * Registers one creative-mode tab named prefab_tab in the prefab namespace. The tab is titled by
 * the itemGroup.prefab translation key, shows a structure selector as its icon, and lists six of
 * the mod's items.
 */
package com.drameto.star.prefab.item;

import com.drameto.star.prefab.Prefab;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "prefab");

    /**
     * Every Prefab get call sits inside a lambda, so the items are looked up only when those
     * lambdas are invoked, not when this class is initialised. Items appear in the tab in the
     * order they are passed to output.
     */
    public static final RegistryObject<CreativeModeTab> PREFAB_TAB = CREATIVE_MODE_TABS.register("prefab_tab", () -> CreativeModeTab.builder()
            // 设置创建模式页面的标题
            .m_257941_(Component.m_237115_("itemGroup.prefab"))
            // 设置图标，这里使用 STRUCTURE_SELECTOR 作为图标
            .m_257737_(() -> new ItemStack(Prefab.STRUCTURE_SELECTOR.get()))
            // 添加显示的物品
            .m_257501_((parameters, output) -> {
                // 添加 STRUCTURE_SELECTOR 物品
                output.m_246326_(Prefab.STRUCTURE_SELECTOR.get());
                // 添加 STRUCTURE_SPAWNER 物品
                output.m_246326_(Prefab.STRUCTURE_SPAWNER.get());
                //添加 STRUCTURE_GENERATE 物品
                output.m_246326_(Prefab.STRUCTURE_GENERATE.get());
                // 添加 STRUCTURE_BROWSER 物品
                output.m_246326_(Prefab.STRUCTURE_BROWSER.get());
                // 添加 LIGHT_BLOCK_ITEM 物品
                output.m_246326_(Prefab.LIGHT_BLOCK_ITEM.get());
                // 添加 CONTROLLER_BLOCK_ITEM 物品
                output.m_246326_(Prefab.CONTROLLER_BLOCK_ITEM.get());
            })
            .m_257652_());
}
