// Plain stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;

public final class DataResult<R> {
  private final R result;
  private final String error;
  private DataResult(R result, String error) { this.result = result; this.error = error; }
  public static <R> DataResult<R> success(R r) { return new DataResult<>(r, null); }
  public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }
  /**
   * allowPartial is ignored, since no partial result is kept here; an error always reaches onError
   * and then throws.
   */
  public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
    if (error == null) return result;
    onError.accept(error);
    throw new RuntimeException(error);
  }
  public Optional<R> resultOrPartial(Consumer<String> onError) {
    if (error != null) onError.accept(error);
    return Optional.ofNullable(result);
  }
}
