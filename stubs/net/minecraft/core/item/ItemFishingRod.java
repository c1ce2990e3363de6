// Stand-in for the host's fishing rod: a use casts a bobber in front of the player, the next use reels it in.
package net.minecraft.core.item;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.EntityFishingBobber;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class ItemFishingRod extends Item {
	public ItemFishingRod(String key, int id) {
		super(key, id);
		this.maxStackSize = 1;
	}

	@Override
	public ItemStack onUseItemRightClick(ItemStack stack, World world, Player player) {
		for (Entity entity : world.getLoadedEntityList()) {
			if (entity instanceof EntityFishingBobber && ((EntityFishingBobber) entity).owner == player && !entity.removed) {
				entity.remove();
				return stack;
			}
		}
		world.addEntity(new EntityFishingBobber(world, player));
		return stack;
	}
}
