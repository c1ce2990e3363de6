/*
 * Builds GameSettings on a client whose window is a proxy that records calls, then checks three
 * things. init must load options.txt with every option type, drop a bad line and rewrite the file.
 * Display labels must follow each option's rules. onUpdate must push changes into the screen, the
 * window and the world. settings() clears the static option and key lists before each build,
 * because every GameSettings adds to them.
 */
package net.minecraft.client.option;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ScaledResolution;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.hud.component.HudComponents;
import net.minecraft.client.option.enums.LightmapStyle;
import net.minecraft.client.render.font.Fonts;
import net.minecraft.client.render.window.GameWindow;
import net.minecraft.core.enums.Difficulty;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameSettingsTest {
	@TempDir
	Path dir;
	/**
	 * One entry per proxied window call: the method name, followed by its arguments as a list when
	 * there are any.
	 */
	final List<String> windowCalls = new ArrayList<>();

	// The option and key lists are static, so each test starts them empty before building its settings.
	GameSettings settings() {
		GameSettings.options.clear();
		GameSettings.keys.clear();
		Minecraft mc = new Minecraft(this.dir.toFile());
		// getWidth* returns 854 and getHeight* returns 480. Every other method returns null, so
		// the code under test may only call window methods that return an object or nothing.
		mc.gameWindow = (GameWindow) Proxy.newProxyInstance(GameWindow.class.getClassLoader(), new Class<?>[]{GameWindow.class}, (p, m, args) -> {
			this.windowCalls.add(m.getName() + (args == null ? "" : List.of(args)));
			return m.getName().startsWith("getWidth") ? (Object) 854 : m.getName().startsWith("getHeight") ? 480 : null;
		});
		mc.gameSettings = new GameSettings(mc, this.dir.toFile());
		mc.resolution = new ScaledResolution(mc.gameSettings, 854, 480);
		return mc.gameSettings;
	}

	static String t(String key) {
		return I18n.getInstance().translateKey(key);
	}

	/**
	 * Sets the value and returns its label. Some options store a different value than the one
	 * passed, as customFpsLimit does.
	 */
	static <T> String label(Option<T> option, T value) {
		option.set(value);
		return option.getDisplayStringValue();
	}

	@Test
	void initAppliesEveryOptionTypeAndRewritesTheFileWithoutTheBadLine() throws Exception {
		// One line for each kind of option, including a key binding and a HUD layout entry.
		List<String> good = List.of("windowWidth:1000", "sound.music:0.25", "fov:0.75", "bobView:false", "renderDistance:8",
			"lastServer:localhost:25565", "difficulty:HARD", "guiBackgroundColor:ff00ff00", "tooltipStyle:classic",
			"font:MONOSPACE", "immersiveMode:HIDE_CHAT", "key_key.forward:keyboard:200", "hudLayout:heldItemTooltip,0.5,0.0,0,20");
		List<String> lines = new ArrayList<>(good);
		// The unparsable fov line comes after the good one, so it must neither replace 0.75 nor
		// survive the rewrite.
		lines.add("fov:abc");
		File file = this.dir.resolve("options.txt").toFile();
		Files.write(file.toPath(), lines);
		GameSettings gs = this.settings();
		gs.init();

		// HIDE_CHAT must make drawChat false, and the hudLayout line must set the first HUD
		// component's offsetY to 20.
		assertEquals(List.of(1000, 0.25F, 0.75F, false, 8, "localhost:25565", Difficulty.HARD, 0xff00ff00, "classic", Fonts.MONOSPACE, false, 200, 20),
			List.of(gs.windowWidth.value, gs.musicVolume.value, gs.FoV.value, gs.viewBobbing.value, gs.renderDistance.value, gs.lastServer.value,
				gs.difficulty.value, gs.guiBackgroundColor.value.getARGB(), gs.tooltipStyle.value, gs.font.value, gs.immersiveMode.drawChat(),
				gs.keyForward.keyCode(), HudComponents.INSTANCE.getComponents().get(0).offsetY));
		List<String> saved = Files.readAllLines(file.toPath());
		assertTrue(saved.containsAll(good));
		assertFalse(saved.contains("fov:abc"));
		// The rewritten file holds one line per option and per key, plus one more line.
		assertEquals(GameSettings.options.size() + GameSettings.keys.size() + 1, saved.size());
	}

	@Test
	void displayStringsFollowTheLabelRules() {
		GameSettings gs = this.settings();
		// Unset options show their defaults: FoV 70°, default brightness, fancy graphics,
		// automatic GUI scale and view bobbing on.
		assertEquals("70°", gs.FoV.getDisplayStringValue());
		assertEquals(t("options.fov.min"), label(gs.FoV, 0F));
		// Some worked labels: a sensitivity of 0.25 shows 50%, and an autosave value of 0.5 shows
		// 60 seconds.
		assertEquals("50%", label(gs.mouseSensitivity, 0.25F));
		assertEquals(t("options.brightness.default"), gs.brightness.getDisplayStringValue());
		assertEquals("60 seconds", label(gs.autosaveTimer, 0.5F));
		// 300 is shown as 240, while 10 is shown as unlimited and is stored as 0.
		assertEquals("240", label(gs.customFpsLimit, 300));
		assertEquals(t("options.customFpsLimit.unlimited"), label(gs.customFpsLimit, 10));
		assertEquals(0, gs.customFpsLimit.value);
		assertEquals(t("options.graphics.fancy"), gs.fancyGraphics.getDisplayStringValue());
		assertEquals(t("options.bloom.high"), label(gs.bloom, 2));
		assertEquals(t("options.guiScale.auto"), gs.guiScale.getDisplayStringValue());
		assertEquals("2x", label(gs.guiScale, 2));
		assertEquals(t("options.animations.off"), label(gs.animations, 0));
		assertEquals(t("options.tooltipStyle.classic"), label(gs.tooltipStyle, "classic"));
		// A tooltip style with no known name is labelled "Unknown".
		assertEquals("Unknown", label(gs.tooltipStyle, "none"));
		assertEquals(t("options.font.monospace"), label(gs.font, Fonts.MONOSPACE));
		assertEquals(t("options.lightmapStyle.colored"), label(gs.lightmapStyle, LightmapStyle.COLORED));
		assertEquals(t("options.difficulty.hard"), label(gs.difficulty, Difficulty.HARD));
		assertEquals(t("options.on"), gs.viewBobbing.getDisplayStringValue());
	}

	@Test
	void changesReachTheClient() {
		GameSettings gs = this.settings();
		Minecraft mc = gs.mc;
		Screen screen = new Screen();
		screen.mc = mc;
		mc.currentScreen = screen;
		gs.guiScale.set(3);
		// At 854 × 480, scale 3 does not hold: the value falls back to 0, automatic, and the open
		// screen is resized to 854 / 2 = 427 wide.
		gs.guiScale.onUpdate();
		assertEquals(0, gs.guiScale.value);
		assertEquals(427, screen.width);

		gs.enableVsync.toggle();
		gs.enableVsync.onUpdate();
		// Vsync starts off, so a toggle followed by onUpdate must reach the window as
		// setVsync(true).
		assertTrue(this.windowCalls.contains("setVsync[true]"));

		mc.currentWorld = World.createClientWorld();
		gs.difficulty.set(Difficulty.PEACEFUL);
		gs.difficulty.onUpdate();
		// With a world loaded, the difficulty change is applied to that world.
		assertEquals(Difficulty.PEACEFUL, mc.currentWorld.getDifficulty());
	}
}
