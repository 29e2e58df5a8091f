// Plain stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
  public static class MouseScrollingEvent extends InputEvent {
    private final double delta;
    public MouseScrollingEvent(double delta) { this.delta = delta; }
    public double getScrollDelta() { return delta; }
  }
}
