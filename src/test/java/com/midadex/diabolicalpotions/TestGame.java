package com.midadex.diabolicalpotions;

import example.ExampleGame;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * The game, started once for every test as the example starts it, from a game directory with no
 * config files.
 */
public final class TestGame {

    public static final ExampleGame GAME = start();

    private TestGame() {
    }

    private static ExampleGame start() {
        try {
            Files.deleteIfExists(Path.of("config", "diabolical_potions.json"));
            Files.deleteIfExists(Path.of("config", "diabolical_potions_hud.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ExampleGame();
    }

    /** A player in the game's level that no client is connected to; the test ticks it. */
    public static ServerPlayer newPlayer() {
        return new ServerPlayer(GAME.level);
    }

    public static void tick(Entity entity, int ticks) {
        for (int i = 0; i < ticks; i++) {
            entity.tick();
        }
    }

    /** Ticks the whole game: the level with the connected player, then the client. */
    public static void tickGame(int ticks) {
        for (int i = 0; i < ticks; i++) {
            GAME.tick();
        }
    }

    public static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
