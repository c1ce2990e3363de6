/*
 * Starts a client in a seeded overworld and checks the in-game HUD's chat history, chat fade,
 * clock text, facing direction and debug screen. Private fields are read by reflection through
 * field. chatAlphaAfter ages the chat with updateTick and then reads the alpha of the first drawn
 * vertex from the shared Tessellator.
 */
package net.minecraft.client.gui.hud;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.net.ChatLine;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.LevelData;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class HudIngameTest {
	@SuppressWarnings("unchecked")
	@Test
	void chatClockFacingAndDebugScreenInAWorld(@TempDir File dir) throws Exception {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		World world = new World(Dimension.OVERWORLD, new LevelData(7L));
		mc.startWorld(world, new PlayerControllerSP(mc));
		HudIngame hud = mc.hudIngame;

		for (int i = 0; i < 105; i++) hud.addChatMessage("line " + i);
		List<ChatLine> lines = (List<ChatLine>) field("chatMessageList").get(hud);
		assertEquals(100, lines.size());
		assertEquals("line 104", lines.get(0).message);
		assertEquals("line 5", lines.get(99).message);

		hud.clearChatMessages();
		hud.addChatMessage("hello");
		// Ticks add up across calls: after 0 ticks the alpha is 255, after 185 it is 143, and
		// after 190 in total nothing is drawn.
		assertEquals(255, chatAlphaAfter(hud, 0));
		assertEquals(143, chatAlphaAfter(hud, 185));
		assertEquals(-1, chatAlphaAfter(hud, 5));

		world.setWorldTime(30500);
		// A world time of 30500 reads "12:30", and 23999 reads "5:59".
		assertEquals("12:30", hud.getTimeString());
		world.setWorldTime(23999);
		assertEquals("5:59", hud.getTimeString());
		// A yaw of 405 is one full turn past 45 and must report WEST, the same as 90.
		float[] yaws = {0F, 90F, -90F, 180F, 405F};
		Direction[] facings = {Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.NORTH, Direction.WEST};
		for (int i = 0; i < yaws.length; i++) {
			mc.thePlayer.yRot = yaws[i];
			assertEquals(facings[i], HudIngame.getFacingDirection(mc.thePlayer));
		}

		mc.gameSettings.showDebugScreen.value = true;
		// Looking straight down gives the tick a block to target, so the debug screen has a block
		// row to list.
		mc.thePlayer.xRot = 90F;
		mc.runTick();
		assertNotNull(mc.objectMouseOver);
		mc.runFrame(0.5F);
		// Nine fixed rows on the right, then the block under the crosshair; 15 rows on the left without tools.
		assertTrue((int) field("debugLineRight").get(hud) > 9);
		assertEquals(15, (int) field("debugLine").get(hud));
	}

	/** Ages the chat by the given ticks and draws it: the text's alpha, or -1 when nothing is drawn. */
	private static int chatAlphaAfter(HudIngame hud, int ticks) {
		for (int i = 0; i < ticks; i++) hud.updateTick();
		Tessellator t = Tessellator.instance;
		// An empty draw sets the vertex count to zero, so a count left by earlier drawing cannot
		// be read as chat output.
		t.startDrawingQuads();
		t.draw();
		hud.drawChat(400, 240, 0);
		// The last int of the first vertex holds the packed colour, and >>> 24 takes its top byte,
		// the alpha.
		return t.lastVertexCount == 0 ? -1 : (int) t.lastVertices[Tessellator.STRIDE - 1] >>> 24;
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field f = HudIngame.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
