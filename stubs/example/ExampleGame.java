// Example host: plays NeoForge and the game for the mod. It makes the two buses, constructs the
// mod's @Mod classes as NeoForge does, posts the registration events, sets up one level and one
// player, and runs the game loop: each tick the level ticks, the client ticks and a HUD frame is drawn.
package example;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import com.midadex.diabolicalpotions.neoforge.DiabolicalPotionsNeoForge;
import com.midadex.diabolicalpotions.neoforge.DiabolicalPotionsNeoForgeClient;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ExampleGame {

    private static final List<Class<?>> MOD_CLASSES = List.of(DiabolicalPotionsNeoForge.class, DiabolicalPotionsNeoForgeClient.class);

    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer(DiabolicalPotionsNeoForge.class.getAnnotation(Mod.class).value());
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft minecraft = Minecraft.getInstance();

    /** Starts the game; the registries and buses are the process's own, so this happens once. */
    public ExampleGame() {
        for (Class<?> modClass : MOD_CLASSES) {
            if (Arrays.asList(modClass.getAnnotation(Mod.class).dist()).contains(Dist.CLIENT)) {
                construct(modClass);
            }
        }
        modBus.post(new RegisterEvent(Registries.DATA_COMPONENT_TYPE, BuiltInRegistries.DATA_COMPONENT_TYPE));
        modBus.post(new RegisterEvent(Registries.MOB_EFFECT, BuiltInRegistries.MOB_EFFECT));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterGuiLayersEvent());
        level.addNewPlayer(player);
        minecraft.level = new ClientLevel(level);
        minecraft.player = new LocalPlayer(minecraft.level, player);
    }

    /** NeoForge hands a mod's constructor the mod bus, the container and the side, as it asks. */
    private void construct(Class<?> modClass) {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : Dist.CLIENT)
                .toArray();
        try {
            constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct " + modClass.getName(), e);
        }
    }

    public void tick() {
        level.tick();
        minecraft.tick();
    }

    /** One frame: the HUD, then the open screen with the cursor at the given point. */
    public BufferedImage frame(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
        minecraft.gui.render(graphics, DeltaTracker.ZERO);
        if (minecraft.screen != null) {
            minecraft.screen.render(graphics, mouseX, mouseY, 0.0f);
        }
        return graphics.image();
    }

    /** Runs five seconds of game at 20 ticks a second and saves the last frame as hud.png. */
    public static void main(String[] args) throws IOException, InterruptedException {
        ExampleGame game = new ExampleGame();
        BufferedImage frame = null;
        for (int tick = 0; tick < 100; tick++) {
            game.tick();
            frame = game.frame(0, 0);
            Thread.sleep(50);
        }
        ImageIO.write(frame, "png", new File("hud.png"));
        System.out.println("Ran " + game.level.getGameTime() + " ticks; last frame saved to " + new File("hud.png").getAbsolutePath());
    }
}
