package net.minecraft.client.gui;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.window.GameWindowGLFW;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ScreenPauseTest {
	@TempDir
	File dir;

	@Test
	void saveAndQuitThenPlayAgainKeepsThePlayersScore() {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		ScreenSelectWorld select = new ScreenSelectWorld(mc.currentScreen);
		mc.displayScreen(select);
		select.buttonClicked(select.buttons.get(0));
		mc.thePlayer.score = 42;

		ScreenPause pause = new ScreenPause();
		mc.displayScreen(pause);
		pause.buttonClicked(pause.buttons.get(2));
		assertNull(mc.currentWorld);
		assertInstanceOf(ScreenMainMenu.class, mc.currentScreen);

		select = new ScreenSelectWorld(mc.currentScreen);
		mc.displayScreen(select);
		select.buttonClicked(select.buttons.get(0));
		assertEquals(42, mc.thePlayer.score);
	}
}
