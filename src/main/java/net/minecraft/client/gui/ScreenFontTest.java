/*
 * Each frame, a screen rebuilds one long sample string and draws it wrapped inside a centred
 * column, scrolled by the mouse wheel. It then shows how long that build-and-draw took and how
 * much JVM heap is in use, draws one sample line per font, and draws values through each typed
 * render overload. Last come two labels that follow the cursor. Each block after the wrapped text
 * is placed by reading the renderer's last ending Y, and each value by its last ending X, so these
 * draw calls must keep their order.
 */
package net.minecraft.client.gui;

import java.util.Map;

import net.minecraft.client.render.font.Alignment;
import net.minecraft.client.render.font.Fonts;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.net.ChatEmotes;
import net.minecraft.core.util.collection.NamespaceID;
import net.minecraft.core.util.helper.ChatAllowedCharacters;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Mouse;

public class ScreenFontTest extends Screen {
	
	/**
	 * Drawn near the end through the char array render overload.
	 */
	private static final char[] chars = {'H', 'e', 'l', 'l', 'o', ' ', 'W', 'o', 'r', 'l', 'd', '!' };
	
	/**
	 * Drawn through the Object render overload.
	 */
	@NotNull
	private static final NamespaceID testId = NamespaceID.getPermanent("test", "value");
	
	/**
	 * Static, so every instance of this screen shares one buffer; it is cleared at the start of
	 * each build so text does not pile up across frames.
	 */
	@NotNull
	private static final StringBuilder builder = new StringBuilder();
	
	/**
	 * Pixel offset added to the wrapped text's top y; it is never clamped, so the text can scroll
	 * entirely off screen.
	 */
	public double scroll = 0D;
	
	public ScreenFontTest(@Nullable Screen parent) {
		super(parent);
	}
	
	@Override
	public void render(int mx, int my, float partialTick) {
		renderTexturedBackground();
		super.render(mx, my, partialTick);
		
		// The wheel delta is scaled by the font's line height: a delta of 2 with a height of 9
		// moves the text down 18 pixels.
		scroll += Mouse.getDWheel() * fontRenderer.getFont().fontHeight();
		
		// Column width is the screen width divided by 1.2, so a width of 480 gives 400 and the
		// column spans x 40 to 440.
		int maxWidth = (int) (width / 1.2);
		
		// An opaque dark backdrop covering the full height of the column.
		drawRect((width - maxWidth) / 2, 0, (width + maxWidth) / 2, height, 0xFF232323);
		
		// The timing covers both building the string and the wrapped render call.
		long start = System.currentTimeMillis();
		builder.setLength(0);
		builder.append("§0§0§0§0§<AAAAFF>");
		// A 1000-character run with no spaces, which the wrapped render still has to fit inside
		// maxWidth.
		for (int i = 0; i < 1000; i++) {
			builder.append("a");
		}
		builder.append("\n").append(ChatAllowedCharacters.ALLOWED_CHARACTERS);
		builder.append("\n").append("§rItalic test: §oTEST STRING");
		builder.append("\n").append("§rBold test: §lTEST STRING");
		builder.append("\n").append("§rUnderline test: §nTEST STRING");
		builder.append("\n").append("§rStrikethrough test: §mTEST STRING");
		builder.append("\n").append("§rObfuscation test: §kTEST STRING Static §rText");
		builder.append("\n").append("§rAll No Obf test: §o§l§n§mTEST STRING");
		builder.append("\n").append("§rAll test: §k§o§l§n§mTEST STRING§r");
		builder.append("\n").append("\tTab");
		builder.append("\n").append("\t\tTabTab");
		builder.append("\n").append("   TripleSpace");
		
		// One line per chat emote: its key with the colons removed, then its character.
		for (Map.Entry<String, Character> entry : ChatEmotes.getEmotes().entrySet()) {
			builder.append("\n").append(entry.getKey().replace(":", "")).append(": ").append(entry.getValue());
		}
		
		builder.append("\n§bLorem ipsum dolor sit amet, §+§3consectetur adipiscing elit, sed do eiusmod tempor incididunt §+§1ut labore et §+§rdolore magna aliqua.§- Ut enim §-ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut §-aliquip ex ea commodo consequat. Duis aute irure dolor in §+§rreprehenderit in voluptate velit esse cillum dolore §-eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum. \nTest " +
					"String1!");
		
		// The text is wrapped to maxWidth, and its top edge starts 10 pixels down, moved by
		// scroll.
		fontRenderer.renderWidthConstrained(Tessellator.instance, builder, (width - maxWidth) / 2, (int) (10 + scroll), maxWidth)
				.setAlignment(Alignment.LEFT)
				.setColor(0xFFAAFF)
				.setShadow()
				.call();
		
		// Elapsed milliseconds; shown in seconds on the next call, so 250 ms prints as "0.25s".
		long bigStringRenderTime = System.currentTimeMillis() - start;
		
		fontRenderer.render(Tessellator.instance, (bigStringRenderTime / 1000F) + "s", (width - maxWidth) / 2, fontRenderer.getLastEndingY() + 20).call();
		
		// Used heap is total minus free memory; integer division truncates, so 52,428,800 bytes
		// prints as 50MB.
		long memTotal = Runtime.getRuntime().totalMemory();
		long memFree = Runtime.getRuntime().freeMemory();
		long memUsed = memTotal - memFree;
		
		fontRenderer.render(Tessellator.instance, (memUsed / 1024 / 1024) + "MB", (width - maxWidth) / 2, fontRenderer.getLastEndingY()).call();
		
		fontRenderer.render(Tessellator.instance, "Unicode: Better than Adventure", (width - maxWidth) / 2, fontRenderer.getLastEndingY())
				.setFont(Fonts.UNICODE)
				.call();
		
		fontRenderer.render(Tessellator.instance, "Default: Better than Adventure", (width - maxWidth) / 2, fontRenderer.getLastEndingY())
				.setFont(Fonts.DEFAULT)
				.call();
		
		fontRenderer.render(Tessellator.instance, "Monospace: Better than Adventure", (width - maxWidth) / 2, fontRenderer.getLastEndingY())
				.setFont(Fonts.MONOSPACE)
				.call();
		
		// Each value goes through its own render overload
		int y = fontRenderer.getLastEndingY() + 10;
		// Each pair draws a coloured label, then the value at the label's ending X on the same y;
		// y then moves to the value's ending Y for the next pair.
		fontRenderer.render(Tessellator.instance, "String: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, "Test String", fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "null (Object): ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, (Object) null, fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "object: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, testId, fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "boolean: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, true, fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "int: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, 15, fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "long: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, 1500L, fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "char: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, 'a', fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "float: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, 0.5F, fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "double: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, 0.5D, fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		fontRenderer.render(Tessellator.instance, "char array: ", (width - maxWidth) / 2, y).setColor(0xFFAAFF).call();
		fontRenderer.render(Tessellator.instance, chars, fontRenderer.getLastEndingX(), y).call();
		y = fontRenderer.getLastEndingY();
		
		// Raw mouse coordinates are scaled to GUI units, so a raw x of 960 on a 1920-wide screen
		// with a scaled width of 480 gives 240. Y is also flipped, because the raw mouse y counts
		// upward from the bottom.
		double mouseX = (double) (Mouse.getX() * this.mc.resolution.getScaledWidthScreenCoords()) / this.mc.resolution.getWidthScreenCoords();
		double mouseY = this.mc.resolution.getScaledHeightScreenCoords() - (double) (Mouse.getY() * this.mc.resolution.getScaledHeightScreenCoords()) / this.mc.resolution.getHeightScreenCoords();
		// The double-precision label is right-aligned 3 units left of the cursor, using its double
		// width.
		fontRenderer.renderDouble(Tessellator.instance, "Double Precision", mouseX - fontRenderer.stringWidthDouble("Double Precision") - 3.0, mouseY - 6.0)
				.setShadow()
				.call();
		// The int label is truncated to whole units and starts 3 units right of the cursor, for
		// comparison with the label before it.
		fontRenderer.render(Tessellator.instance, "Int Precision", (int) (mouseX + 3.0), (int) (mouseY - 5.0))
				.setShadow()
				.call();
	}
	
}
