/*
 * Connects the common mod code to NeoForge. The constructor subscribes to registry, payload and
 * loot events on the two buses and installs the hook the common code uses to find a player's belt.
 * Item registration starts from the item registry's event, and the same handler registers a
 * creative tab listing every item under the mod's namespace. Two client-to-server payloads lead to
 * useBelt, which runs the shared belt logic and tells the client about a cooldown only when that
 * use started one; a third payload, sent to the client, applies that cooldown there.
 */
package com.midadex.diabolicalpotions.neoforge;

import com.midadex.diabolicalpotions.DiabolicalPotions;
import com.midadex.diabolicalpotions.ModItems;
import com.midadex.diabolicalpotions.ModPackets;
import com.midadex.diabolicalpotions.loot.ModLootTableModifiers;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootGeneratedEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * NeoForge entry point: registers what the common code leaves to its platform.
 */
@Mod(DiabolicalPotions.MOD_ID)
public class DiabolicalPotionsNeoForge {

    /**
     * The mod bus carries the registry and payload events, while loot generation is a game event
     * and is subscribed on NeoForge's global bus; the loot hook passes the table id, the random
     * source and the generated list to the common modifier.
     */
    public DiabolicalPotionsNeoForge(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, DiabolicalPotionsNeoForge::register);
        modBus.addListener(RegisterPayloadHandlersEvent.class, DiabolicalPotionsNeoForge::registerPayloads);
        NeoForge.EVENT_BUS.addListener(LootGeneratedEvent.class, event ->
                ModLootTableModifiers.addToGeneratedLoot(event.getTableId(), event.getRandom(), event.getGeneratedLoot()));
        // Set at construction, before any belt payload can arrive, so the common code can locate
        // the belt through this platform's inventory.
        DiabolicalPotions.beltFinder = DiabolicalPotionsNeoForge::findBelt;
    }

    /**
     * The common code registers straight into the registries, which are open while these events
     * run, so it is started with the item registry's event.
     */
    private static void register(RegisterEvent event) {
        // A RegisterEvent fires once for each registry, so without this check init would run for
        // every registry rather than once.
        if (event.getRegistryKey().equals(Registries.ITEM)) {
            DiabolicalPotions.init();
        }
        // The tab's contents come from walking the whole item registry and keeping the mod's own
        // entries, so a newly registered item appears without editing this list.
        event.register(Registries.CREATIVE_MODE_TAB, DiabolicalPotions.ITEM_GROUP_KEY.location(), () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.diabolical_potions.main"))
                .icon(() -> new ItemStack(ModItems.BELT))
                .displayItems((parameters, output) -> {
                    // Registration order is ModItems' field order.
                    for (Item item : BuiltInRegistries.ITEM) {
                        if (BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(DiabolicalPotions.MOD_ID)) {
                            output.accept(item);
                        }
                    }
                })
                .build());
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the payload protocol version that this side announces.
        PayloadRegistrar registrar = event.registrar("1");
        // The primary use key always targets slot 0, while the slot payload carries its own slot
        // index.
        registrar.playToServer(ModPackets.BELT_USE_PRIMARY_ID, ModPackets.BeltUsePrimaryPayload.CODEC,
                (payload, context) -> useBelt(context, 0));
        registrar.playToServer(ModPackets.BELT_USE_SLOT_ID, ModPackets.BeltUseSlotPayload.CODEC,
                (payload, context) -> useBelt(context, payload.slot()));
        // Runs on the client and starts the belt cooldown there for the tick count that the server
        // sent.
        registrar.playToClient(ModPackets.BELT_COOLDOWN_ID, ModPackets.BeltCooldownPayload.CODEC,
                (payload, context) -> context.player().getCooldowns().addCooldown(ModItems.BELT, payload.ticks()));
    }

    /** The client learns of the belt's cooldown only when this use started it. */
    private static void useBelt(IPayloadContext context, int slot) {
        ServerPlayer player = (ServerPlayer) context.player();
        // Read before handleBeltUse: true here and on cooldown afterwards means this use started
        // it. A use made while already on cooldown, or one that starts none, sends nothing.
        boolean ready = !player.getCooldowns().isOnCooldown(ModItems.BELT);
        ModPackets.handleBeltUse(player, slot);
        if (ready && player.getCooldowns().isOnCooldown(ModItems.BELT)) {
            PacketDistributor.sendToPlayer(player, new ModPackets.BeltCooldownPayload(ModPackets.BELT_COOLDOWN_TICKS));
        }
    }

    /** The first belt in the player's inventory. */
    private static ItemStack findBelt(Player player) {
        Inventory inventory = player.getInventory();
        // Checks the slots in index order and returns the first stack whose item is the belt.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.getItem() == ModItems.BELT) {
                return stack;
            }
        }
        // Returns ItemStack.EMPTY rather than null when the player holds no belt.
        return ItemStack.EMPTY;
    }
}
