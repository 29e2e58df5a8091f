// Plain stand-in for GeckoLib's AnimationController: asks its handler each frame which animation plays.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;
    private boolean restart;

    /**
     * The animatable and transitionTicks are ignored, while GeckoLib blends between animations
     * over transitionTicks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public void forceAnimationReset() {
        restart = true;
    }

    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }

    // One frame: the handler decides; STOP leaves nothing playing.
    String process() {
        restart = false;
        if (handler.handle(new AnimationState<>(this)) == PlayState.STOP) {
            animation = null;
        }
        return name + "=" + (animation == null ? "stopped" : animation + (restart ? " (from start)" : ""));
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
