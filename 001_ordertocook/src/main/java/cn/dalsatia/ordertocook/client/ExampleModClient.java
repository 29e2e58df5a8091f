package cn.dalsatia.ordertocook.client;

import cn.dalsatia.ordertocook.command.ModClientCommands;
import cn.dalsatia.ordertocook.network.ModClientNetworking;
import cn.dalsatia.ordertocook.registry.ModScreenHandlers;
import cn.dalsatia.ordertocook.screen.OrderMachineScreen;
import cn.dalsatia.ordertocook.screen.TakeoutBoxScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-only under Fabric, so the screen classes referenced here are not loaded on a dedicated
 * server.
 */
@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("ordertocook");

	@Override
	public void onInitializeClient() {
		class_3929.method_17542(ModScreenHandlers.ORDER_MACHINE_SCREEN_HANDLER, OrderMachineScreen::new);
		class_3929.method_17542(ModScreenHandlers.TAKEOUT_BOX_SCREEN_HANDLER, TakeoutBoxScreen::new);
		// Receivers are registered during client initialization so they exist before any server
		// packet can arrive.
		ModClientNetworking.registerClientReceivers();
		ModClientCommands.register();
	}
}
