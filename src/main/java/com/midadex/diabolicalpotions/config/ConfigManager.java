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
        DiabolicalPotionsConfig loaded = readJson(CONFIG_FILE, DiabolicalPotionsConfig.class);
        if (loaded != null) {
            CONFIG = loaded;
        }
    }

    public static void save() {
        writeJson(CONFIG_FILE, CONFIG);
    }

    /**
     * The file's JSON as the given type, or null when the file is missing, empty or does not
     * parse; a file that does not parse is reported.
     */
    public static <T> T readJson(Path file, Class<T> type) {
        if (!Files.exists(file)) return null;
        try (Reader reader = Files.newBufferedReader(file)) {
            return GSON.fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            DiabolicalPotions.LOGGER.error("Could not read {}, using the defaults", file, e);
            return null;
        }
    }

    /** Writes the value as pretty-printed JSON, creating the file's folder; a failure is reported. */
    public static void writeJson(Path file, Object value) {
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(value, writer);
            }
        } catch (IOException e) {
            DiabolicalPotions.LOGGER.error("Could not write {}", file, e);
        }
    }
}
