/*
 * Builds the Cloth Config settings screen for the potion options. Each entry starts from the
 * current value in ConfigManager.CONFIG, has a fixed default that its reset button restores, and
 * has a save consumer that writes the edited value back by field name. On save, Cloth Config runs
 * every entry's save consumer and then the saving runnable, so ConfigManager.save sees all new
 * values at once. No entry sets a minimum or maximum, so any value the field type can parse is
 * accepted and stored as entered.
 */
package com.midadex.diabolicalpotions.client;

import com.midadex.diabolicalpotions.config.ConfigManager;
import com.midadex.diabolicalpotions.config.DiabolicalPotionsConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Builds the Cloth Config config screen.
 *
 * <p>Categories: general, life potions, gold potions, iron potions, snow
 * potions, flame potions, and breath potions. Each entry writes its field of
 * {@link ConfigManager#CONFIG} directly; the saving runnable persists the config.
 */
@OnlyIn(Dist.CLIENT)
public final class DiabolicalPotionsConfigScreen {

  /**
   * The private, empty constructor stops instances from being made, so the static create method is
   * the only way in.
   */
  private DiabolicalPotionsConfigScreen() {
  }

  /**
   * Returns a new screen on each call, and parent is the screen that appears again when this one
   * closes. Starting values are read once, here, so a screen that is already open does not show
   * later changes to CONFIG. A screen opened after a save does show the saved values.
   */
  public static Screen create(Screen parent) {
    // This alias is only used to read starting values. The save lambdas look up
    // ConfigManager.CONFIG again when they run, so they write to whatever object that static field
    // holds at save time, which may not be the one read here.
    DiabolicalPotionsConfig cfg = ConfigManager.CONFIG;

    // Cloth Config runs the saving runnable after all the save consumers, so ConfigManager.save
    // runs once the fields already hold their new values. Closing without saving runs neither,
    // which leaves CONFIG unchanged.
    ConfigBuilder builder = ConfigBuilder.create()
        .setParentScreen(parent)
        .setTitle(Component.translatable("config.diabolical_potions.title"))
        .setSavingRunnable(ConfigManager::save);

    // Every category shares this one entry builder. Each start call begins its own entry builder,
    // so defaults, consumers and restart flags never carry over from one entry to the next.
    ConfigEntryBuilder eb = builder.entryBuilder();

    // General.
    ConfigCategory general = builder.getOrCreateCategory(
        Component.translatable("config.diabolical_potions.category.general"));
    // The long widget parses whole numbers only. The default has to be written as 600L, because
    // setDefaultValue takes a Long here and an int literal such as 600 would not box to Long.
    general.addEntry(eb.startLongField(
            Component.translatable("config.diabolical_potions.activationTicks"),
            cfg.activationTicks)
        .setDefaultValue(600L)
        .setSaveConsumer(v -> ConfigManager.CONFIG.activationTicks = v)
        .build());
    // The reset button sets this toggle to false, whatever value was last saved.
    general.addEntry(eb.startBooleanToggle(
            Component.translatable("config.diabolical_potions.shouldActivate"),
            cfg.shouldActivate)
        .setDefaultValue(false)
        .setSaveConsumer(v -> ConfigManager.CONFIG.shouldActivate = v)
        .build());

    // Life potions.
    ConfigCategory life = builder.getOrCreateCategory(
        Component.translatable("config.diabolical_potions.category.life"));
    // Nothing on this screen hides or disables the percent or flat-amount entries below based on
    // this toggle. Both sets are always shown and always saved.
    life.addEntry(eb.startBooleanToggle(
            Component.translatable("config.diabolical_potions.healingUsePercentMaxHealth"),
            cfg.healingUsePercentMaxHealth)
        .setDefaultValue(true)
        .setSaveConsumer(v -> ConfigManager.CONFIG.healingUsePercentMaxHealth = v)
        .build());
    // Float defaults need the f suffix, as in 20.0f, because setDefaultValue expects a Float and
    // the double literal 20.0 would not box to one. The value is stored exactly as typed, so 20 is
    // saved as 20.0 and not as 0.2.
    life.addEntry(eb.startFloatField(
            Component.translatable("config.diabolical_potions.healingHealPercent"),
            cfg.healingHealPercent)
        .setDefaultValue(20.0f)
        .setSaveConsumer(v -> ConfigManager.CONFIG.healingHealPercent = v)
        .build());
    life.addEntry(eb.startFloatField(
            Component.translatable("config.diabolical_potions.greaterHealingHealPercent"),
            cfg.greaterHealingHealPercent)
        .setDefaultValue(30.0f)
        .setSaveConsumer(v -> ConfigManager.CONFIG.greaterHealingHealPercent = v)
        .build());
    life.addEntry(eb.startFloatField(
            Component.translatable("config.diabolical_potions.corruptedHealingHealPercent"),
            cfg.corruptedHealingHealPercent)
        .setDefaultValue(40.0f)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedHealingHealPercent = v)
        .build());
    // The flat heal amounts are separate fields from the percents above. Changing one set never
    // changes the other, and each keeps its own default (6.0, 9.0, 9.0).
    life.addEntry(eb.startFloatField(
            Component.translatable("config.diabolical_potions.healingHealAmount"),
            cfg.healingHealAmount)
        .setDefaultValue(6.0f)
        .setSaveConsumer(v -> ConfigManager.CONFIG.healingHealAmount = v)
        .build());
    life.addEntry(eb.startFloatField(
            Component.translatable("config.diabolical_potions.greaterHealingHealAmount"),
            cfg.greaterHealingHealAmount)
        .setDefaultValue(9.0f)
        .setSaveConsumer(v -> ConfigManager.CONFIG.greaterHealingHealAmount = v)
        .build());
    life.addEntry(eb.startFloatField(
            Component.translatable("config.diabolical_potions.corruptedHealingHealAmount"),
            cfg.corruptedHealingHealAmount)
        .setDefaultValue(9.0f)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedHealingHealAmount = v)
        .build());
    // These corrupted-healing durations are plain int fields with no bounds. A user can save 0 or
    // a negative number, and it is written to CONFIG unchanged.
    life.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedHealingRegenDuration"),
            cfg.corruptedHealingRegenDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedHealingRegenDuration = v)
        .build());
    life.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedHealingHungerDuration"),
            cfg.corruptedHealingHungerDuration)
        .setDefaultValue(120)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedHealingHungerDuration = v)
        .build());
    life.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedHealingPoisonDuration"),
            cfg.corruptedHealingPoisonDuration)
        .setDefaultValue(300)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedHealingPoisonDuration = v)
        .build());
    life.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedHealingMaxHealthDuration"),
            cfg.corruptedHealingMaxHealthDuration)
        .setDefaultValue(200)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedHealingMaxHealthDuration = v)
        .build());

    // Gold potions.
    ConfigCategory gold = builder.getOrCreateCategory(
        Component.translatable("config.diabolical_potions.category.gold"));
    // The gold tab uses the same pattern as the life tab. The regular, greater and corrupted
    // variants each have their own field, so the defaults of 80, 120 and 160 can be changed
    // independently.
    gold.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.wardingDuration"),
            cfg.wardingDuration)
        .setDefaultValue(80)
        .setSaveConsumer(v -> ConfigManager.CONFIG.wardingDuration = v)
        .build());
    gold.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.greaterWardingDuration"),
            cfg.greaterWardingDuration)
        .setDefaultValue(120)
        .setSaveConsumer(v -> ConfigManager.CONFIG.greaterWardingDuration = v)
        .build());
    gold.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedWardingAbsorptionDuration"),
            cfg.corruptedWardingAbsorptionDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedWardingAbsorptionDuration = v)
        .build());
    gold.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedWardingDrainDuration"),
            cfg.corruptedWardingDrainDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedWardingDrainDuration = v)
        .build());
    gold.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedWardingSlownessDuration"),
            cfg.corruptedWardingSlownessDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedWardingSlownessDuration = v)
        .build());
    gold.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedWardingDarknessDuration"),
            cfg.corruptedWardingDarknessDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedWardingDarknessDuration = v)
        .build());

    // Iron potions.
    ConfigCategory iron = builder.getOrCreateCategory(
        Component.translatable("config.diabolical_potions.category.iron"));
    iron.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.guardDuration"),
            cfg.guardDuration)
        .setDefaultValue(80)
        .setSaveConsumer(v -> ConfigManager.CONFIG.guardDuration = v)
        .build());
    iron.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.greaterGuardDuration"),
            cfg.greaterGuardDuration)
        .setDefaultValue(120)
        .setSaveConsumer(v -> ConfigManager.CONFIG.greaterGuardDuration = v)
        .build());
    iron.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedGuardDuration"),
            cfg.corruptedGuardDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedGuardDuration = v)
        .build());
    // requireRestart marks this entry so that Cloth Config asks for a game restart when a changed
    // value is saved. The save consumer still writes the new number into CONFIG during the same
    // save. The default 8.0 is a double literal, which matches the Double the double field
    // expects.
    iron.addEntry(eb.startDoubleField(
            Component.translatable("config.diabolical_potions.guardArmorBonus"),
            cfg.guardArmorBonus)
        .setDefaultValue(8.0)
        .setSaveConsumer(v -> ConfigManager.CONFIG.guardArmorBonus = v)
        .requireRestart()
        .build());
    // Only the two armor-bonus entries on this screen are marked requireRestart. The corrupted
    // bonus defaults to 16.0, twice the regular 8.0.
    iron.addEntry(eb.startDoubleField(
            Component.translatable("config.diabolical_potions.corruptedGuardArmorBonus"),
            cfg.corruptedGuardArmorBonus)
        .setDefaultValue(16.0)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedGuardArmorBonus = v)
        .requireRestart()
        .build());
    iron.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedGuardSlownessDuration"),
            cfg.corruptedGuardSlownessDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedGuardSlownessDuration = v)
        .build());
    iron.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedGuardWeaknessDuration"),
            cfg.corruptedGuardWeaknessDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedGuardWeaknessDuration = v)
        .build());
    iron.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedGuardNauseaDuration"),
            cfg.corruptedGuardNauseaDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedGuardNauseaDuration = v)
        .build());

    // Snow potions.
    ConfigCategory snow = builder.getOrCreateCategory(
        Component.translatable("config.diabolical_potions.category.snow"));
    // Snow defaults differ by variant: 80 for regular and 160 for greater. The first three
    // corrupted effects default to 600, and weakness defaults to 300.
    snow.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.dousingDuration"),
            cfg.dousingDuration)
        .setDefaultValue(80)
        .setSaveConsumer(v -> ConfigManager.CONFIG.dousingDuration = v)
        .build());
    snow.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.greaterDousingDuration"),
            cfg.greaterDousingDuration)
        .setDefaultValue(160)
        .setSaveConsumer(v -> ConfigManager.CONFIG.greaterDousingDuration = v)
        .build());
    snow.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedDousingFireHealDuration"),
            cfg.corruptedDousingFireHealDuration)
        .setDefaultValue(600)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedDousingFireHealDuration = v)
        .build());
    snow.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedDousingFrostBuildupDuration"),
            cfg.corruptedDousingFrostBuildupDuration)
        .setDefaultValue(600)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedDousingFrostBuildupDuration = v)
        .build());
    snow.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedDousingDarknessDuration"),
            cfg.corruptedDousingDarknessDuration)
        .setDefaultValue(600)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedDousingDarknessDuration = v)
        .build());
    snow.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedDousingWeaknessDuration"),
            cfg.corruptedDousingWeaknessDuration)
        .setDefaultValue(300)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedDousingWeaknessDuration = v)
        .build());

    // Flame potions.
    ConfigCategory flame = builder.getOrCreateCategory(
        Component.translatable("config.diabolical_potions.category.flame"));
    // The flame tab holds three independent durations with defaults of 80, 120 and 600. None of
    // them is derived from another.
    flame.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.warmthDuration"),
            cfg.warmthDuration)
        .setDefaultValue(80)
        .setSaveConsumer(v -> ConfigManager.CONFIG.warmthDuration = v)
        .build());
    flame.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.greaterWarmthDuration"),
            cfg.greaterWarmthDuration)
        .setDefaultValue(120)
        .setSaveConsumer(v -> ConfigManager.CONFIG.greaterWarmthDuration = v)
        .build());
    flame.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedWarmthDuration"),
            cfg.corruptedWarmthDuration)
        .setDefaultValue(600)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedWarmthDuration = v)
        .build());

    // Breath potions.
    ConfigCategory breath = builder.getOrCreateCategory(
        Component.translatable("config.diabolical_potions.category.breath"));
    // Air-restore percents are int fields, so a fraction such as 62.5 cannot be entered. The
    // defaults are 50 and 75.
    breath.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.airRestorePercent"),
            cfg.airRestorePercent)
        .setDefaultValue(50)
        .setSaveConsumer(v -> ConfigManager.CONFIG.airRestorePercent = v)
        .build());
    breath.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.greaterAirRestorePercent"),
            cfg.greaterAirRestorePercent)
        .setDefaultValue(75)
        .setSaveConsumer(v -> ConfigManager.CONFIG.greaterAirRestorePercent = v)
        .build());
    // The last two breath entries are durations rather than percents, even though they sit in the
    // same tab. Both default to 600.
    breath.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedAirDuration"),
            cfg.corruptedAirDuration)
        .setDefaultValue(600)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedAirDuration = v)
        .build());
    breath.addEntry(eb.startIntField(
            Component.translatable("config.diabolical_potions.corruptedAirWaterBreathingDuration"),
            cfg.corruptedAirWaterBreathingDuration)
        .setDefaultValue(600)
        .setSaveConsumer(v -> ConfigManager.CONFIG.corruptedAirWaterBreathingDuration = v)
        .build());

    // Categories appear as tabs in the order they were created, and entries appear in the order
    // they were added. The screen is returned without being opened, so the caller must display it.
    return builder.build();
  }
}
