package com.midadex.diabolicalpotions.config;

/**
 * Every setting of the mod, grouped as the config screen shows them. Each field starts at the
 * screen's default value, so a setting missing from the file keeps its default.
 */
public class DiabolicalPotionsConfig {

    // General.
    public long activationTicks = 600L;
    public boolean shouldActivate = false;

    // Life potions.
    public boolean healingUsePercentMaxHealth = true;
    public float healingHealPercent = 20.0f;
    public float greaterHealingHealPercent = 30.0f;
    public float corruptedHealingHealPercent = 40.0f;
    public float healingHealAmount = 6.0f;
    public float greaterHealingHealAmount = 9.0f;
    public float corruptedHealingHealAmount = 9.0f;
    public int corruptedHealingRegenDuration = 160;
    public int corruptedHealingHungerDuration = 120;
    public int corruptedHealingPoisonDuration = 300;
    public int corruptedHealingMaxHealthDuration = 200;

    // Gold potions.
    public int wardingDuration = 80;
    public int greaterWardingDuration = 120;
    public int corruptedWardingAbsorptionDuration = 160;
    public int corruptedWardingDrainDuration = 160;
    public int corruptedWardingSlownessDuration = 160;
    public int corruptedWardingDarknessDuration = 160;

    // Iron potions.
    public int guardDuration = 80;
    public int greaterGuardDuration = 120;
    public int corruptedGuardDuration = 160;
    public double guardArmorBonus = 8.0;
    public double corruptedGuardArmorBonus = 16.0;
    public int corruptedGuardSlownessDuration = 160;
    public int corruptedGuardWeaknessDuration = 160;
    public int corruptedGuardNauseaDuration = 160;

    // Snow potions.
    public int dousingDuration = 80;
    public int greaterDousingDuration = 160;
    public int corruptedDousingFireHealDuration = 600;
    public int corruptedDousingFrostBuildupDuration = 600;
    public int corruptedDousingDarknessDuration = 600;
    public int corruptedDousingWeaknessDuration = 300;

    // Flame potions.
    public int warmthDuration = 80;
    public int greaterWarmthDuration = 120;
    public int corruptedWarmthDuration = 600;

    // Breath potions.
    public int airRestorePercent = 50;
    public int greaterAirRestorePercent = 75;
    public int corruptedAirDuration = 600;
    public int corruptedAirWaterBreathingDuration = 600;
}
