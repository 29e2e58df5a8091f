/*
 * Client-only holder with a private constructor so it is never instantiated; register hooks a
 * lambda into the client command event, and that lambda leaves the dispatcher untouched.
 */
package cn.dalsatia.ordertocook.command;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

/**
 * 客户端命令入口。目前只注册一个空的命令回调。
 */
@Environment(EnvType.CLIENT)
public final class ModClientCommands {
	private ModClientCommands() {
	}

	public static void register() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
		});
	}
}
