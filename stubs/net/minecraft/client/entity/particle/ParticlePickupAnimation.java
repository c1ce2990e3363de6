// Stand-in for the pickup animation: the picked-up entity flies to the player's eyes plus yOffset over three ticks.
package net.minecraft.client.entity.particle;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

/**
 * Draws a coloured point flying to the target's head, where the game's pickup animation draws the
 * picked-up item itself.
 */
public class ParticlePickupAnimation extends Particle {
	private final Entity item;
	private final Entity target;
	private final float yOffset;

	public ParticlePickupAnimation(World world, Entity item, Entity target, float yOffset) {
		super(world, item.x, item.y, item.z, 0.0, 0.0, 0.0);
		this.item = item;
		this.target = target;
		this.yOffset = yOffset;
		this.lifetime = 3;
		this.g = 0.9F;
		this.b = 0.3F;
	}

	@Override
	public void tick() {
		this.removed = ++this.age >= this.lifetime;
	}

	@Override
	public void render(float partialTick, double camX, double camY, double camZ) {
		double t = (this.age + partialTick) / this.lifetime;
		this.x = this.xo = this.item.x + (this.target.x - this.item.x) * t;
		this.y = this.yo = this.item.y + (this.target.y + this.target.getHeadHeight() + this.yOffset - this.item.y) * t;
		this.z = this.zo = this.item.z + (this.target.z - this.item.z) * t;
		super.render(partialTick, camX, camY, camZ);
	}
}
