/*
 * Builds the /finalbars command with set, start and stop, available only at permission level 2.
 * Each subcommand first changes the overlay's static state in the running JVM. It then sends a
 * packet to every connected client so their overlays match, and reports back to the command
 * source. Set carries the two names in FinalBarsSetPacket, and start and stop carry a flag in
 * FinalBarsVisiblePacket.
 */
package pe.alrilix.finalbars.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

import pe.alrilix.finalbars.client.FinalBarsOverlay;
import pe.alrilix.finalbars.net.PacketHandler;
import pe.alrilix.finalbars.net.packets.FinalBarsSetPacket;
import pe.alrilix.finalbars.net.packets.FinalBarsVisiblePacket;

public class FinalBarsCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("finalbars")
                .requires(source -> source.m_6761_(2)) // solo OPs

                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("jugador1", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("jugador2", EntityArgument.m_91466_())
                                        .executes(context -> {
                                            // If either lookup throws, the rest of the lambda is
                                            // skipped, so no names change and no packet is sent.
                                            ServerPlayer jugador1 = EntityArgument.m_91474_(context, "jugador1");
                                            ServerPlayer jugador2 = EntityArgument.m_91474_(context, "jugador2");

                                            // Set jugadores locally
                                            FinalBarsOverlay.setJugadores(
                                                    jugador1.m_7755_().getString(),
                                                    jugador2.m_7755_().getString()
                                            );

                                            // Send packet to all clients to set the names
                                            FinalBarsSetPacket packet = new FinalBarsSetPacket(
                                                    jugador1.m_7755_().getString(),
                                                    jugador2.m_7755_().getString()
                                            );
                                            // ALL reaches only the players connected right now; a
                                            // client that joins later keeps empty names until the
                                            // next set.
                                            PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), packet);

                                            context.getSource().m_81354_(
                                                    new TextComponent("Overlay vinculado a "
                                                            + jugador1.m_7755_().getString() + " y "
                                                            + jugador2.m_7755_().getString()), true);
                                            // Brigadier treats the returned count as the number of
                                            // successes; 1 marks the command as successful.
                                            return 1;
                                        })
                                )
                        )
                )

                .then(Commands.m_82127_("start")
                        .executes(context -> {
                            // Changes only visibility and leaves the names untouched, so start
                            // shows whichever pair was last set.
                            FinalBarsOverlay.setVisible(true);
                            // Send packet to all clients to set visibility
                            PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new FinalBarsVisiblePacket(true));
                            context.getSource().m_81354_(new TextComponent("Overlay activado."), true);
                            return 1;
                        })
                )

                .then(Commands.m_82127_("stop")
                        .executes(context -> {
                            // Hides the bars but keeps the names, so a later start shows the same
                            // players again.
                            FinalBarsOverlay.setVisible(false);
                            // Send packet to all clients to set visibility
                            PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new FinalBarsVisiblePacket(false));
                            context.getSource().m_81354_(new TextComponent("Overlay desactivado."), true);
                            return 1;
                        })
                )
        );
    }
}
