package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.core.player.Session;
import net.minecraft.core.world.World;

/**
 * The local player while connected to a server; sendQueue is the connection its controller and the
 * HUD's player list use.
 */
public class PlayerLocalMultiplayer extends PlayerLocal {
	public PacketHandlerClient sendQueue;

	public PlayerLocalMultiplayer(Minecraft minecraft, World world, Session session, PacketHandlerClient netHandler) {
		super(minecraft, world, session, world.dimension.id);
		this.sendQueue = netHandler;
	}

	@Override
	public void onLivingUpdate() {
		// Lines the server sent since the last tick are applied on the game thread.
		this.sendQueue.processReadPackets();
		super.onLivingUpdate();
	}
}
