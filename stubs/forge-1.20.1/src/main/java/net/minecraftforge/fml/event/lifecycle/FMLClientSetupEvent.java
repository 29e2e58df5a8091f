// Plain stand-in for Forge's FMLClientSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
  public final List<Runnable> work = new ArrayList<>();
  /**
   * Returns void; Forge returns CompletableFuture.
   */
  public void enqueueWork(Runnable r) { work.add(r); }
}
