// Plain stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

public interface DynamicOps<T> {
  T createString(String s);
  DataResult<String> getStringValue(T input);
}
