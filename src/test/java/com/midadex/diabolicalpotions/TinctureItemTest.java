/*
 * Checks the tincture items end to end. Each one is used with the main hand and the player is
 * ticked through the 32-tick drink. The test then reads effects, health, air, the hand's stack,
 * glass bottles in the inventory, and tooltip text and colours. Tests that compare several
 * tinctures give each one a new player, so an effect left by one tincture is not counted for the
 * next. Some tests change ConfigManager.CONFIG, which is static and read at use time, so it is
 * replaced with defaults after each test.
 */
package com.midadex.diabolicalpotions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.diabolicalpotions.config.ConfigManager;
import com.midadex.diabolicalpotions.config.DiabolicalPotionsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

class TinctureItemTest {

    private final ServerPlayer player = TestGame.newPlayer();

    @AfterEach
    void restoreConfig() {
        ConfigManager.CONFIG = new DiabolicalPotionsConfig();
    }

    /** Uses the held stack and holds it for the 32-tick drink; returns what the hand holds then. */
    private ItemStack drink(Item item, int count) {
        player.getInventory().setItem(0, new ItemStack(item, count));
        // CONSUME means the drink has started, not finished; the 32 ticks that follow complete it.
        assertEquals(InteractionResult.CONSUME, item.use(player.level(), player, InteractionHand.MAIN_HAND).getResult());
        TestGame.tick(player, 32);
        // Slot 0 is a new player's selected hotbar slot, so this is what the main hand holds.
        return player.getInventory().getItem(0);
    }

    /**
     * Counts every slot, because the empty bottle need not land in the tincture's slot.
     */
    private int bottles() {
        int bottles = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == Items.GLASS_BOTTLE) bottles += stack.getCount();
        }
        return bottles;
    }

    @Test
    void eachTinctureGivesItsEffectsAndLeavesABottle() {
        Map<Item, List<Holder<MobEffect>>> effects = Map.ofEntries(
                Map.entry(ModItems.WARDING_TINCTURE, List.of(MobEffects.ABSORPTION)),
                Map.entry(ModItems.GREATER_WARDING_TINCTURE, List.of(MobEffects.ABSORPTION)),
                Map.entry(ModItems.GUARD_TINCTURE, List.of(ModEffects.GUARD)),
                Map.entry(ModItems.GREATER_GUARD_TINCTURE, List.of(ModEffects.GUARD)),
                Map.entry(ModItems.DOUSING_TINCTURE, List.of(MobEffects.FIRE_RESISTANCE)),
                Map.entry(ModItems.GREATER_DOUSING_TINCTURE, List.of(MobEffects.FIRE_RESISTANCE)),
                Map.entry(ModItems.WARMTH_TINCTURE, List.of(ModEffects.WARMTH)),
                Map.entry(ModItems.GREATER_WARMTH_TINCTURE, List.of(ModEffects.WARMTH)),
                Map.entry(ModItems.CORRUPTED_WARMTH_TINCTURE, List.of(ModEffects.CORRUPTED_WARMTH)),
                Map.entry(ModItems.CORRUPTED_AIR_TINCTURE, List.of(ModEffects.CORRUPTED_AIR, MobEffects.WATER_BREATHING)));
        // Starting with a stack of 2 leaves 1 tincture in slot 0, so the bottle goes to slot 1.
        effects.forEach((item, expected) -> {
            ServerPlayer drinker = TestGame.newPlayer();
            drinker.getInventory().setItem(0, new ItemStack(item, 2));
            item.use(drinker.level(), drinker, InteractionHand.MAIN_HAND);
            TestGame.tick(drinker, 32);
            // An exact effect count catches any extra effect; the corrupted air tincture is the
            // only entry expected to give two.
            assertEquals(expected.size(), drinker.getActiveEffects().size(), item.getDescriptionId());
            expected.forEach(effect -> assertTrue(drinker.hasEffect(effect), item.getDescriptionId()));
            assertEquals(1, drinker.getInventory().getItem(0).getCount());
            assertSame(Items.GLASS_BOTTLE, drinker.getInventory().getItem(1).getItem());
        });
    }

    /**
     * Amplifier 1 is Absorption II, and 120 ticks is the default greaterWardingDuration.
     */
    @Test
    void warderGetsAbsorptionTwoAndTheCorruptedOnesAddExactlyOneSideEffect() {
        drink(ModItems.GREATER_WARDING_TINCTURE, 1);
        assertEquals(1, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertEquals(120, player.getEffect(MobEffects.ABSORPTION).getDuration());

        Map<Item, List<Holder<MobEffect>>> sideEffects = Map.of(
                ModItems.CORRUPTED_HEALING_TINCTURE, List.of(MobEffects.HUNGER, MobEffects.POISON, ModEffects.CORRUPTED_MAX_HEALTH),
                ModItems.CORRUPTED_WARDING_TINCTURE, List.of(ModEffects.CORRUPTED_WARDING_DRAIN, MobEffects.MOVEMENT_SLOWDOWN, MobEffects.DARKNESS),
                ModItems.CORRUPTED_GUARD_TINCTURE, List.of(MobEffects.MOVEMENT_SLOWDOWN, MobEffects.WEAKNESS, MobEffects.CONFUSION),
                ModItems.CORRUPTED_DOUSING_TINCTURE, List.of(ModEffects.FROST_BUILDUP, MobEffects.DARKNESS, MobEffects.WEAKNESS));
        Map<Item, Holder<MobEffect>> mainEffect = Map.of(
                ModItems.CORRUPTED_HEALING_TINCTURE, MobEffects.REGENERATION,
                ModItems.CORRUPTED_WARDING_TINCTURE, MobEffects.ABSORPTION,
                ModItems.CORRUPTED_GUARD_TINCTURE, ModEffects.CORRUPTED_GUARD,
                ModItems.CORRUPTED_DOUSING_TINCTURE, ModEffects.FIRE_HEAL);
        // The side effect is one of three, so the test checks only that exactly one listed effect
        // is present alongside the main one.
        sideEffects.forEach((item, possible) -> {
            ServerPlayer drinker = TestGame.newPlayer();
            drinker.getInventory().setItem(0, new ItemStack(item));
            item.use(drinker.level(), drinker, InteractionHand.MAIN_HAND);
            TestGame.tick(drinker, 32);
            assertTrue(drinker.hasEffect(mainEffect.get(item)), item.getDescriptionId());
            assertEquals(1, possible.stream().filter(drinker::hasEffect).count(), item.getDescriptionId());
            // Main effect plus a single side effect makes exactly 2, so no second side effect was
            // applied.
            assertEquals(2, drinker.getActiveEffects().size(), item.getDescriptionId());
        });
    }

    @Test
    void healingUsesPercentOfMaxHealthOrTheFlatAmount() {
        // With a max of 20, 20% heals 4 (2 to 6) and 30% heals 6 (6 to 12). The flat amounts then
        // heal 6 (2 to 8) and 9 (8 to 17).
        player.setHealth(2);
        drink(ModItems.HEALING_TINCTURE, 2);
        assertEquals(6, player.getHealth(), 1e-4); // 20% of 20
        drink(ModItems.GREATER_HEALING_TINCTURE, 2);
        assertEquals(12, player.getHealth(), 1e-4); // 30% of 20

        ConfigManager.CONFIG.healingUsePercentMaxHealth = false;
        player.setHealth(2);
        drink(ModItems.HEALING_TINCTURE, 2);
        assertEquals(8, player.getHealth(), 1e-4); // flat 6
        drink(ModItems.CORRUPTED_HEALING_TINCTURE, 2);
        assertEquals(17, player.getHealth(), 1e-4); // flat 9
    }

    @Test
    void airTincturesRestoreAPartOfMaxAirWithoutOverfilling() {
        // 50% of a 300 maximum restores 150 of air. The greater tincture's 75% would add 225, but
        // the result is capped at 300.
        player.setAirSupply(0);
        drink(ModItems.AIR_TINCTURE, 2);
        assertEquals(150, player.getAirSupply());
        drink(ModItems.GREATER_AIR_TINCTURE, 2);
        assertEquals(300, player.getAirSupply());
    }

    /**
     * With a single tincture, the emptied stack becomes the bottle in the hand. In creative the
     * tincture is neither consumed nor turned into a bottle.
     */
    @Test
    void theLastTinctureBecomesTheBottleAndACreativePlayerKeepsIt() {
        ItemStack held = drink(ModItems.GUARD_TINCTURE, 1);
        assertSame(Items.GLASS_BOTTLE, held.getItem());
        assertEquals(1, bottles());

        player.setCreative(true);
        held = drink(ModItems.GUARD_TINCTURE, 1);
        assertSame(ModItems.GUARD_TINCTURE, held.getItem());
        assertEquals(1, held.getCount());
        assertEquals(0, bottles()); // the first bottle was in the hand the new tincture went to
    }

    @Test
    void tooltipsDescribeTheEffectsInTheirColours() {
        List<Component> lines = new ArrayList<>();
        // Tick durations are shown as seconds: 160 ticks is 8s. The +16 comes from
        // corruptedGuardArmorBonus.
        ModItems.CORRUPTED_GUARD_TINCTURE.appendHoverText(new ItemStack(ModItems.CORRUPTED_GUARD_TINCTURE),
                Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        assertEquals(List.of("Corrupted Guard I | 8s", "+16 Armor", "Side effects (one of):",
                        "  • Slowness III | 8s", "  • Weakness II | 8s", "  • Nausea I | 8s"),
                lines.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.AQUA, ((MutableComponent) lines.get(0)).getColor());
        assertEquals(ChatFormatting.GOLD, ((MutableComponent) lines.get(2)).getColor());

        lines.clear();
        ModItems.CORRUPTED_WARMTH_TINCTURE.appendHoverText(new ItemStack(ModItems.CORRUPTED_WARMTH_TINCTURE),
                Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // The default 600-tick duration shows as 30s.
        assertEquals("Corrupted Warmth I | 30s", lines.get(0).getString());
        assertEquals(ChatFormatting.RED, ((MutableComponent) lines.get(0)).getColor());

        assertEquals(List.of("Heals 20% of max health"), TestGame.tooltip(new ItemStack(ModItems.HEALING_TINCTURE)));
        ConfigManager.CONFIG.healingUsePercentMaxHealth = false;
        // The flat amount is shown in hearts at 2 health each, so 5 reads as 2.5.
        ConfigManager.CONFIG.healingHealAmount = 5;
        assertEquals(List.of("Heals 2.5 hearts"), TestGame.tooltip(new ItemStack(ModItems.HEALING_TINCTURE)));
        assertEquals(List.of("Restores 75% of air"), TestGame.tooltip(new ItemStack(ModItems.GREATER_AIR_TINCTURE)));
    }

    @Test
    void everyNameAndTooltipOfTheModReadsAsEnglish() {
        // Only items in the mod's namespace are checked. A line holding the mod id or "minecraft."
        // would be a raw translation key showing where no English text was found.
        for (Item item : BuiltInRegistries.ITEM) {
            if (!BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(DiabolicalPotions.MOD_ID)) continue;
            ItemStack stack = new ItemStack(item);
            // Gives each stack an activation timestamp, so items that read it when building
            // tooltips have a value.
            stack.set(ModDataComponents.ACTIVATION_TIMESTAMP, TestGame.GAME.level.getGameTime());
            List<String> text = new ArrayList<>(TestGame.tooltip(stack));
            text.add(stack.getHoverName().getString());
            for (String line : text) {
                assertFalse(line.contains(DiabolicalPotions.MOD_ID) || line.contains("minecraft."), line);
            }
        }
    }
}
