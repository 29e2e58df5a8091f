// Plain stand-in for Minecraft's Holder.
package net.minecraft.core;

public interface Holder<T> {
  T get();
  class Reference<T> implements Holder<T> {
    private final T value;
    public Reference(T value) { this.value = value; }
    public T get() { return value; }
  }
}
