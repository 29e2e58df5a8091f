// Plain stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's register methods.
 */
public class RegisterEvent extends Event {
  final IForgeRegistry<?> registry;
  public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }
}
