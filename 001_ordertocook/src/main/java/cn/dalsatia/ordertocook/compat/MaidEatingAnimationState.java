/*
 * Tracks a short eating gesture for each maid object on the client. start records the arm side and
 * a nanosecond start time, and sample turns elapsed time into a 0..1 progress, dropping the entry
 * at the first sample at or past 350 ms. All methods are synchronized on the class, and
 * reportFailure logs only the first reflection error it is given.
 */
package cn.dalsatia.ordertocook.compat;

import cn.dalsatia.ordertocook.OrderToCookMod;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class MaidEatingAnimationState {
    private static final long DURATION_NANOS = 350_000_000L;
    /**
     * Weak keys let an entry disappear once its entity is otherwise unreachable, even if it is
     * never sampled again.
     */
    private static final Map<Object, State> STATES = new WeakHashMap<>();
    private static boolean failureReported;

    public static synchronized void start(Object maid, boolean left) {
        STATES.put(maid, new State(left, System.nanoTime()));
    }

    public static synchronized Sample sample(Object maid) {
        State state = STATES.get(maid);
        if (state == null) {
            return null;
        }

        // Example: 175 ms after start gives progress 0.5.
        float progress = (System.nanoTime() - state.startedAt) / (float) DURATION_NANOS;
        if (progress >= 1.0f) {
            STATES.remove(maid);
            return null;
        }
        return new Sample(state.left, Math.max(0.0f, progress));
    }

    public static synchronized void reportFailure(String stage, ReflectiveOperationException exception) {
        if (failureReported) {
            return;
        }
        failureReported = true;
        OrderToCookMod.LOGGER.error("Failed to apply Touhou maid eating animation at {}", stage, exception);
    }

    @Environment(EnvType.CLIENT)
    private record State(boolean left, long startedAt) {
    }

    @Environment(EnvType.CLIENT)
    public record Sample(boolean left, float progress) {
    }
}
