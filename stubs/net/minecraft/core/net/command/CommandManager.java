// Stand-in for the host game's command manager: /gamemode survival|creative and /time set N.
package net.minecraft.core.net.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.net.command.ClientCommandSource;
import net.minecraft.core.player.gamemode.Gamemode;

public class CommandManager {
	public void execute(String command, ClientCommandSource source) throws CommandSyntaxException {
		String[] args = command.trim().split("\\s+");
		if (args.length == 2 && args[0].equals("gamemode")) {
			for (Gamemode gamemode : Gamemode.gamemodesList) {
				if (gamemode.name.equals(args[1])) {
					source.getPlayer().setGamemode(gamemode);
					source.sendMessage("Set own gamemode to " + gamemode.name);
					return;
				}
			}
		}
		if (args.length == 3 && args[0].equals("time") && args[1].equals("set") && args[2].matches("\\d{1,18}")) {
			source.getWorld().setWorldTime(Long.parseLong(args[2]));
			source.sendMessage("Set the time to " + args[2]);
			return;
		}
		// Anything else fails here, while the game's manager runs many more commands.
		throw new CommandSyntaxException("Unknown or incomplete command: /" + command);
	}
}
