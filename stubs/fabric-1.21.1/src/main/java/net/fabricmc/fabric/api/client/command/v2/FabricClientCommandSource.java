// Plain stand-in for Fabric API's FabricClientCommandSource: the parts' commands use none of its members.
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
}
