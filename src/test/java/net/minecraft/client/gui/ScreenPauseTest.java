package net.minecraft.client.gui;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.entity.animal.MobDeer;
import net.minecraft.core.util.helper.DamageType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ScreenPauseTest {
	@TempDir
	File dir;

	@Test
	void saveAndQuitThenPlayAgainKeepsScoreTimeAndFleeingDeer() {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		ScreenSelectWorld select = new ScreenSelectWorld(mc.currentScreen);
		mc.displayScreen(select);
		select.buttonClicked(select.buttons.get(0));
		mc.thePlayer.score = 42;
		MobDeer deer = new MobDeer(mc.currentWorld);
		deer.setPos(mc.thePlayer.x + 100, mc.thePlayer.y, mc.thePlayer.z);
		mc.currentWorld.addEntity(deer);
		deer.hurt(mc.thePlayer, 1, DamageType.COMBAT);
		for (int i = 0; i < 10; i++) mc.currentWorld.tick();
		short timer = deer.save().getShort("RunawayTimer");
		long time = mc.currentWorld.getWorldTime();
		assertTrue(timer > 0);

		ScreenPause pause = new ScreenPause();
		mc.displayScreen(pause);
		pause.buttonClicked(pause.buttons.get(2));
		assertNull(mc.currentWorld);
		assertInstanceOf(ScreenMainMenu.class, mc.currentScreen);

		select = new ScreenSelectWorld(mc.currentScreen);
		mc.displayScreen(select);
		select.buttonClicked(select.buttons.get(0));
		assertEquals(42, mc.thePlayer.score);
		assertEquals(time, mc.currentWorld.getWorldTime());
		MobDeer loaded = (MobDeer) mc.currentWorld.getLoadedEntityList().stream().filter(e -> e instanceof MobDeer).findFirst().orElseThrow();
		assertEquals(timer, loaded.save().getShort("RunawayTimer"));
	}
}
