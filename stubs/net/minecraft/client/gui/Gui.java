// Stand-in for the host's GUI drawing base: filled rectangles, text and textured rectangles.
package net.minecraft.client.gui;

import net.minecraft.client.render.font.Alignment;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.tessellator.Tessellator;

import org.lwjgl.opengl.GL11;

public class Gui {
	public void drawRect(int x1, int y1, int x2, int y2, int argb) {
		Tessellator t = Tessellator.instance;
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		t.startDrawingQuads();
		t.setColorARGB(argb);
		t.drawRectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
		t.draw();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	public void drawStringShadow(FontRenderer font, CharSequence text, int x, int y, int color) {
		font.render(Tessellator.instance, text, x, y).setColor(color).setShadow().call();
	}

	public void drawStringNoShadow(FontRenderer font, CharSequence text, int x, int y, int color) {
		font.render(Tessellator.instance, text, x, y).setColor(color).call();
	}

	public void drawStringCenteredShadow(FontRenderer font, CharSequence text, int x, int y, int color) {
		font.render(Tessellator.instance, text, x, y).setColor(color).setShadow().setAlignment(Alignment.CENTER).call();
	}

	public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h, double uScale, double vScale) {
		this.drawTexturedModalRectDouble(x, y, u, v, w, h, uScale, vScale);
	}

	/** Draws a w x h part of the bound texture from (u, v); uScale and vScale turn texture pixels into texture coordinates. */
	public void drawTexturedModalRectDouble(double x, double y, int u, int v, int w, int h, double uScale, double vScale) {
		Tessellator t = Tessellator.instance;
		t.startDrawingQuads();
		t.addVertexWithUV(x, y + h, 0, u * uScale, (v + h) * vScale);
		t.addVertexWithUV(x + w, y + h, 0, (u + w) * uScale, (v + h) * vScale);
		t.addVertexWithUV(x + w, y, 0, (u + w) * uScale, v * vScale);
		t.addVertexWithUV(x, y, 0, u * uScale, v * vScale);
		t.draw();
	}
}
