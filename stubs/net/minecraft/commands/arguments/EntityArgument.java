package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/**
 * Stand-in for Minecraft's entity argument, for one player given by name.
 */
public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        // Keeps the word as a plain player name, where Minecraft's parser also reads selectors
        // such as @p and UUIDs.
        return word;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String wanted = context.getArgument(name, String.class);
        return context.getSource().getOnlinePlayers().stream()
                .filter(player -> player.m_7755_().getString().equals(wanted))
                .findFirst()
                .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }
}
