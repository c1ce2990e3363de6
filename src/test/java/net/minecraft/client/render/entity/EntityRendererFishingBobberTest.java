/*
 * Casts a fishing rod from a player at a fixed place and facing, then renders the bobber and
 * checks the line's vertices in the shared Tessellator. The line's end must sit at the right-hand
 * position, at the mirrored position when playerLeftHanded is set, and at a different offset in
 * third person. assertLine also checks the endpoints, the vertex count and the sag.
 */
package net.minecraft.client.render.entity;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.entity.EntityFishingBobber;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.LevelData;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class EntityRendererFishingBobberTest {
	@Test
	void lineRunsToTheHandMirroredWhenLeftHandedAndBesideTheBodyInThirdPerson(@TempDir File dir) {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		World world = new World(Dimension.OVERWORLD, new LevelData(1L));
		mc.startWorld(world, new PlayerControllerSP(mc));
		PlayerLocal player = mc.thePlayer;
		player.setPos(2, 4, 3);
		// Yaw, pitch and body yaw set to 0 fix the hand offsets that the expected points below
		// depend on.
		player.yRot = player.xRot = player.yBodyRot = 0F;
		mc.playerController.useItem(player, world, new ItemStack(Items.TOOL_FISHINGROD));
		EntityFishingBobber bobber = (EntityFishingBobber) world.getLoadedEntityList().stream().filter(e -> e instanceof EntityFishingBobber).findFirst().orElseThrow();
		assertSame(player, bobber.owner);
		// Moving the bobber to y = 2, below the hand, gives the line a drop to sag across.
		bobber.setPos(bobber.x, 2, bobber.z);
		EntityRenderer<EntityFishingBobber> renderer = mc.worldRenderer.entityRenderDispatcher.getRenderer(bobber);

		// Right hand: x − 0.75, y + 1.62 − 0.05 and z + 0.8 from the player's position (2, 4, 3).
		assertLine(renderer, bobber, 2 - 0.75, 4 + 1.62 - 0.05, 3 + 0.8);
		mc.gameSettings.playerLeftHanded.set(true);
		mc.gameSettings.playerLeftHanded.onUpdate();
		// Left-handed only mirrors x to + 0.75.
		assertLine(renderer, bobber, 2 + 0.75, 4 + 1.62 - 0.05, 3 + 0.8);
		mc.gameSettings.thirdPersonView.set(1);
		// Third person puts the end at + 0.35, + 1.62 − 0.45 and + 0.85.
		assertLine(renderer, bobber, 2 + 0.35, 4 + 1.62 - 0.45, 3 + 0.85);
	}

	/** Drawn at the bobber's own place, the line starts 0.25 above it, sags below the straight line and ends at the hand. */
	private static void assertLine(EntityRenderer<EntityFishingBobber> renderer, EntityFishingBobber bobber, double hx, double hy, double hz) {
		renderer.render(Tessellator.instance, bobber, bobber.x, bobber.y, bobber.z, 0F, 1F);
		Tessellator t = Tessellator.instance;
		// 17 vertices, numbered 0 to 16. Vertex 16 is the hand end and vertex 8 is the middle.
		assertEquals(17, t.lastVertexCount);
		int last = 16 * Tessellator.STRIDE;
		assertArrayEquals(new double[]{bobber.x, bobber.y + 0.25, bobber.z}, new double[]{t.lastVertices[0], t.lastVertices[1], t.lastVertices[2]}, 1e-5);
		assertArrayEquals(new double[]{hx, hy, hz}, new double[]{t.lastVertices[last], t.lastVertices[last + 1], t.lastVertices[last + 2]}, 1e-5);
		double straightMiddle = (t.lastVertices[1] + t.lastVertices[last + 1]) / 2;
		// The middle vertex must be more than 0.1 below the average of the two ends' heights.
		assertTrue(t.lastVertices[8 * Tessellator.STRIDE + 1] < straightMiddle - 0.1);
	}
}
