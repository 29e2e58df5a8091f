/*
 * Client-side setup that runs once when the client initializes. It links each mod screen handler
 * type to the screen class that displays it, and each mod block entity type to a renderer. It then
 * registers the customer entity renderer, the washing table world renderer hook, the client packet
 * receivers and the client commands.
 */
package cn.dalsatia.ordertocook.client;

import cn.dalsatia.ordertocook.client.renderer.CustomerEntityRenderer;
import cn.dalsatia.ordertocook.client.renderer.DishwasherGeoModel;
import cn.dalsatia.ordertocook.client.renderer.OrderMachineGeoModel;
import cn.dalsatia.ordertocook.client.renderer.RefrigeratorRenderer;
import cn.dalsatia.ordertocook.client.renderer.StoveRenderer;
import cn.dalsatia.ordertocook.client.renderer.TakeoutBagPlacedRenderer;
import cn.dalsatia.ordertocook.client.renderer.WashingTableWaterWorldRenderer;
import cn.dalsatia.ordertocook.command.ModClientCommands;
import cn.dalsatia.ordertocook.network.ModClientNetworking;
import cn.dalsatia.ordertocook.registry.ModBlockEntities;
import cn.dalsatia.ordertocook.registry.ModEntities;
import cn.dalsatia.ordertocook.registry.ModScreenHandlers;
import cn.dalsatia.ordertocook.screen.OrderMachineScreen;
import cn.dalsatia.ordertocook.screen.RefrigeratorScreen;
import cn.dalsatia.ordertocook.screen.StoveScreen;
import cn.dalsatia.ordertocook.screen.TakeoutBoxScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Fabric's Environment annotation marks this whole class as client-only.
 */
@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("ordertocook");

	@Override
	public void onInitializeClient() {
		class_3929.method_17542(ModScreenHandlers.ORDER_MACHINE_SCREEN_HANDLER, OrderMachineScreen::new);
		class_3929.method_17542(ModScreenHandlers.TAKEOUT_BOX_SCREEN_HANDLER, TakeoutBoxScreen::new);
		// Both refrigerator handler types open the same RefrigeratorScreen, so that screen has to
		// work with either half's handler.
		class_3929.method_17542(ModScreenHandlers.REFRIGERATOR_UPPER, RefrigeratorScreen::new);
		class_3929.method_17542(ModScreenHandlers.REFRIGERATOR_LOWER, RefrigeratorScreen::new);
		class_3929.method_17542(ModScreenHandlers.STOVE, StoveScreen::new);
		// Each factory ignores its context argument and builds a new renderer on every call.
		class_5616.method_32144(ModBlockEntities.STOVE, context -> new StoveRenderer());
		class_5616.method_32144(ModBlockEntities.REFRIGERATOR, context -> new RefrigeratorRenderer());
		class_5616.method_32144(ModBlockEntities.TAKEOUT_BAG, context -> new TakeoutBagPlacedRenderer());
		// The dishwasher and the order machine have no renderer class of their own; GeckoLib's
		// generic GeoBlockRenderer draws them from their geo models.
		class_5616.method_32144(ModBlockEntities.DISHWASHER, context -> new GeoBlockRenderer<>(new DishwasherGeoModel()));
		class_5616.method_32144(ModBlockEntities.ORDER_MACHINE, context -> new GeoBlockRenderer<>(new OrderMachineGeoModel()));
		// Unlike the block renderers above, the constructor reference passes the factory context
		// to the customer renderer.
		EntityRendererRegistry.register(ModEntities.CUSTOMER, CustomerEntityRenderer::new);
		WashingTableWaterWorldRenderer.register();
		// Receivers are registered during client setup so that packets arriving later already have
		// a handler.
		ModClientNetworking.registerClientReceivers();
		ModClientCommands.register();
	}
}
