/*
 * Mod entry point that wires the lifecycle listeners. Setup events are handled on the mod event
 * bus, while server-start and command-registration events are handled on the global Forge bus.
 * Common setup registers the network packets, so the packets the command sends can be encoded.
 * Command registration adds the /finalbars tree. The client-setup and server-start handlers only
 * log.
 */
package pe.alrilix.finalbars;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import pe.alrilix.finalbars.command.FinalBarsCommand;
import pe.alrilix.finalbars.net.PacketHandler;

@Mod("fujibars")
public class Tidalbars {
    public static final String MODID = "fujibars";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Tidalbars() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Setup events fire only on the mod bus and server or command events fire only on
        // MinecraftForge.EVENT_BUS; a listener added to the other bus would never be called.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        MinecraftForge.EVENT_BUS.addListener(this::onServerStarting);
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup runs before the server starts, so the packet channel exists before any
        // /finalbars subcommand sends on it.
        PacketHandler.register();
        LOGGER.info("Fujibars common setup complete");
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        LOGGER.info("Fujibars client setup complete");
    }

    private void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Fujibars server is starting...");
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs on every command registration pass, handing the server dispatcher to
        // FinalBarsCommand.
        FinalBarsCommand.register(event.getDispatcher());
    }
}
