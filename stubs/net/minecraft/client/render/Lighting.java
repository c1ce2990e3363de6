// Stand-in for the host's fixed-function lighting: one directional light with material colour tracking.
package net.minecraft.client.render;

import org.lwjgl.opengl.GL11;

public class Lighting {
	/** Lights from the direction (x, y, 1) with the given diffuse brightness. */
	public static void enableLight(float x, float y) {
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_LIGHT0);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
		GL11.glLightfv(GL11.GL_LIGHT0, GL11.GL_POSITION, new float[]{x, y, 1.0F, 0.0F});
		GL11.glLightfv(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, new float[]{0.6F, 0.6F, 0.6F, 1.0F});
		GL11.glLightModelfv(GL11.GL_LIGHT_MODEL_AMBIENT, new float[]{0.4F, 0.4F, 0.4F, 1.0F});
	}

	public static void enableInventoryLight() {
		enableLight(-0.2F, 0.7F);
	}

	public static void disable() {
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_LIGHT0);
		GL11.glDisable(GL11.GL_COLOR_MATERIAL);
	}
}
