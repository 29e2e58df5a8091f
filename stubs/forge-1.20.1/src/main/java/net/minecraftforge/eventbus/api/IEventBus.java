// Plain stand-in for Forge's IEventBus, here the bus itself.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
  private record Listener(Class<?> type, Method method, Object target) {}
  private final List<Listener> listeners = new ArrayList<>();
  public void register(Object target) {
    boolean statics = target instanceof Class<?>;
    for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods())
      if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics)
        listeners.add(new Listener(m.getParameterTypes()[0], m, statics ? null : target));
  }
  public boolean post(Event event) {
    // Registration order only, stopping at cancel; Forge sorts by priority and lets
    // receiveCanceled listeners see canceled events.
    for (Listener l : List.copyOf(listeners)) {
      if (event.isCanceled()) break;
      if (!l.type.isInstance(event)) continue;
      try {
        l.method.invoke(l.target, event);
      } catch (InvocationTargetException e) {
        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }
    }
    return event.isCanceled();
  }
}
