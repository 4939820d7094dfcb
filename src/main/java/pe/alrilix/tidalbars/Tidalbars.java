/*
 * Hooks the mod into Forge. The constructor adds two setup listeners on the mod event bus and two
 * listeners on the main Forge bus. Common setup calls PacketHandler.register. Command registration
 * passes the dispatcher to FinalBarsCommand, and the other listeners only log.
 */
package pe.alrilix.tidalbars;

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

import pe.alrilix.tidalbars.command.FinalBarsCommand;
import pe.alrilix.tidalbars.net.PacketHandler;

@Mod(Tidalbars.MODID)
public class Tidalbars {
    /**
     * FinalBarsOverlay builds its texture paths with the literal namespace "fujibars", so that
     * literal and this value must change together.
     */
    public static final String MODID = "fujibars";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Tidalbars() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registro de lifecycle
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        // Eventos en Forge
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarting);
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Commands send through PacketHandler.INSTANCE. Common setup runs during mod loading,
        // before the server starts and registers those commands.
        PacketHandler.register();
        LOGGER.info("Fujibars common setup complete");
    }

    private void clientSetup(FMLClientSetupEvent event) {
        LOGGER.info("Fujibars client setup complete");
    }

    private void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Fujibars server is starting...");
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs on every command registration event, so each new dispatcher gets the finalbars
        // tree.
        FinalBarsCommand.register(event.getDispatcher());
    }
}
