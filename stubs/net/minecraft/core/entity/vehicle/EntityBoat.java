// Stand-in for the host game's boat: a player gets in by right click and steers it; it slides and falls.
package net.minecraft.core.entity.vehicle;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public class EntityBoat extends Entity {
	public EntityBoat(World world) {
		super(world);
		this.setSize(1.5F, 0.6F);
	}

	@Override
	public boolean interact(Player player) {
		if (this.passenger != null) return false;
		player.startRiding(this);
		return true;
	}

	@Override
	public boolean hurt(Entity attacker, int damage, DamageType type) {
		this.remove();
		return true;
	}

	/** Takes the rider's input negated: forward is then along -forward of the rider's yaw. */
	public void controlBoat(float forward, float strafe) {
		if (this.passenger != null) this.yRot = this.passenger.yRot;
		float yaw = MathHelper.toRadians(this.yRot);
		this.xd += (MathHelper.sin(yaw) * forward - MathHelper.cos(yaw) * strafe) * 0.02;
		this.zd -= (MathHelper.cos(yaw) * forward + MathHelper.sin(yaw) * strafe) * 0.02;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		this.fall(0.9, 0.9);
	}
}
