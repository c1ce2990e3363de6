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
		float yaw = MathHelper.toRadians(this.passenger == null ? this.yRot : this.passenger.yRot);
		this.yRot = this.passenger == null ? this.yRot : this.passenger.yRot;
		this.xd += (MathHelper.sin(yaw) * forward - MathHelper.cos(yaw) * strafe) * 0.02;
		this.zd -= (MathHelper.cos(yaw) * forward + MathHelper.sin(yaw) * strafe) * 0.02;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		this.yd -= 0.04;
		this.move(this.xd, this.yd, this.zd);
		this.xd *= 0.9;
		this.yd *= 0.98;
		this.zd *= 0.9;
	}
}
