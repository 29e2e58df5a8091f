// Plain stand-in for Minecraft's NamedScreenHandlerFactory (class_3908): only what the parts call.
package net.minecraft;

public interface class_3908 {
	class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);

	class_2561 method_5476();
}
