package com.midadex.diabolicalpotions;

import com.midadex.diabolicalpotions.config.ConfigManager;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for Diabolical Potions: tinctures, pastes,
 * a mortar & pestle and a belt for quick drinking.
 */
public class DiabolicalPotions {

    /**
     * Namespace for every registered id and the logger's name.
     */
    public static final String MOD_ID = "diabolical_potions";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final ResourceKey<CreativeModeTab> ITEM_GROUP_KEY = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            ResourceLocation.fromNamespaceAndPath(MOD_ID, "main")
    );

    // Platform sets the belt finder; by default no belt is found
    public static IBeltFinder beltFinder = player -> ItemStack.EMPTY;

    /**
     * Each initialize call loads its class, which runs that class's static registrations, so this
     * order is the order things enter the registries. Config is loaded before any of them.
     */
    public static void init() {
        ConfigManager.load();
        ModDataComponents.initialize();
        ModEffects.initialize();
        ModItems.initialize();
        LOGGER.info("Diabolical Potions initialised");
    }
}
