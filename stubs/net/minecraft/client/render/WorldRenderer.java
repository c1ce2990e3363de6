// Stand-in for the host's world renderer: the GUI's 2D projection and a plain world pass from the player's eyes.
package net.minecraft.client.render;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.entity.EntityRenderDispatcher;
import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.worldtype.WorldTypeFX;
import net.minecraft.client.render.worldtype.WorldTypeFXDispatcher;
import net.minecraft.core.HitResult;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class WorldRenderer {
	private final Minecraft mc;
	public final LightmapHelper lightmapHelper;
	public final EntityRenderDispatcher entityRenderDispatcher;

	public WorldRenderer(Minecraft mc) {
		this.mc = mc;
		this.lightmapHelper = new LightmapHelper(mc.gameSettings);
		this.entityRenderDispatcher = new EntityRenderDispatcher(mc.gameSettings);
		Colorizers.fog.load(new File(mc.mcDataDir, "fogcolor.png"));
	}

	/** GUI units: origin top left, one unit per scaled pixel, depth -1000 to 1000 around z 0. */
	public void setupScaledResolution() {
		GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, mc.resolution.getScaledWidthScreenCoords(), mc.resolution.getScaledHeightScreenCoords(), 0, 1000, 3000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0F, 0F, -2000F);
		GL11.glDisable(GL11.GL_FOG);
		GL11.glDepthFunc(GL11.GL_LEQUAL);
	}

	public void renderWorld(float partialTick) {
		World world = mc.currentWorld;
		PlayerLocal player = mc.thePlayer;
		GameSettings settings = mc.gameSettings;
		double camX = MathHelper.lerp(player.xo, player.x, partialTick);
		double camY = MathHelper.lerp(player.yo, player.y, partialTick) + player.getHeadHeight();
		double camZ = MathHelper.lerp(player.zo, player.z, partialTick);
		float yaw = MathHelper.lerp(player.yRotO, player.yRot, partialTick);
		float pitch = MathHelper.lerp(player.xRotO, player.xRot, partialTick);
		// 0 at noon and 0.5 at midnight; world time 0 is sunrise.
		float celestialAngle = ((world.getWorldTime() % 24000L) + partialTick) / 24000F + 0.75F;
		celestialAngle -= (int) celestialAngle;

		WorldTypeFX fx = WorldTypeFXDispatcher.getInstance().getDispatch(world.getWorldType());
		Vec3 fog = fx.getFogColor(world, camX, camY, camZ, celestialAngle, partialTick);
		float[] sunrise = fx.getSunriseColor(celestialAngle, partialTick);
		float a = sunrise[3];
		float[] clear = {(float) fog.x * (1 - a) + sunrise[0] * a, (float) fog.y * (1 - a) + sunrise[1] * a, (float) fog.z * (1 - a) + sunrise[2] * a, 1F};
		GL11.glClearColor(clear[0], clear[1], clear[2], 1F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		float fov = 30F + settings.FoV.value * 100F;
		if (settings.fovModification.value) fov *= player.getFovModifier();
		GLU.gluPerspective(fov, (float) mc.gameWindow.getWidthPixels() / Math.max(1, mc.gameWindow.getHeightPixels()), 0.05F, 512F);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		// Third person puts the camera 4 blocks behind the eyes, or in front looking back (view 2).
		if (settings.thirdPersonView.value > 0) GL11.glTranslatef(0F, 0F, -4F);
		if (settings.thirdPersonView.value == 2) GL11.glRotatef(180F, 0F, 1F, 0F);
		GL11.glRotatef(pitch, 1F, 0F, 0F);
		GL11.glRotatef(yaw + 180F, 0F, 1F, 0F);

		int radius = mc.terrainRenderer.radius;
		GL11.glEnable(GL11.GL_FOG);
		GL11.glFogi(GL11.GL_FOG_MODE, GL11.GL_LINEAR);
		GL11.glFogf(GL11.GL_FOG_START, radius * 0.6F);
		GL11.glFogf(GL11.GL_FOG_END, radius);
		GL11.glFogfv(GL11.GL_FOG_COLOR, clear);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthFunc(GL11.GL_LEQUAL);
		GL11.glDisable(GL11.GL_BLEND);
		// This stub's world pass draws only terrain, the mining shade, entities and particles; the
		// game's renderer also draws the sky, clouds, weather and the held item.
		mc.terrainRenderer.render(world, camX, camY, camZ, yaw, pitch);

		HitResult hit = mc.objectMouseOver;
		if (hit != null && hit.entity == null && mc.renderGlobal.destroyProgress > 0F) {
			// Mining cracks: the block darkens as the progress grows.
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Tessellator t = Tessellator.instance;
			t.startDrawingQuads();
			t.setColorARGB((int) (40 + 160 * mc.renderGlobal.destroyProgress) << 24);
			EntityRenderer.drawBox(t, hit.x - camX - 0.005, hit.y - camY - 0.005, hit.z - camZ - 0.005, hit.x - camX + 1.005, hit.y - camY + 1.005, hit.z - camZ + 1.005);
			t.draw();
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}

		entityRenderDispatcher.cameraYaw = settings.thirdPersonView.value == 2 ? yaw + 180F : yaw;
		entityRenderDispatcher.cameraPitch = settings.thirdPersonView.value == 2 ? -pitch : pitch;
		for (Entity entity : world.getLoadedEntityList()) {
			if (entity == player && settings.thirdPersonView.value == 0) continue;
			entityRenderDispatcher.getRenderer(entity).render(Tessellator.instance, entity,
				MathHelper.lerp(entity.xo, entity.x, partialTick) - camX,
				MathHelper.lerp(entity.yo, entity.y, partialTick) - camY,
				MathHelper.lerp(entity.zo, entity.z, partialTick) - camZ,
				entity.yRot, partialTick);
		}
		mc.particleEngine.render(partialTick, camX, camY, camZ);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glDisable(GL11.GL_FOG);
	}

	/** Brightness 0..1 of each light level 0..15 for the world pass. */
	public static class LightmapHelper {
		private final GameSettings settings;
		public final float[] brightness = new float[16];

		LightmapHelper(GameSettings settings) {
			this.settings = settings;
			this.setup();
		}

		/** The custom lightmap keeps dim light darker (a curve); the plain one is a straight ramp. */
		public void setup() {
			for (int i = 0; i < 16; i++) {
				float f = i / 15F;
				brightness[i] = 0.3F + 0.7F * (settings.customLightmap.value ? f * f : f);
			}
		}
	}
}
