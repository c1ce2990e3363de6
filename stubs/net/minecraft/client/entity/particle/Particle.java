// Stand-in for the client's particle: a coloured point that drifts, falls and disappears after its lifetime.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

import org.lwjgl.opengl.GL11;

public class Particle {
	public double x, y, z, xo, yo, zo, xd, yd, zd;
	public float r = 1.0F, g = 1.0F, b = 1.0F, gravity;
	public int age, lifetime;
	public boolean removed;

	public Particle(World world, double x, double y, double z, double xd, double yd, double zd) {
		this.x = this.xo = x;
		this.y = this.yo = y;
		this.z = this.zo = z;
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
		this.lifetime = 20 + world.rand.nextInt(20);
	}

	public void tick() {
		this.xo = this.x;
		this.yo = this.y;
		this.zo = this.z;
		this.removed = ++this.age >= this.lifetime;
		this.yd -= this.gravity;
		this.x += this.xd;
		this.y += this.yd;
		this.z += this.zd;
		this.xd *= 0.98;
		this.yd *= 0.98;
		this.zd *= 0.98;
	}

	/** One vertex inside the engine's GL_POINTS batch, relative to the camera. */
	public void render(float partialTick, double camX, double camY, double camZ) {
		GL11.glColor4f(this.r, this.g, this.b, 1.0F);
		GL11.glVertex3d(this.xo + (this.x - this.xo) * partialTick - camX, this.yo + (this.y - this.yo) * partialTick - camY, this.zo + (this.z - this.zo) * partialTick - camZ);
	}
}
