package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Example host, a stand-in for what Forge and Minecraft do for this mod, not the game: it loads
 * one port, runs console lines as the server console and renders one HUD frame after each.
 *
 * Arguments: the @Mod class, then the online players as name:health/max. The first is the
 * client's local player; all are online on the server and in the client's level.
 */
public class ExampleHost {
    public static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    public static final List<ServerPlayer> PLAYERS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        load(args[0], Arrays.copyOfRange(args, 1, args.length));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                DISPATCHER.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(4, PLAYERS));
            } catch (CommandSyntaxException e) {
                System.out.println("Error: " + e.getMessage());
            }
            System.out.println("-- frame --");
            renderFrame();
        }
    }

    /**
     * Brings the players online, then constructs the mod and drives its start as the loader does.
     */
    public static void load(String modClass, String... players) throws Exception {
        for (String player : players) {
            String[] nameHealthMax = player.split("[:/]");
            PLAYERS.add(new ServerPlayer(nameHealthMax[0], Float.parseFloat(nameHealthMax[1]), Float.parseFloat(nameHealthMax[2])));
        }
        Minecraft.m_91087_().f_91074_ = PLAYERS.get(0);
        Minecraft.m_91087_().f_91073_ = new ClientLevel(new ArrayList<>(PLAYERS));

        Class<?> mod = Class.forName(modClass);
        mod.getConstructor().newInstance();
        registerSubscribers(mod);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new FMLCommonSetupEvent());
        modEventBus.post(new FMLClientSetupEvent());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    /**
     * Registers on the Forge bus each @Mod.EventBusSubscriber class in the mod's package, as
     * Forge's annotation scan does.
     */
    private static void registerSubscribers(Class<?> mod) throws Exception {
        Path classes = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes.resolve(mod.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, mod.getClassLoader());
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
    }

    /**
     * Posts the HUD events of one frame: the 1.18 ALL pass, then the 1.20 overlay event.
     */
    public static void renderFrame() {
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new PoseStack(), RenderGameOverlayEvent.ElementType.ALL));
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new GuiGraphics()));
    }
}
