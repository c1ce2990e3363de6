// Stand-in for the host's text renderer: draws with LWJGL's STBEasyFont, applies § colour codes and drops the other § codes.
package net.minecraft.client.render.font;

import java.nio.ByteBuffer;

import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.tessellator.Tessellator;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.stb.STBEasyFont;

public class FontRenderer {
	private static final String COLOR_CODES = "0123456789abcdef";
	private final GameSettings settings;
	private final ByteBuffer glyph = BufferUtils.createByteBuffer(4096);
	private final float[] widths = new float[128];
	// The call being built by render(...) and its setters.
	private Tessellator tessellator;
	private CharSequence text;
	private double x;
	private double y;
	private double maxWidth;
	private Alignment alignment;
	private int color;
	private boolean shadow;
	private Fonts callFont;
	private int lastEndingX;
	private int lastEndingY;
	// Results of the last layout pass.
	private double endX;
	private double widest;
	private int lines;

	public FontRenderer(GameSettings settings) {
		this.settings = settings;
	}

	/** The font chosen in the options. */
	public Fonts getFont() {
		return this.settings.font.value;
	}

	public FontRenderer render(Tessellator t, CharSequence text, int x, int y) {
		return this.renderDouble(t, text, x, y);
	}

	public FontRenderer render(Tessellator t, Object value, int x, int y) {
		return this.renderDouble(t, String.valueOf(value), x, y);
	}

	public FontRenderer render(Tessellator t, char[] chars, int x, int y) {
		return this.renderDouble(t, new String(chars), x, y);
	}

	public FontRenderer renderWidthConstrained(Tessellator t, CharSequence text, int x, int y, int maxWidth) {
		this.renderDouble(t, text, x, y);
		this.maxWidth = maxWidth;
		return this;
	}

	public FontRenderer renderDouble(Tessellator t, CharSequence text, double x, double y) {
		this.tessellator = t;
		this.text = text;
		this.x = x;
		this.y = y;
		this.maxWidth = Double.MAX_VALUE;
		this.alignment = Alignment.LEFT;
		this.color = 0xFFFFFF;
		this.shadow = false;
		this.callFont = this.getFont();
		return this;
	}

	public FontRenderer setAlignment(Alignment alignment) {
		this.alignment = alignment;
		return this;
	}

	public FontRenderer setColor(int color) {
		this.color = color;
		return this;
	}

	public FontRenderer setShadow() {
		this.shadow = true;
		return this;
	}

	public FontRenderer setFont(Fonts font) {
		this.callFont = font;
		return this;
	}

	public void call() {
		// Colours without alpha draw opaque.
		int argb = (this.color & 0xFC000000) == 0 ? this.color | 0xFF000000 : this.color;
		double left = this.x;
		if (this.alignment == Alignment.CENTER) {
			this.layout(this.text, 0, 0, this.maxWidth, 0, null, this.callFont, false);
			left -= this.widest / 2;
		}
		Tessellator t = this.tessellator;
		t.startDrawingQuads();
		if (this.shadow) this.layout(this.text, left + 1, this.y + 1, this.maxWidth, argb, t, this.callFont, true);
		this.layout(this.text, left, this.y, this.maxWidth, argb, t, this.callFont, false);
		boolean textured = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		t.draw();
		if (textured) GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.lastEndingX = (int) Math.ceil(this.endX);
		this.lastEndingY = (int) this.y + this.lines * this.callFont.fontHeight();
	}

	public int getLastEndingX() {
		return this.lastEndingX;
	}

	public int getLastEndingY() {
		return this.lastEndingY;
	}

	public double stringWidthDouble(CharSequence text) {
		this.layout(text, 0, 0, Double.MAX_VALUE, 0, null, this.getFont(), false);
		return this.widest;
	}

	public double heightOfConstrainedChars(CharSequence text, double maxWidth) {
		this.layout(text, 0, 0, maxWidth, 0, null, this.getFont(), false);
		return this.lines * this.getFont().fontHeight();
	}

	/**
	 * Lays the text out from (x0, y0), wrapping words at maxWidth and breaking words longer than a
	 * line; with a tessellator it also adds each glyph's quads. Sets endX, widest and lines.
	 */
	private void layout(CharSequence s, double x0, double y0, double maxWidth, int argb, Tessellator t, Fonts font, boolean shadow) {
		int color = argb;
		double lx = 0;
		int line = 0;
		this.widest = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int code = codeLength(s, i);
			if (code > 0) {
				int index = code == 2 ? COLOR_CODES.indexOf(Character.toLowerCase(s.charAt(i + 1))) : -1;
				if (index >= 0) {
					color = argb & 0xFF000000 | codeColor(index);
				} else if (code == 9) {
					color = argb & 0xFF000000 | Integer.parseInt(s.subSequence(i + 2, i + 8).toString(), 16);
				} else if (code == 2 && s.charAt(i + 1) == 'r') {
					color = argb;
				}
				i += code - 1;
				continue;
			}
			if (c == '\n') {
				line++;
				lx = 0;
				continue;
			}
			double w = c == '\t' ? this.charWidth(' ', font) * 4 - lx % (this.charWidth(' ', font) * 4) : this.charWidth(c, font);
			boolean wordStart = c != ' ' && c != '\t' && (i == 0 || s.charAt(i - 1) == ' ' || s.charAt(i - 1) == '\n');
			if (lx > 0 && (lx + w > maxWidth || wordStart && lx + this.wordWidth(s, i, font) > maxWidth)) {
				line++;
				lx = 0;
				if (c == ' ') continue;
			}
			if (t != null && c > ' ') {
				this.addGlyph(t, c, x0 + lx, y0 + line * font.fontHeight(), shadow ? color & 0xFF000000 | (color & 0xFCFCFC) >> 2 : color);
			}
			lx += w;
			this.widest = Math.max(this.widest, lx);
		}
		this.endX = x0 + lx;
		this.lines = line + 1;
	}

	private void addGlyph(Tessellator t, char c, double x, double y, int argb) {
		this.glyph.clear();
		// The easy font is ASCII only: a degree sign becomes a raised 'o', anything else a '?'.
		int quads = STBEasyFont.stb_easy_font_print(0, c == '°' ? -3 : 0, String.valueOf(c < 127 ? c : c == '°' ? 'o' : '?'), null, this.glyph);
		t.setColorARGB(argb);
		for (int v = 0; v < quads * 4; v++) {
			// Each quad is taken in reverse, so it winds like the GUI's other quads and survives face culling.
			int i = (v & ~3 | 3 - (v & 3)) * 16;
			t.addVertex(x + this.glyph.getFloat(i), y + this.glyph.getFloat(i + 4), 0);
		}
	}

	private double wordWidth(CharSequence s, int start, Fonts font) {
		double w = 0;
		for (int i = start; i < s.length() && s.charAt(i) != ' ' && s.charAt(i) != '\n' && s.charAt(i) != '\t'; i++) {
			int code = codeLength(s, i);
			if (code > 0) i += code - 1;
			else w += this.charWidth(s.charAt(i), font);
		}
		return w;
	}

	private double charWidth(char c, Fonts font) {
		if (font == Fonts.MONOSPACE) return 6;
		int i = c < 127 && c >= ' ' ? c : '?';
		if (this.widths[i] == 0) this.widths[i] = STBEasyFont.stb_easy_font_width(String.valueOf((char) i));
		return this.widths[i];
	}

	/** Length of the § code at i: 2 for §x, the whole §&lt;RRGGBB&gt; colour, 0 where no code starts. */
	private static int codeLength(CharSequence s, int i) {
		if (s.charAt(i) != '§') return 0;
		if (i + 1 >= s.length()) return 1;
		if (s.charAt(i + 1) == '<' && i + 8 < s.length() && s.charAt(i + 8) == '>') return 9;
		return 2;
	}

	private static int codeColor(int i) {
		int bright = (i >> 3) * 0x55;
		int r = (i >> 2 & 1) * 0xAA + bright + (i == 6 ? 0x55 : 0);
		return r << 16 | ((i >> 1 & 1) * 0xAA + bright) << 8 | (i & 1) * 0xAA + bright;
	}
}
