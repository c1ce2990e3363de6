/*
 * The singleplayer controller: the local logic of PlayerController, plus what only the client does
 * here because no server does it: wearing the held tool down for each block destroyed.
 */
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Side;

public class PlayerControllerSP extends PlayerController {
	public PlayerControllerSP(Minecraft minecraft) {
		super(minecraft);
	}

	@Override
	public boolean destroyBlock(int x, int y, int z, Side side, Player player) {
		// The id is read first, because afterwards the position reads as air.
		int id = mc.currentWorld.getBlockId(x, y, z);
		boolean removed = super.destroyBlock(x, y, z, side, player);
		ItemStack item = player.getCurrentEquippedItem();
		if (removed && item != null) {
			item.onDestroyBlock(mc.currentWorld, id, x, y, z, side, player);
			if (item.stackSize <= 0) {
				player.destroyCurrentEquippedItem();
			}
		}
		return removed;
	}
}
