package net.minecraft.client.gui;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.window.GameWindowGLFW;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ScreenFontTestTest {
	@Test
	void openedFromConsoleDrawsScrolled(@TempDir File dir) {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		mc.runConsoleLine("mc().displayScreen(new ScreenFontTest(null))");
		ScreenFontTest screen = assertInstanceOf(ScreenFontTest.class, mc.currentScreen);
		mc.runFrame(0F);
		screen.scroll = -400;
		mc.runFrame(0F);
		assertSame(screen, mc.currentScreen);
	}
}
