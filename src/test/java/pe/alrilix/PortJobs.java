/*
 * Shared JUnit tests for both ports: a subclass names the mod's main class and reads back the
 * client's chosen names and overlay visibility, while the tests drive the mod only through the
 * host's command dispatcher and frame renderer. The mod is loaded once per subclass, so its state
 * carries over from test to test and each test first runs the commands that set what it checks.
 * Results are compared as text because the drawing classes here print each draw call.
 */
package pe.alrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.function.Executable;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import standin.ExampleHost;

/**
 * The jobs that both ports share, run through the example host: one subclass a port, each in its
 * own JVM.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
public abstract class PortJobs {
    /**
     * Expected frame after set Alex Steve and start, with Alex at 20/20 and Steve at 15/20: each
     * side draws its bar, the head's face (uv 8,8) and hat layer (uv 40,8), and the name. The
     * right side mirrors the left on the 854-px window: 486 = 854 - 48 - 320, 806 = 854 - 48, and
     * Steve's name ends 45 px before his head (731 + 5 × 6 = 806 - 45), as Alex's starts 45 px
     * after his (93 = 48 + 45).
     */
    private static final String FRAME = """
            blit fujibars:textures/gui/vida1/0.png at 48,0 size 320x48 uv 0,0
            blit minecraft:textures/entity/steve.png at 0,0 size 48x48 uv 8,8
            blit minecraft:textures/entity/steve.png at 0,0 size 48x48 uv 40,8
            text "Alex" at 93,7 colour ffffff
            blit fujibars:textures/gui/vida2/3.png at 486,0 size 320x48 uv 0,0
            blit minecraft:textures/entity/steve.png at 806,0 size 48x48 uv 8,8
            blit minecraft:textures/entity/steve.png at 806,0 size 48x48 uv 40,8
            text "Steve" at 731,7 colour ffffff
            """;

    /**
     * Fully qualified main class of the port; the dedicated-server test loads it again in a
     * separate class loader.
     */
    private final String modClass;

    protected PortJobs(String modClass) {
        this.modClass = modClass;
    }

    /** The client's two names, space-separated. */
    protected abstract String jugadores();

    protected abstract boolean visible();

    /**
     * PER_CLASS lets this non-static method run once per subclass; players are given as
     * name:health/max, with Over above its maximum and Dead at zero for the clamping test.
     */
    @BeforeAll
    void load() throws Exception {
        ExampleHost.load(modClass, "Alex:20/20", "Steve:15/20", "Over:30/20", "Dead:0/20");
    }

    /**
     * System.out is swapped for an in-memory stream and restored in finally, so a throwing action
     * still leaves later output on the console; the exception then propagates and nothing is
     * returned.
     */
    protected static String printed(Executable action) throws Throwable {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            action.execute();
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    /** Runs a command as an operator (level 2) and returns what it printed. */
    protected static String run(String command) throws Throwable {
        return printed(() -> ExampleHost.DISPATCHER.execute(command, new CommandSourceStack(2, ExampleHost.PLAYERS)));
    }

    /** Renders one frame and checks that each fujibars texture it draws exists. */
    private String frame() throws Throwable {
        String drawn = printed(ExampleHost::renderFrame);
        drawn.lines().filter(line -> line.startsWith("blit fujibars:")).forEach(line -> {
            // For "blit fujibars:textures/gui/vida1/0.png at ...", word 1 becomes
            // assets/fujibars/textures/gui/vida1/0.png, which must be found on the test class
            // path.
            String path = line.split(" ")[1].replace("fujibars:", "assets/fujibars/");
            assertNotNull(getClass().getClassLoader().getResource(path), path);
        });
        return drawn;
    }

    protected static Supplier<NetworkEvent.Context> context() {
        // One new context per call; the supplier hands back that same object every time.
        NetworkEvent.Context context = new NetworkEvent.Context();
        return () -> context;
    }

    @Test
    void setHoldsBothNamesOnTheClient() throws Throwable {
        String out = run("finalbars set Alex Steve");
        assertEquals("Alex Steve", jugadores());
        // The printed text must hold the feedback naming both players and must also mention
        // FinalBarsSetPacket.
        assertTrue(out.contains("Overlay vinculado a Alex y Steve"), out);
        assertTrue(out.contains("FinalBarsSetPacket"), out);
    }

    @Test
    void setWithAnUnknownNameFailsAndChangesNothing() throws Throwable {
        run("finalbars set Alex Steve");
        // Nobody is not among the players loaded above, so this set must throw and leave the
        // earlier pair in place.
        assertThrows(CommandSyntaxException.class, () -> run("finalbars set Alex Nobody"));
        assertEquals("Alex Steve", jugadores());
    }

    @Test
    void startAndStopTurnVisibilityOnAndOff() throws Throwable {
        run("finalbars start");
        assertTrue(visible());
        run("finalbars stop");
        assertFalse(visible());
    }

    @Test
    void belowLevelTwoCannotRunFinalbars() throws Throwable {
        // Hidden first, so the final assertFalse shows the refused start changed nothing rather
        // than passing on state left by an earlier test.
        run("finalbars stop");
        assertThrows(CommandSyntaxException.class,
                () -> ExampleHost.DISPATCHER.execute("finalbars start", new CommandSourceStack(1, ExampleHost.PLAYERS)));
        assertFalse(visible());
    }

    @Test
    void frameDrawsBothBarsHeadsAndNames() throws Throwable {
        run("finalbars set Alex Steve");
        run("finalbars start");
        assertEquals(FRAME, frame());
    }

    @Test
    void barIndexClampsAboveMaxAndReachesTenAtNoHealth() throws Throwable {
        // Over is 30/20 and Dead 0/20: the first must still get bar 0, the second bar 10.
        run("finalbars set Over Dead");
        run("finalbars start");
        String drawn = frame();
        assertTrue(drawn.contains("vida1/0.png at 48,0"), drawn);
        assertTrue(drawn.contains("vida2/10.png at 486,0"), drawn);
    }

    @Test
    void sideWhosePlayerIsNotInTheLevelDrawsNothing() throws Throwable {
        run("finalbars set Alex Steve");
        run("finalbars start");
        // The level's live player list; taking out the entry at index 1 leaves only Alex, and
        // finally puts Steve back at the same index so later tests see both.
        List<Player> level = Minecraft.m_91087_().f_91073_.m_6907_();
        Player steve = level.remove(1);
        try {
            assertEquals(FRAME.substring(0, FRAME.indexOf("blit fujibars:textures/gui/vida2")), frame());
        } finally {
            level.add(1, steve);
        }
    }

    @Test
    void nothingIsDrawnWhileHiddenOrWithHideGui() throws Throwable {
        run("finalbars set Alex Steve");
        run("finalbars stop");
        assertEquals("", frame());
        run("finalbars start");
        // f_92062_ is the hideGui option; it is reset in finally so later frames draw again.
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        try {
            assertEquals("", frame());
        } finally {
            Minecraft.m_91087_().f_91066_.f_92062_ = false;
        }
    }

    @Test
    void headWearsThePlayersOwnSkin() throws Throwable {
        run("finalbars set Alex Steve");
        run("finalbars start");
        Player alex = Minecraft.m_91087_().f_91073_.m_6907_().get(0);
        // A skin with hash alex under Alex's profile id makes the skin manager answer
        // minecraft:skins/alex, which the head must use instead of the default.
        Minecraft.m_91087_().m_91109_().skins.put(alex.m_36316_().getId(), new MinecraftProfileTexture("alex"));
        try {
            String drawn = frame();
            assertTrue(drawn.contains("blit minecraft:skins/alex at 0,0 size 48x48 uv 8,8"), drawn);
        } finally {
            Minecraft.m_91087_().m_91109_().skins.clear();
        }
    }

    /** Runs set, start and stop where, as on a dedicated server, no client class can be loaded. */
    @Test
    void commandsRunOnADedicatedServer() throws Throwable {
        List<URL> classpath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classpath.add(Path.of(entry).toUri().toURL());
        }
        // The parent is the platform loader, not the application one, so the mod and this test's
        // classes load afresh from the same class path while any net.minecraft.client class is
        // refused; reaching one during the commands then fails the test.
        try (URLClassLoader server = new URLClassLoader(classpath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("net.minecraft.client.")) throw new ClassNotFoundException(name);
                return super.loadClass(name, resolve);
            }
        }) {
            // Reflection makes the call go through the new loader rather than the classes the
            // test's own loader already holds.
            server.loadClass(DedicatedServer.class.getName()).getMethod("run", String.class).invoke(null, modClass);
        }
    }

    /**
     * Constructs the mod, posts common setup on its mod bus and command registration on the Forge
     * bus, then runs set, start and stop at level 2 with Alex and Steve online.
     */
    public static class DedicatedServer {
        public static void run(String modClass) throws Exception {
            Class.forName(modClass).getConstructor().newInstance();
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
            CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
            List<ServerPlayer> players = List.of(new ServerPlayer("Alex", 20, 20), new ServerPlayer("Steve", 15, 20));
            for (String command : List.of("finalbars set Alex Steve", "finalbars start", "finalbars stop")) {
                dispatcher.execute(command, new CommandSourceStack(2, players));
            }
        }
    }
}
