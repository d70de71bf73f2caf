/*
 * Defines the three custom network payloads for belt use and belt cooldown, and runs the server
 * side of drinking from the belt. handleBeltUse takes a player and a slot index and finds the
 * equipped belt through the platform-set DiabolicalPotions.beltFinder. It reads the belt's
 * contents component and applies the item in that slot, through its TinctureItem or, for a vanilla
 * potion, through applyVanillaPotion. After the effect step it rewrites the belt contents, hands
 * back a glass bottle, starts the belt cooldown and plays the drink sound; every failed check
 * returns before any of these.
 */
package com.midadex.diabolicalpotions;

import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.midadex.diabolicalpotions.items.TinctureItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;

/**
 * Belt-use and belt-cooldown payloads, and the server-side handling of belt use.
 */
public class ModPackets {

    /**
     * Each Type binds a payload record to its id under the mod namespace, and each record's type()
     * returns it so a payload can be matched with its codec.
     */
    public static final CustomPacketPayload.Type<BeltUsePrimaryPayload>  BELT_USE_PRIMARY_ID  = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "belt_use_primary"));
    public static final CustomPacketPayload.Type<BeltUseSlotPayload>     BELT_USE_SLOT_ID     = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "belt_use_slot"));
    public static final CustomPacketPayload.Type<BeltCooldownPayload>    BELT_COOLDOWN_ID     = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "belt_cooldown"));

    /** 1.2 seconds at 20 ticks per second. */
    public static final int BELT_COOLDOWN_TICKS = 24;

    // ── Payloads ─────────────────────────────────────────────────────────────

    public record BeltUsePrimaryPayload() implements CustomPacketPayload {
        /**
         * This payload carries no data: the unit codec writes nothing and decodes to this one
         * shared instance.
         */
        public static final StreamCodec<FriendlyByteBuf, BeltUsePrimaryPayload> CODEC =
                StreamCodec.unit(new BeltUsePrimaryPayload());
        public Type<BeltUsePrimaryPayload> type() { return BELT_USE_PRIMARY_ID; }
    }

    public record BeltUseSlotPayload(int slot) implements CustomPacketPayload {
        /**
         * The slot index travels as a four-byte int, written and read in the same order.
         */
        public static final StreamCodec<FriendlyByteBuf, BeltUseSlotPayload> CODEC =
                StreamCodec.ofMember((v, buf) -> buf.writeInt(v.slot()), buf -> new BeltUseSlotPayload(buf.readInt()));
        public Type<BeltUseSlotPayload> type() { return BELT_USE_SLOT_ID; }
    }

    public record BeltCooldownPayload(int ticks) implements CustomPacketPayload {
        public static final StreamCodec<FriendlyByteBuf, BeltCooldownPayload> CODEC =
                StreamCodec.ofMember((v, buf) -> buf.writeInt(v.ticks()), buf -> new BeltCooldownPayload(buf.readInt()));
        public Type<BeltCooldownPayload> type() { return BELT_COOLDOWN_ID; }
    }

    // ── Handlers ─────────────────────────────────────────────────────────────

    /**
     * Drinks the tincture or vanilla potion in the given belt slot, removes it from the belt,
     * returns an empty bottle to the player's inventory and puts the belt on cooldown.
     */
    public static void handleBeltUse(ServerPlayer player, int slot) {
        // The cooldown is keyed on the belt item, so while it runs every call stops here without
        // consuming anything.
        if (player.getCooldowns().isOnCooldown(ModItems.BELT)) return;

        // The platform's belt finder locates the equipped belt
        ItemStack beltStack = DiabolicalPotions.beltFinder.findEquippedBelt(player);
        // With the default finder, which returns ItemStack.EMPTY, every use ends here until a
        // platform installs its own.
        if (beltStack.isEmpty()) return;

        // A belt without the component reads as empty contents, so it falls through to the
        // empty-slot return below.
        BeltContentsComponent contents = beltStack.getOrDefault(ModDataComponents.BELT_CONTENTS, BeltContentsComponent.EMPTY);
        ItemStack target = contents.get(slot);
        if (target.isEmpty()) return;

        if (target.getItem() instanceof TinctureItem tinctureItem) {
            // An inactive tincture stays in the belt and no cooldown starts; isActive is checked
            // against the server level.
            if (!tinctureItem.isActive(target, player.serverLevel())) return;
            tinctureItem.applyEffect(target, player);
        } else if (target.getItem() == Items.POTION) {
            applyVanillaPotion(target, player);
        } else {
            // Anything that is neither a tincture nor a plain potion, such as a splash potion,
            // which is a separate item, is not drunk and stays in the belt.
            return;
        }

        // Writes the contents without the used slot back onto the belt stack; this is the step
        // that empties the slot in the saved, synced component.
        beltStack.set(ModDataComponents.BELT_CONTENTS, contents.without(slot));
        // Return empty bottle directly to inventory, or drop it when the inventory is full
        ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
        if (!player.addItem(bottle)) player.drop(bottle, false);

        // The check at the top turns away every use until it ends.
        player.getCooldowns().addCooldown(ModItems.BELT, BELT_COOLDOWN_TICKS);
        // Pitch is 1.0 plus a random offset in [-0.1, 0.1): a Math.random() of 0.75 gives 0.15 -
        // 0.1 = 0.05, so the pitch is 1.05. The null player makes the sound play for everyone
        // nearby, including this player.
        player.level().playSound(null,
                player.getX(), player.getY(), player.getZ(),
                SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS,
                0.8f, 1.0f + (float)(Math.random() * 0.2 - 0.1));
    }

    /** Apply all effects from a vanilla Potion item directly to the player. */
    private static void applyVanillaPotion(ItemStack potionStack, ServerPlayer player) {
        // A potion without a contents component gives no effect or sound here, but handleBeltUse
        // still removes it and starts the cooldown.
        PotionContents contents = potionStack.get(DataComponents.POTION_CONTENTS);
        if (contents == null) return;
        for (MobEffectInstance eff : contents.getAllEffects()) {
            // Instant effects are applied once, now, with the player as source, indirect source
            // and target at strength 1.0. Lasting effects are added as new instances, so the
            // player's ticking effect is separate from the one read from the item.
            if (eff.getEffect().value().isInstantenous()) {
                eff.getEffect().value().applyInstantenousEffect(player, player, player, eff.getAmplifier(), 1.0);
            } else {
                player.addEffect(new MobEffectInstance(eff));
            }
        }
        player.level().playSound(null,
                player.getX(), player.getY(), player.getZ(),
                SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS,
                0.8f, 1.0f);
    }
}
