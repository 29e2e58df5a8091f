// Plain stand-in for GeckoLib's GeoModel: the model, texture and animation files for an animatable.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }

    // Called each frame after the animations are applied; the stand-in hands no animation state.
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    // What one frame would draw: the files, the playing animations and the hidden bones. As in GeckoLib, a
    // missing model or animation file fails the frame.
    public String describe(T animatable, long instanceId) {
        bones.clear();
        JsonObject geometry = read(getModelResource(animatable)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement bone : geometry.getAsJsonArray("bones")) {
            String name = bone.getAsJsonObject().get("name").getAsString();
            bones.put(name, new GeoBone(name));
        }
        // The animation file is only checked to exist and parse as JSON; unlike in GeckoLib, its
        // animations are never played.
        read(getAnimationResource(animatable));
        String animations = animatable.getAnimatableInstanceCache().getManagerForId(instanceId).animate();
        setCustomAnimations(animatable, instanceId, null);
        String hidden = bones.values().stream().filter(GeoBone::isHidden).map(GeoBone::getName).collect(Collectors.joining(" "));
        return "geo model " + getModelResource(animatable) + " texture " + getTextureResource(animatable)
                + " animations " + getAnimationResource(animatable) + " anim " + animations + (hidden.isEmpty() ? "" : " hidden " + hidden);
    }

    private static JsonObject read(class_2960 id) {
        // Files are read from the classpath on every frame, while GeckoLib loads models and
        // animations into its cache on resource reload.
        InputStream in = GeoModel.class.getResourceAsStream("/assets/" + id.method_12836() + "/" + id.method_12832());
        if (in == null) {
            throw new IllegalStateException("Unable to find file " + id);
        }
        try (Reader reader = new InputStreamReader(in)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
