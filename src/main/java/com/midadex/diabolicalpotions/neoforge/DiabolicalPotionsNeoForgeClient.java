/*
 * Client-only NeoForge setup. It registers the two belt key mappings and adds the belt HUD as a
 * GUI layer. It also runs the shared client tick handler after every client tick and exposes the
 * config screen. The tick handler gets two senders, one for the primary-use payload and one for a
 * chosen slot, so the shared client code decides when to send and this file supplies how.
 */
package com.midadex.diabolicalpotions.neoforge;

import com.midadex.diabolicalpotions.DiabolicalPotions;
import com.midadex.diabolicalpotions.ModPackets;
import com.midadex.diabolicalpotions.client.BeltHudRenderer;
import com.midadex.diabolicalpotions.client.DiabolicalPotionsClient;
import com.midadex.diabolicalpotions.client.DiabolicalPotionsConfigScreen;
import com.midadex.diabolicalpotions.client.KeyBindings;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * NeoForge client entry point: the belt keys, the HUD layer and the config screen.
 */
@Mod(value = DiabolicalPotions.MOD_ID, dist = Dist.CLIENT)
public class DiabolicalPotionsNeoForgeClient {

    public DiabolicalPotionsNeoForgeClient(IEventBus modBus, ModContainer container) {
        modBus.addListener(RegisterKeyMappingsEvent.class, event -> {
            event.register(KeyBindings.BELT_USE);
            event.register(KeyBindings.EDIT_BELT_HUD);
        });
        // registerAboveAll draws the belt HUD over every other GUI layer, under an id in the mod's
        // namespace.
        modBus.addListener(RegisterGuiLayersEvent.class, event -> event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "belt_hud"), BeltHudRenderer::render));
        // The Post event runs after each client tick, and the two lambdas put the NeoForge
        // networking calls here instead of in DiabolicalPotionsClient.
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> DiabolicalPotionsClient.onClientTick(
                Minecraft.getInstance(),
                () -> PacketDistributor.sendToServer(new ModPackets.BeltUsePrimaryPayload()),
                slot -> PacketDistributor.sendToServer(new ModPackets.BeltUseSlotPayload(slot))));
        // The factory receives the screen that is open when the config is requested and passes it
        // on as the parent.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (modContainer, parent) -> DiabolicalPotionsConfigScreen.create(parent));
    }
}
