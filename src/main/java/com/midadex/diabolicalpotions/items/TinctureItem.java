package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.ModDataComponents;
import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Base item for all drinkable tinctures.
 *
 * <p>Mirrors the {@link net.minecraft.world.item.PotionItem} lifecycle:
 * <ol>
 *   <li>Right-click → {@code use} is called; if the activation delay has not yet
 *       elapsed the use is rejected (FAIL). Otherwise
 *       {@link Player#startUsingItem} is called, which plays the drink animation
 *       and sound ({@link UseAnim#DRINK}) for 32 ticks.</li>
 *   <li>After 32 ticks {@code finishUsingItem} calls {@link #applyEffect},
 *       shrinks the stack by 1, and gives the player a glass bottle.</li>
 * </ol>
 *
 * <p>Activation delay: the configured {@code activationTicks} must elapse between
 * {@link com.midadex.diabolicalpotions.ModDataComponents#ACTIVATION_TIMESTAMP}
 * and the current game time before the item can be drunk. The tooltip shows a
 * countdown while the timer is running.
 *
 * <p>Apply the effect by overriding {@link #applyEffect}. Override
 * {@link #appendEffectLines} to describe the effect in the item's own tooltip.
 */
public abstract class TinctureItem extends Item {

    public TinctureItem(Item.Properties settings) {
        super(settings);
    }

    /** Returns {@code true} if this item may be used right now. */
    public boolean isActive(ItemStack stack, ServerLevel world) {
        // A stack with no timestamp counts as active immediately.
        Long stamped = stack.get(ModDataComponents.ACTIVATION_TIMESTAMP);
        if (stamped == null) return true; // no timestamp yet — allow
        // If activationTicks is 0 or negative, any stamped stack is active at once.
        return world.getGameTime() - stamped >= ConfigManager.CONFIG.activationTicks;
    }

    /**
     * While shouldActivate is on, a tincture with no timestamp is stamped with the game time when
     * it first ticks in a player's inventory on the server. Stamped stacks then wait out
     * activationTicks.
     */
    @Override
    public void inventoryTick(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        if (ConfigManager.CONFIG.shouldActivate && !world.isClientSide && entity instanceof Player
                && !stack.has(ModDataComponents.ACTIVATION_TIMESTAMP)) {
            stack.set(ModDataComponents.ACTIVATION_TIMESTAMP, world.getGameTime());
        }
    }

    // ── Drinking lifecycle ────────────────────────────────────────────────────

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        // Also the tick count after which finishUsingItem runs.
        return 32; // 1.6 s — same as a vanilla potion
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player user, InteractionHand hand) {
        ItemStack stack = user.getItemInHand(hand);
        Long stamped = stack.get(ModDataComponents.ACTIVATION_TIMESTAMP);
        // Repeats the isActive test on a plain Level because use runs on both client and server. A
        // rejected use leaves the stack untouched.
        if (stamped != null && world.getGameTime() - stamped < ConfigManager.CONFIG.activationTicks) {
            return InteractionResultHolder.fail(stack);
        }
        user.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity user) {
        // Effects are applied only on the server; the client-side call just finishes the
        // animation.
        if (!world.isClientSide && user instanceof ServerPlayer player) {
            applyEffect(stack, player);
        }
        // Creative players keep the tincture and receive no bottle.
        if (user instanceof Player player && !player.isCreative()) {
            stack.shrink(1);
            // When the last tincture is drunk, the bottle replaces the held stack. Otherwise the
            // bottle goes into the inventory, or is dropped when the inventory is full.
            if (stack.isEmpty()) {
                return new ItemStack(Items.GLASS_BOTTLE);
            }
            ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
            if (!player.getInventory().add(bottle)) {
                player.drop(bottle, false);
            }
        }
        return stack;
    }

    // ── Effect ────────────────────────────────────────────────────────────────

    /** Called after the use delay completes on the server side. */
    public abstract void applyEffect(ItemStack stack, ServerPlayer player);

    // ── Tooltip ───────────────────────────────────────────────────────────────

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltip,
            TooltipFlag type) {

        super.appendHoverText(stack, context, tooltip, type);

        // Let each subclass describe what it does in its own colours/format
        appendEffectLines(tooltip);

        // Activation countdown
        Long stamped = stack.get(ModDataComponents.ACTIVATION_TIMESTAMP);
        if (stamped != null) {
            Minecraft mc = Minecraft.getInstance();
            // mc.level is null outside a world, for example in menus, so no countdown is drawn
            // there.
            if (mc != null && mc.level != null) {
                long elapsed = mc.level.getGameTime() - stamped;
                long remaining = ConfigManager.CONFIG.activationTicks - elapsed;
                // No line once the delay has elapsed or the remaining time is negative.
                if (remaining > 0) {
                    // Rounds up so the countdown never shows 0 while still locked: 21 ticks shows
                    // 2, 20 shows 1.
                    long seconds = (remaining + 19) / 20; // ceiling division → whole seconds
                    tooltip.add(Component.translatable("tooltip.diabolical_potions.activating", seconds)
                            .withStyle(ChatFormatting.YELLOW));
                }
            }
        }
    }

    /**
     * Append the subclass-specific description lines to {@code tooltip}.
     * Use the colour-coded static helpers in this class to build each line.
     */
    protected abstract void appendEffectLines(List<Component> tooltip);

    // ── Colour-coded line factories ───────────────────────────────────────────

    /**
     * Aqua effect line (beneficial). Example: {@code Guard I | 10s}
     */
    protected static MutableComponent effectLine(String effectKey, int amplifier, int durationTicks) {
        return buildEffectText(effectKey, amplifier, durationTicks).withStyle(ChatFormatting.AQUA);
    }

    /**
     * Red effect line (harmful). Example: {@code Corrupted Warmth I | 120s}
     */
    protected static MutableComponent harmfulLine(String effectKey, int amplifier, int durationTicks) {
        return buildEffectText(effectKey, amplifier, durationTicks).withStyle(ChatFormatting.RED);
    }

    /** Gold side-effects header line. */
    protected static MutableComponent sideEffectHeader() {
        return Component.translatable("tooltip.diabolical_potions.side_effects").withStyle(ChatFormatting.GOLD);
    }

    /**
     * Gray sub-line beneath the side-effects header. Example: {@code   • Hunger I | 90s}
     */
    protected static MutableComponent sideEffectLine(String effectKey, int amplifier, int durationTicks) {
        return Component.literal("  • ")
                .append(buildEffectText(effectKey, amplifier, durationTicks))
                .withStyle(ChatFormatting.GRAY);
    }

    /**
     * Green restore line using the active healing mode (percent or flat).
     */
    protected static MutableComponent healLine(float percentValue, float flatHalfHearts) {
        // Percent is rounded to an integer, e.g. 12.5 shows 13.
        if (ConfigManager.CONFIG.healingUsePercentMaxHealth) {
            return Component.translatable(
                    "tooltip.diabolical_potions.heal_percent",
                    Math.round(percentValue)).withStyle(ChatFormatting.GREEN);
        } else {
            // Flat half-hearts become hearts: 6 shows "3", 5 shows "2.5".
            float hearts = flatHalfHearts / 2f;
            String amount = (hearts == (int) hearts) ? String.valueOf((int) hearts) : String.format("%.1f", hearts);
            return Component.translatable(
                    "tooltip.diabolical_potions.heal_flat", amount).withStyle(ChatFormatting.GREEN);
        }
    }

    /** Aqua air-restore line. */
    protected static MutableComponent airLine(int percent) {
        return Component.translatable(
                "tooltip.diabolical_potions.restore_air", percent)
                .withStyle(ChatFormatting.AQUA);
    }

    /** Gray armour-bonus line. */
    protected static MutableComponent armorLine(double bonus) {
        // The cast truncates, so 2.9 shows as 2.
        return Component.translatable(
                "tooltip.diabolical_potions.armor_bonus", (int) bonus)
                .withStyle(ChatFormatting.GRAY);
    }

    /** Builds {@code EffectName I | 10s} without any formatting applied. */
    protected static MutableComponent buildEffectText(String effectKey, int amplifier, int durationTicks) {
        MutableComponent text = Component.translatable(effectKey);
        // Amplifier is zero-based, so amplifier 0 shows as I.
        text.append(Component.literal(" " + roman(amplifier + 1)));
        // Ticks are truncated to whole seconds, e.g. 30 ticks shows 1s. The activation countdown
        // rounds up instead.
        text.append(Component.literal(" | " + (durationTicks / 20) + "s"));
        return text;
    }

    /** Converts a 1-based level to a Roman numeral (I–V); higher levels stay as digits. */
    private static String roman(int level) {
        return switch (level) {
            case 1  -> "I";
            case 2  -> "II";
            case 3  -> "III";
            case 4  -> "IV";
            case 5  -> "V";
            // Levels above V, and level 0 or below, are printed as plain digits, e.g. amplifier 5
            // shows "6".
            default -> String.valueOf(level);
        };
    }
}
