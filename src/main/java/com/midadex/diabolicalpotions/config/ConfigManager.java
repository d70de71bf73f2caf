package com.midadex.diabolicalpotions.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.midadex.diabolicalpotions.DiabolicalPotions;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Loads and saves the config as JSON in config/diabolical_potions.json under the game's directory.
 */
public class ConfigManager {

    private static final Path CONFIG_FILE = Path.of("config", "diabolical_potions.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Read by every tincture, effect and screen at the moment it needs a value, so a reload or an
     * edit applies to the next use.
     */
    public static DiabolicalPotionsConfig CONFIG = new DiabolicalPotionsConfig();

    /**
     * With no file the defaults are written there. A file that does not parse is reported and
     * leaves the defaults; a setting missing from the file keeps its default.
     */
    public static void load() {
        CONFIG = new DiabolicalPotionsConfig();
        if (!Files.exists(CONFIG_FILE)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            DiabolicalPotionsConfig loaded = GSON.fromJson(reader, DiabolicalPotionsConfig.class);
            if (loaded != null) {
                CONFIG = loaded;
            }
        } catch (IOException | JsonParseException e) {
            DiabolicalPotions.LOGGER.error("Could not read {}, using the defaults", CONFIG_FILE, e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                GSON.toJson(CONFIG, writer);
            }
        } catch (IOException e) {
            DiabolicalPotions.LOGGER.error("Could not write {}", CONFIG_FILE, e);
        }
    }
}
