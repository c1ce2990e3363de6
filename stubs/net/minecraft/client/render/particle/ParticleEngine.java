// Stand-in for the particle engine: holds the live particles, ticks them and draws them as coloured points.
package net.minecraft.client.render.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.particle.Particle;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleEngine {
	private final List<Particle> particles = new ArrayList<>();
	private final Minecraft mc;

	public ParticleEngine(Minecraft mc) {
		this.mc = mc;
	}

	public void add(Particle particle) {
		if (this.particles.size() < 4000) {
			this.particles.add(particle);
		}
	}

	/** A grey chip flying off the given face of the block being mined. */
	public void crack(int x, int y, int z, Side side) {
		World world = this.mc.currentWorld;
		double px = x + 0.5 + side.getOffsetX() * 0.55 + (world.rand.nextDouble() - 0.5) * 0.8;
		double py = y + 0.5 + side.getOffsetY() * 0.55 + (world.rand.nextDouble() - 0.5) * 0.8;
		double pz = z + 0.5 + side.getOffsetZ() * 0.55 + (world.rand.nextDouble() - 0.5) * 0.8;
		Particle p = new Particle(world, px, py, pz, side.getOffsetX() * 0.05, 0.05, side.getOffsetZ() * 0.05);
		p.r = p.g = p.b = 0.5F;
		p.gravity = 0.04F;
		p.lifetime = 10;
		this.add(p);
	}

	/** What World.spawnParticle asks for; ash drifts slowly without falling, anything else is a white puff. */
	public void addParticle(String name, double x, double y, double z, double xd, double yd, double zd, int data) {
		Particle p = new Particle(this.mc.currentWorld, x, y, z, xd, yd, zd);
		if (name.equals("ashmote")) {
			p.r = p.g = p.b = 0.3F;
			p.xd += 0.01;
			p.yd -= 0.005;
			p.lifetime = 80;
		}
		this.add(p);
	}

	public void tick() {
		for (Particle p : this.particles) {
			p.tick();
		}
		this.particles.removeIf(p -> p.removed);
	}

	public void render(float partialTick, double camX, double camY, double camZ) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glPointSize(3.0F);
		GL11.glBegin(GL11.GL_POINTS);
		for (Particle p : this.particles) {
			p.render(partialTick, camX, camY, camZ);
		}
		GL11.glEnd();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	public int getParticleCount() {
		return this.particles.size();
	}

	public void clear() {
		this.particles.clear();
	}
}
