/*
 * Registers the mod's blocks, their block items and four structure tool items through deferred
 * registers, then attaches those registers, the creative tabs, the menus and the packet channel
 * when the mod is constructed. The static RegistryObject fields hold only suppliers until the
 * registers are attached to the mod event bus in the constructor, so calling get() on them before
 * registration has run would fail. The block item suppliers call LIGHT_BLOCK.get() and
 * CONTROLLER_BLOCK.get(), which works because Forge registers blocks before items.
 */
package com.drameto.star.prefab;

import com.mojang.logging.LogUtils;
import com.drameto.star.prefab.block.ControllerBlock;
import com.drameto.star.prefab.block.LightBlock;
import com.drameto.star.prefab.gui.ModMenuTypes;
import com.drameto.star.prefab.item.ModCreativeTabs;
import com.drameto.star.prefab.item.StructureBrowserItem;
import com.drameto.star.prefab.item.StructureGenerateItem;
import com.drameto.star.prefab.item.StructureSelectorItem;
import com.drameto.star.prefab.item.StructureSpawnerItem;
import com.drameto.star.prefab.network.ModPacketHandler;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(Prefab.MOD_ID)
public class Prefab {
    // 定义 mod id 在一个公共的地方，所有人都引用这个
    public static final String MOD_ID = "prefab";
    // 使用日志系统（推荐）
    public static final Logger LOGGER = LogUtils.getLogger();

    // 延迟注册（Deferred Register）
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    /**
     * Both registers use MOD_ID as the namespace, so "light_block" and "controller_block" each
     * exist once as a block and once as an item; names only need to be unique within one registry.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);


    // 注册方块
    public static final RegistryObject<Block> LIGHT_BLOCK = BLOCKS.register("light_block",
            () -> new LightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(s -> s.m_61143_(LightBlock.LEVEL)).m_60955_()));
    // 控制器方块
    public static final RegistryObject<Block> CONTROLLER_BLOCK = BLOCKS.register("controller_block",
            () -> new ControllerBlock(BlockBehaviour.Properties.m_284310_().m_60955_()));

    // 方块物品
    public static final RegistryObject<Item> LIGHT_BLOCK_ITEM = ITEMS.register("light_block",
            () -> new BlockItem(LIGHT_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> CONTROLLER_BLOCK_ITEM = ITEMS.register("controller_block",
            () -> new BlockItem(CONTROLLER_BLOCK.get(), new Item.Properties()));

    // 结构选择器
    public static final RegistryObject<Item> STRUCTURE_SELECTOR = ITEMS.register("structure_selector",
            StructureSelectorItem::new);
    // 结构生成器
    public static final RegistryObject<Item> STRUCTURE_SPAWNER = ITEMS.register("structure_spawner",
            StructureSpawnerItem::new);
    // 结构生成器
    public static final RegistryObject<Item> STRUCTURE_GENERATE = ITEMS.register("structure_generate",
            StructureGenerateItem::new);
    // 结构浏览器
    public static final RegistryObject<Item> STRUCTURE_BROWSER = ITEMS.register("structure_browser",
            StructureBrowserItem::new);


    /**
     * Forge passes in the loading context; the registers must be attached here during
     * construction, because the mod event bus fires its registry events only after this point.
     */
    public Prefab(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // 注册延迟注册器到 eventbus
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // The packet channel is set up by a direct call rather than through a bus, so it takes
        // effect immediately during construction.
        ModPacketHandler.register(); // 网络数据包处理器

        // 注册界面
        ModMenuTypes.MENUS.register(modEventBus);

        // 注册本类到 Forge 事件总线
        MinecraftForge.EVENT_BUS.register(this);
    }
}
