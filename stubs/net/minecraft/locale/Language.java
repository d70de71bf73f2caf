// Stand-in for Minecraft 1.21.1's Language: the English names of the vanilla effects and items the
// stand-in defines, and the en_us lines of every mod named by a neoforge.mods.toml.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Language {

    /**
     * Only these few vanilla keys are known, so any other vanilla key comes back as itself, where
     * the game would read its full English file.
     */
    private static final Map<String, String> VANILLA = Map.ofEntries(
            Map.entry("effect.minecraft.slowness", "Slowness"),
            Map.entry("effect.minecraft.regeneration", "Regeneration"),
            Map.entry("effect.minecraft.nausea", "Nausea"),
            Map.entry("effect.minecraft.fire_resistance", "Fire Resistance"),
            Map.entry("effect.minecraft.water_breathing", "Water Breathing"),
            Map.entry("effect.minecraft.hunger", "Hunger"),
            Map.entry("effect.minecraft.weakness", "Weakness"),
            Map.entry("effect.minecraft.poison", "Poison"),
            Map.entry("effect.minecraft.absorption", "Absorption"),
            Map.entry("effect.minecraft.darkness", "Darkness"),
            Map.entry("item.minecraft.glass_bottle", "Glass Bottle"),
            Map.entry("item.minecraft.potion", "Potion"));
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Language instance;

    private final Map<String, String> lines = new HashMap<>(VANILLA);

    private Language() {
        ClassLoader loader = Language.class.getClassLoader();
        try {
            Enumeration<URL> tomls = loader.getResources("META-INF/neoforge.mods.toml");
            while (tomls.hasMoreElements()) {
                Matcher matcher;
                try (InputStream in = tomls.nextElement().openStream()) {
                    matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                // Lines here are always the English ones, whatever language the game would be set
                // to.
                while (matcher.find()) {
                    load(loader, "assets/" + matcher.group(1) + "/lang/en_us.json");
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void load(ClassLoader loader, String path) throws IOException {
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) return;
            Map<String, String> file = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType());
            lines.putAll(file);
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    /** The key itself where no file has a line for it. */
    public String getOrDefault(String key) {
        return lines.getOrDefault(key, key);
    }
}
