// Stand-in for the client's command source: commands act on the local player and world.
package net.minecraft.client.net.command;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.core.world.World;

public class ClientCommandSource {
	private final Minecraft mc;

	public ClientCommandSource(Minecraft mc) {
		this.mc = mc;
	}

	public PlayerLocal getPlayer() {
		return this.mc.thePlayer;
	}

	public World getWorld() {
		return this.mc.currentWorld;
	}

	public void sendMessage(String message) {
		this.mc.thePlayer.sendMessage(message);
	}
}
