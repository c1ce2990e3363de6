// Stand-in for the host's fishing bobber: cast from its owner's eyes, it flies, falls and rests until reeled in.
package net.minecraft.core.entity;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public class EntityFishingBobber extends Entity {
	public Player owner;

	public EntityFishingBobber(World world) {
		super(world);
		this.setSize(0.25F, 0.25F);
	}

	/** Starts half a block in front of the owner's eyes, thrown along the view. */
	public EntityFishingBobber(World world, Player owner) {
		this(world);
		this.owner = owner;
		float yaw = MathHelper.toRadians(owner.yRot), pitch = MathHelper.toRadians(owner.xRot);
		double lx = -MathHelper.sin(yaw) * MathHelper.cos(pitch), ly = -MathHelper.sin(pitch), lz = MathHelper.cos(yaw) * MathHelper.cos(pitch);
		this.setPos(owner.x + lx * 0.5, owner.y + owner.getHeadHeight() - 0.1 + ly * 0.5, owner.z + lz * 0.5);
		this.xo = this.x;
		this.yo = this.y;
		this.zo = this.z;
		this.xd = lx;
		this.yd = ly + 0.2;
		this.zd = lz;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		// The line snaps when the owner leaves or walks more than 32 blocks away.
		if (this.owner == null || this.owner.removed || this.owner.world != this.world || this.distanceToSqr(this.owner) > 1024.0) {
			this.remove();
			return;
		}
		this.fall(0.5, 0.92);
	}
}
