// Plain stand-in for Fabric Loader's FabricLoader: reads fabric.mod.json from the classpath (mod ids, entrypoints, lang).
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2561;
import net.minecraft.class_2966;

/**
 * Unlike Fabric Loader, where FabricLoader is an interface over the launched mods, this stub
 * builds its state once, on first getInstance, from classpath fabric.mod.json files; isModLoaded
 * also answers true for four built-in ids, and the game dir is always ./run, made absolute.
 */
public final class FabricLoader {
	private static FabricLoader instance;
	private final Set<String> mods = new HashSet<>(Set.of("minecraft", "java", "fabricloader", "fabric-api"));
	private final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
	private final Path gameDir = Path.of("run").toAbsolutePath();

	// the loader's part: bootstrap, then every fabric.mod.json on the classpath with its lang file
	private FabricLoader() {
		class_2966.method_17597();
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				JsonObject mod;
				try (InputStream in = url.openStream()) {
					mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				}
				String id = mod.get("id").getAsString();
				mods.add(id);
				if (mod.has("entrypoints"))
					for (Map.Entry<String, JsonElement> e : mod.getAsJsonObject("entrypoints").entrySet())
						for (JsonElement v : e.getValue().getAsJsonArray())
							entrypoints.computeIfAbsent(e.getKey(), k -> new ArrayList<>())
									.add(v.isJsonObject() ? v.getAsJsonObject().get("value").getAsString() : v.getAsString());
				try (InputStream lang = FabricLoader.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
					if (lang != null)
						JsonParser.parseReader(new InputStreamReader(lang, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
								.forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static synchronized FabricLoader getInstance() {
		if (instance == null) instance = new FabricLoader();
		return instance;
	}

	// console plumbing: entrypoint class names by key, from every fabric.mod.json
	public static Map<String, List<String>> loadMods() { return getInstance().entrypoints; }

	public boolean isModLoaded(String id) { return mods.contains(id); }

	public Path getConfigDir() {
		Path dir = gameDir.resolve("config");
		try {
			Files.createDirectories(dir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return dir;
	}
}
