/*
 * Registers the finalbars command tree with set, start and stop branches, gated by a requires
 * check on the source. Each branch updates the overlay state in the running process, broadcasts a
 * packet to all connected clients through PacketHandler.INSTANCE, then sends feedback to the
 * source. set changes only which two players are shown, and start and stop change only visibility.
 * Showing bars therefore needs both set and start, in either order.
 */
package pe.alrilix.tidalbars.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

import pe.alrilix.tidalbars.client.FinalBarsOverlay;
import pe.alrilix.tidalbars.net.PacketHandler;
import pe.alrilix.tidalbars.net.packets.FinalBarsSetPacket;
import pe.alrilix.tidalbars.net.packets.FinalBarsVisiblePacket;

public class FinalBarsCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("finalbars")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("jugador1", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("jugador2", EntityArgument.m_91466_())
                                                .executes(context -> {
                                                    // If either call throws, the lambda ends before any
                                                    // state changes or any packet is sent.
                                                    ServerPlayer jugador1 = EntityArgument.m_91474_(context, "jugador1");
                                                    ServerPlayer jugador2 = EntityArgument.m_91474_(context, "jugador2");

                                                    // Cliente local
                                                    FinalBarsOverlay.setJugadores(jugador1.m_7755_().getString(), jugador2.m_7755_().getString());

                                                    // Enviar a todos
                                                    FinalBarsSetPacket packet = new FinalBarsSetPacket(
                                                            jugador1.m_7755_().getString(),
                                                            jugador2.m_7755_().getString()
                                                    );
                                                    // Only the name strings are sent. Each client later
                                                    // matches them exactly against its own list, so a
                                                    // player missing from that list is not drawn there.
                                                    PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), packet);


                                                    context.getSource().m_288197_(() -> Component.m_237113_(
                                                            "Overlay vinculado a " + jugador1.m_7755_().getString() + " y " + jugador2.m_7755_().getString()), true);
                                                    // Returning 1 reports one success to the dispatcher.
                                                    return 1;
                                                })
                                        )
                                )
                        )
                        .then(Commands.m_82127_("start")
                                .executes(context -> {
                                    FinalBarsOverlay.setVisible(true);
                                    // Uses the separate visibility packet, not
                                    // FinalBarsSetPacket.Visible. Clients handle either one by
                                    // calling FinalBarsOverlay.setVisible.
                                    PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new FinalBarsVisiblePacket(true));
                                    context.getSource().m_288197_(() -> Component.m_237113_("Overlay activado."), true);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("stop")
                                .executes(context -> {
                                    FinalBarsOverlay.setVisible(false);
                                    // Clients keep their stored names after stop, so a later start
                                    // shows the same pair without another set.
                                    PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new FinalBarsVisiblePacket(false));
                                    context.getSource().m_288197_(() -> Component.m_237113_("Overlay desactivado."), true);
                                    return 1;
                                })
                        )
        );
    }
}
