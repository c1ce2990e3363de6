/*
 * Defines every page shown by the options screen, each as a title key and a function that picks
 * its options from a GameSettings. The order of PAGES sets the order of the page buttons and their
 * ids, which are the index plus one.
 */
package net.minecraft.client.gui.options.data;

import java.util.List;

/**
 * The pages of the options screen, in the order of its page buttons; GENERAL is the default.
 */
public class OptionsPages {
	/**
	 * Thirty rows: difficulty gets its own row type by identity in componentFor, and the others
	 * get a row chosen by their option class.
	 */
	public static final OptionsPage GENERAL = new OptionsPage("options.page.general", s -> List.of(
		s.FoV, s.mouseSensitivity, s.difficulty, s.guiScale, s.invertMouse, s.viewBobbing, s.fovModification, s.screenMotionEffects,
		s.sneakToggle, s.autoHit, s.easyBridge, s.placementMode, s.turnWithVehicle, s.autosaveTimer, s.chatVisibility,
		s.heldItemTooltips, s.tooltipStyle, s.alwaysShowDescriptions, s.showPlayerList, s.pauseOnLostFocus, s.rawMouseInput,
		s.discordRichPresence, s.playerLeftHanded, s.playerCape, s.playerHat, s.playerJacket, s.playerSleeveLeft, s.playerSleeveRight,
		s.playerPantLeft, s.playerPantRight));
	/**
	 * customFpsLimit gets the framerate row by identity in componentFor.
	 */
	public static final OptionsPage VIDEO = new OptionsPage("options.page.video", s -> List.of(
		s.fancyGraphics, s.renderDistance, s.customFpsLimit, s.enableVsync, s.fullscreen, s.borderlessFullscreen, s.brightness,
		s.gamma, s.fxaa, s.bloom, s.renderScale, s.ambientOcclusion, s.clouds, s.cloudHeight, s.fog, s.vignette, s.heatHaze,
		s.aurora, s.biomeWater, s.treeShadows, s.connectedGlass, s.items3D, s.lightmapStyle, s.customLightmap,
		s.colorblindnessFix, s.screenPadding, s.colorCorrection, s.immersiveMode, s.dynamicCursor, s.armorDurabilityOverlay,
		s.heldItemCountOverlay));
	public static final OptionsPage AUDIO = new OptionsPage("options.page.audio", s -> List.of(
		s.masterVolume, s.musicVolume, s.worldSoundsVolume, s.entitySoundsVolume, s.caveSoundsVolume, s.guiSoundsVolume,
		s.weatherSoundsVolume, s.subtitles, s.muteOnLostFocus));
	public static final OptionsPage ASSET_PACKS = new OptionsPage("options.page.asset_packs", s -> List.of(
		s.animations, s.customAnimations, s.mipmapLevels, s.mipmapType, s.enableHolidayTextures, s.mobVariants,
		s.downloadSoundfiles, s.allowSoundOverrides, s.loadAllSounds));
	/**
	 * The language page holds a single option.
	 */
	public static final OptionsPage LANGUAGE = new OptionsPage("options.page.language", s -> List.of(s.font));
	public static final OptionsPage DEBUG = new OptionsPage("options.page.debug", s -> List.of(
		s.developerMode, s.showDebugScreen, s.showFrameTimes, s.showItemDebugInfo, s.showChunkBorders, s.showCollisionBoxes,
		s.fpsInOverlay, s.versionInOverlay, s.disableCrashHandler, s.enableDevResourceLoading, s.devModels, s.advancedOpenGL,
		s.enableMultiDrawRendering, s.disableShaders));

	/**
	 * List.of rejects nulls, so each option field named in a page must be set before that page is
	 * first built.
	 */
	public static final List<OptionsPage> PAGES = List.of(GENERAL, VIDEO, AUDIO, ASSET_PACKS, LANGUAGE, DEBUG);
}
