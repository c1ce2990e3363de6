/*
 * Holds every client option and key binding as fields, builds each option with a back reference to
 * this settings object, and saves them to options.txt in the given directory. A caller builds it
 * and then calls init, which loads the file and at once writes it back. getDisplayString turns an
 * option's current value into translated button text. optionChanged carries a changed value into
 * the running client, reaching the renderer, window, player, textures and input. The option and
 * key lists are static and shared by every instance. The file holds one key:value pair per line,
 * with bindings prefixed "key_" and the HUD layout stored under hudLayout.
 */
package net.minecraft.client.option;

import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ScaledResolution;
import net.minecraft.client.discord.RichPresenceHandlerThread;
import net.minecraft.client.gui.TooltipElement;
import net.minecraft.client.gui.hud.component.HudComponents;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.enums.Colorblindness;
import net.minecraft.client.option.enums.LightmapStyle;
import net.minecraft.client.option.enums.MipmapType;
import net.minecraft.client.option.enums.RenderScale;
import net.minecraft.client.render.font.Fonts;
import net.minecraft.core.enums.ChatVisibility;
import net.minecraft.core.enums.Difficulty;
import net.minecraft.core.enums.PlacementMode;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.Color;
import net.minecraft.core.util.helper.ITranslatable;

import org.lwjgl.input.Keyboard;
import org.slf4j.Logger;

/**
 * This class stores the set of current user-configurable options for the game.
 */
public class GameSettings {
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * Translation keys for the animations option, indexed directly by animations.value in
	 * getDisplayString. Their order therefore gives each stored number its meaning, and the value
	 * must stay within 0 to 2. The array length is also passed when the animations range is built.
	 */
	private static final String[] ANIMATIONS = {"options.animations.off", "options.animations.procedural", "options.animations.custom"};

	// Client
	public final Minecraft mc;

	/** The associated options file of the client. */
	private final File optionsFile;


	/**
	 * The window size is kept as plain integers in the options file.
	 */
	public OptionInteger windowWidth = new OptionInteger(this, "windowWidth", 854);
	public OptionInteger windowHeight = new OptionInteger(this, "windowHeight", 480);

	public OptionVolume masterVolume = new OptionVolume(this, "sound.master", 1.0F, SoundCategory.GUI_SOUNDS);
	public OptionVolume musicVolume = new OptionVolume(this, "sound.music", 1.0F, SoundCategory.MUSIC);
	public OptionVolume worldSoundsVolume = new OptionVolume(this, "sound.world", 1.0F, SoundCategory.WORLD_SOUNDS);
	public OptionVolume entitySoundsVolume = new OptionVolume(this, "sound.entity", 1.0F, SoundCategory.ENTITY_SOUNDS);
	public OptionVolume caveSoundsVolume = new OptionVolume(this, "sound.cave", 1.0F, SoundCategory.CAVE_SOUNDS);
	public OptionVolume guiSoundsVolume = new OptionVolume(this, "sound.gui", 1.0F, SoundCategory.GUI_SOUNDS);
	public OptionVolume weatherSoundsVolume = new OptionVolume(this, "sound.weather", 1.0F, SoundCategory.WEATHER_SOUNDS);

	/**
	 * Stored as a fraction rather than in degrees. getDisplayString shows 100 * f + 30 degrees, so
	 * the default 0.40140846 reads as 70 degrees, and the ends 0 and 1 get the min and max labels
	 * instead of 30 and 130.
	 */
	public OptionFloat FoV = new OptionFloat(this, "fov", 0.40140846F);
	/**
	 * Displayed as 200 * f percent, so the default 0.5 reads 100%. Exactly 0 and 1 get the min and
	 * max labels.
	 */
	public OptionFloat mouseSensitivity = new OptionFloat(this, "mouseSensitivity", 0.5F);
	public OptionFloat screenPadding = new OptionFloat(this, "screenPadding", 0.0F);
	/**
	 * Gamma shows as 200 * f percent with no labels. Brightness uses the same scale but shows its
	 * default 0.5 with the default label, and 0 and 1 as min and max.
	 */
	public OptionFloat gamma = new OptionFloat(this, "gamma", 0.5F);
	public OptionFloat brightness = new OptionFloat(this, "brightness", 0.5F);
	public OptionFloat fxaa = new OptionFloat(this, "fxaa", 0.0F);
	public OptionFloat controllerSensitivity = new OptionFloat(this, "controllerSensitivity", 0.5F);
	public OptionFloat controllerMenuSensitivity = new OptionFloat(this, "controllerMenuSensitivity", 0.5F);
	public OptionFloat controllerDeadzoneLeft = new OptionFloat(this, "controllerDeadzoneL", 0.25F);
	public OptionFloat controllerDeadzoneRight = new OptionFloat(this, "controllerDeadzoneR", 0.25F);
	public OptionFloat blockOutlineWidth = new OptionFloat(this, "blockOutlineWidth", 0.25F);
	public OptionFloat flightSpeed = new OptionFloat(this, "flightSpeed", 0.5F);
	public OptionFloat flightSmoothness = new OptionFloat(this, "flightSmoothness", 0.5F);
	public OptionBoolean invertMouse = new OptionBoolean(this, "invertYMouse", false);
	public OptionBoolean rawMouseInput = new OptionBoolean(this, "rawMouseInput", false);
	public OptionBoolean viewBobbing = new OptionBoolean(this, "bobView", true);
	public OptionBoolean advancedOpenGL = new OptionBoolean(this, "advancedOpengl", false);
	/**
	 * Only the value 1 is displayed as fancy; every other value shows as fast. A change rebuilds
	 * world rendering through renderGlobal.allChanged.
	 */
	public OptionRange fancyGraphics = new OptionRange(this, "fancyGraphics", 1, 2);
	public OptionBoolean treeShadows = new OptionBoolean(this, "treeShadows", true);
	public OptionBoolean connectedGlass = new OptionBoolean(this, "connectedGlass", false);
	public OptionBoolean ambientOcclusion = new OptionBoolean(this, "ambientOcclusion", true);
	public OptionBoolean items3D = new OptionBoolean(this, "3Ditems", false);
	public OptionBoolean smoothCamera = new OptionBoolean(this, "smoothCamera", false);
	public OptionBoolean lockCamera = new OptionBoolean(this, "lockCamera", false);
	public OptionBoolean biomeWater = new OptionBoolean(this, "biomeWater", true);
	public OptionBoolean vignette = new OptionBoolean(this, "vignette", true);
	public OptionBoolean showPlayerList = new OptionBoolean(this, "showPlayerList", false);
	public OptionBoolean slimeParticles = new OptionBoolean(this, "slimeParticles", true);
	public OptionBoolean disableShaders = new OptionBoolean(this, "disableShaders", false);
	public OptionString shaderOverride = new OptionString(this, "shaderOverride", "");
	public OptionBoolean autoHit = new OptionBoolean(this, "autoHit", true);
	public OptionBoolean easyBridge = new OptionBoolean(this, "easyBridge", true);
	public OptionBoolean foodHealthRegenOverlay = new OptionBoolean(this, "foodHealthRegenOverlay", true);
	public OptionBoolean fpsInOverlay = new OptionBoolean(this, "fpsInOverlay", false);
	public OptionBoolean versionInOverlay = new OptionBoolean(this, "versionInOverlay", false);
	public OptionBoolean controllerSwapShoulderButtons = new OptionBoolean(this, "controllerSwapShoulderButtons", false);
	public OptionBoolean controllerSwapAB = new OptionBoolean(this, "controllerSwapAB", false);
	public OptionBoolean controllerSwapXY = new OptionBoolean(this, "controllerSwapXY", false);
	public OptionBoolean clouds = new OptionBoolean(this, "clouds", true);
	/**
	 * Displayed as 100 * f + 100 percent, so the default 0 gets the default label and 0.25 reads
	 * 125%.
	 */
	public OptionFloat cloudHeight = new OptionFloat(this, "cloudHeight", 0F);
	public OptionBoolean armorDurabilityOverlay = new OptionBoolean(this, "armorDurabilityOverlay", false);
	public OptionBoolean armorProtectionOverlay = new OptionBoolean(this, "armorProtectionOverlay", true);
	public OptionBoolean heldItemCountOverlay = new OptionBoolean(this, "heldItemCountOverlay", false);
	public OptionBoolean pauseOnLostFocus = new OptionBoolean(this, "pauseOnLostFocus", true);
	public OptionBoolean showDebugScreen = new OptionBoolean(this, "showDebugScreen", false);
	public OptionBoolean showFrameTimes = new OptionBoolean(this, "showFrameTimes", false);
	public OptionBoolean showItemDebugInfo = new OptionBoolean(this, "showItemDebugInfo", false);
	public OptionBoolean showChunkBorders = new OptionBoolean(this, "showChunkBorders", false);
	public OptionBoolean showCollisionBoxes = new OptionBoolean(this, "showCollisionBoxes", false);
	public OptionBoolean swapCraftingButtons = new OptionBoolean(this, "swapCraftingButtons", false);
	public OptionBoolean forceOnscreenKeyboard = new OptionBoolean(this, "forceOnscreenKeyboard", false);
	/**
	 * setIsSlider is chained on the new option, and its return value is what this field holds.
	 */
	public OptionEnum<PlacementMode> placementMode = new OptionEnum<>(this, "placementMode", PlacementMode.class, PlacementMode.DEFAULT).setIsSlider(false);
	public OptionBoolean discordRichPresence = new OptionBoolean(this, "discordRichPresence", false);
	public OptionImmersiveMode immersiveMode = new OptionImmersiveMode(this);
	public OptionColor guiBackgroundColor = new OptionColor(this, "guiBackgroundColor", new Color().setARGB(0xc0101010));
	/**
	 * A change is pushed to the loaded world by optionChanged.
	 */
	public OptionEnum<Difficulty> difficulty = new OptionEnum<>(this, "difficulty", Difficulty.class, Difficulty.NORMAL);
	public OptionInteger thirdPersonView = new OptionInteger(this, "thirdPersonView", 0);
	/**
	 * A change rebuilds the world renderer, or only flags a reload while an options screen is
	 * open.
	 */
	public OptionRange renderDistance = new OptionRange(this, "renderDistance", 12, 2, 32);
	public OptionBoolean enableVsync = new OptionBoolean(this, "enableVsync", false);
	public OptionEnum<ChatVisibility> chatVisibility = new OptionEnum<>(this, "chatVisibility", ChatVisibility.class, ChatVisibility.SHOW_ALL);
	/**
	 * The display code keeps this in line. A value above 240 is set back to 240, and one below 15
	 * is set to 0 and shown as unlimited. With vsync on, the window's refresh frequency is shown
	 * instead.
	 */
	public OptionRange customFpsLimit = new OptionRange(this, "customFpsLimit", 0, 240 + 1);
	/**
	 * 0 means automatic and is shown that way; other values show as, for example, "2x".
	 * optionChanged wraps the value modulo the largest scale the window allows.
	 */
	public OptionInteger guiScale = new OptionInteger(this, "guiScale", 0);
	public OptionInteger overlayMode = new OptionInteger(this, "overlayMode", 0);
	public OptionInteger rotationOverlayMode = new OptionInteger(this, "rotationOverlayMode", 0);
	/**
	 * The default 2 selects the last ANIMATIONS key, the custom one.
	 */
	public OptionRange animations = new OptionRange(this, "animations", 2, ANIMATIONS.length);
	public OptionBoolean customAnimations = new OptionBoolean(this, "customAnimations", true);
	public OptionInteger playerListPosition = new OptionInteger(this, "playerListPosition", 2);
	public OptionBoolean heldItemTooltips = new OptionBoolean(this, "heldItemTooltips", true);
	public OptionFloat colorCorrection = new OptionFloat(this, "colorCorrection", 0.5F);
	public OptionBoolean sneakToggle = new OptionBoolean(this, "sneakToggle", false);
	/**
	 * Shown as (int)(24 * f) steps of five seconds. So f = 0.5 reads "60 seconds", and any f below
	 * 1/24 reads as off.
	 */
	public OptionFloat autosaveTimer = new OptionFloat(this, "autosaveTimer", 1/24F);
	public OptionBoolean enableItemDragging = new OptionBoolean(this, "enableItemDragging", true);
	/**
	 * Values 0, 1 and 2 display as off, low and high; any other value falls through to the generic
	 * formatting.
	 */
	public OptionRange bloom = new OptionRange(this, "bloom", 0, 3);
	public OptionEnum<RenderScale> renderScale = new OptionEnum<>(this, "renderScale", RenderScale.class, RenderScale.SCALE_100);
	public OptionBoolean heatHaze = new OptionBoolean(this, "heatHaze", false);
	public OptionBoolean alphaMenu = new OptionBoolean(this, "old", false);
	public OptionBoolean enableItemClumping = new OptionBoolean(this, "enableItemClumping", true);
	public OptionBoolean alwaysShowDescriptions = new OptionBoolean(this, "alwaysShowDescriptions", false);
	public OptionBoolean turnWithVehicle = new OptionBoolean(this, "turnWithVehicle", true);
	public OptionBoolean disableCrashHandler = new OptionBoolean(this, "disableCrashHandler", false);
	public OptionBoolean enableMultiDrawRendering = new OptionBoolean(this, "enableMultiDrawRendering", true);
	public OptionBoolean enableDevResourceLoading = new OptionBoolean(this, "enableDevResourceLoading", false);
	public OptionBoolean downloadSoundfiles = new OptionBoolean(this, "downloadSoundfiles", true);
	public OptionBoolean allowSoundOverrides = new OptionBoolean(this, "allowSoundOverrides", false);
	public OptionBoolean loadAllSounds = new OptionBoolean(this, "loadAllSounds", false);
	public OptionBoolean overlayShowCoords = new OptionBoolean(this, "overlayShowCoords", true);
	public OptionBoolean overlayShowDirection = new OptionBoolean(this, "overlayShowDirection", true);
	public OptionBoolean overlayShowTime = new OptionBoolean(this, "overlayShowTime", true);
	public OptionBoolean overlayShowSeason = new OptionBoolean(this, "overlayShowSeason", true);
	public OptionBoolean overlayShowWeather = new OptionBoolean(this, "overlayShowWeather", true);
	public OptionBoolean overlayShowBiome = new OptionBoolean(this, "overlayShowBiome", true);
	/**
	 * Holds the same six option objects declared just above. Field initializers run top to bottom,
	 * so those fields must stay declared before this array, or it would capture nulls.
	 */
	public OptionBoolean[] overlayElements = new OptionBoolean[]{overlayShowCoords, overlayShowDirection, overlayShowTime, overlayShowSeason, overlayShowWeather, overlayShowBiome};

	// Other
	public OptionString lastServer = new OptionString(this, "lastServer", "");
	/**
	 * Stores the skin file.
	 */
	public OptionString skin = new OptionString(this, "skin", "Default");
	public OptionString selectedController = new OptionString(this, "selectedController", "");
	/**
	 * Stores the language code.
	 */
	public OptionString language = new OptionString(this, "language", "en_US");
	/**
	 * Changing either mipmap option refreshes textures in optionChanged.
	 */
	public OptionRange mipmapLevels = new OptionRange(this, "mipmapLevels", 0, 5);
	public OptionEnum<MipmapType> mipmapType = new OptionEnum<>(this, "mipmapType", MipmapType.class, MipmapType.SMOOTH);
	public OptionBoolean fovModification = new OptionBoolean(this, "fov.modification", true);
	public OptionBoolean screenMotionEffects = new OptionBoolean(this, "screen.motion.effects", true);
	/**
	 * The default is computed once, as the fields initialize, from a static Minecraft check.
	 */
	public OptionBoolean fullscreen = new OptionBoolean(this, "fullscreen", Minecraft.isClientASteamDeck());
	public OptionBoolean borderlessFullscreen = new OptionBoolean(this, "borderlessFullscreen", true);
	public OptionBoolean startInFullscreen = new OptionBoolean(this, "startInFullscreen", true);
	/**
	 * The stored string is a key into TooltipElement.styleMap. A key missing from the map displays
	 * as the untranslated text "Unknown".
	 */
	public OptionTooltip tooltipStyle = new OptionTooltip(this, "tooltipStyle", "default");
	/**
	 * Displayed through the translation key options.font. followed by the font's own key.
	 */
	public OptionFont font = new OptionFont(this, "font", Fonts.DEFAULT);
	/**
	 * Unlike the generic enum path, the display text comes straight from the style's own
	 * translation key, with no "options." prefix. A change rebuilds world rendering, but only when
	 * renderGlobal exists.
	 */
	public OptionEnum<LightmapStyle> lightmapStyle = new OptionEnum<>(this, "lightmapStyle", LightmapStyle.class, LightmapStyle.GRAY);
	public OptionBoolean customLightmap = new OptionBoolean(this, "customLightmap", true);
	public OptionBoolean fog = new OptionBoolean(this, "fog", true);
	public OptionBoolean hideUndiscoveredItems = new OptionBoolean(this, "hideUndiscoveredItems", true);
	public OptionBoolean muteOnLostFocus = new OptionBoolean(this, "muteOnLostFocus", false);
	public OptionBoolean aurora = new OptionBoolean(this, "aurora", true);
	public OptionBoolean mobVariants = new OptionBoolean(this, "mobVariants", true);
	public OptionEnum<Colorblindness> colorblindnessFix = new OptionEnum<>(this, "colorblindnessFix", Colorblindness.class, Colorblindness.NONE);
	public OptionBoolean subtitles = new OptionBoolean(this, "subtitles", false);
	public OptionBoolean developerMode = new OptionBoolean(this, "developerMode", false);
	public OptionBoolean enableHolidayTextures = new OptionBoolean(this, "enableHolidayTextures", true);
	public OptionBoolean dynamicCursor = new OptionBoolean(this, "dynamicCursor", true);
	public OptionBoolean devModels = new OptionBoolean(this, "devModels", true);

	/**
	 * Each player.* option is copied onto thePlayer.playerConfig in optionChanged, but only while
	 * a player exists.
	 */
	public OptionBoolean playerLeftHanded = new OptionBoolean(this, "player.left.handed", false);
	public OptionBoolean playerCape = new OptionBoolean(this, "player.cape", true);
	public OptionBoolean playerHat = new OptionBoolean(this, "player.hat", true);
	public OptionBoolean playerJacket = new OptionBoolean(this, "player.jacket", true);
	public OptionBoolean playerSleeveLeft = new OptionBoolean(this, "player.sleeve.left", true);
	public OptionBoolean playerSleeveRight = new OptionBoolean(this, "player.sleeve.right", true);
	public OptionBoolean playerPantLeft = new OptionBoolean(this, "player.pant.left", true);
	public OptionBoolean playerPantRight = new OptionBoolean(this, "player.pant.right", true);

	/** Mouse value for attacking/destroying blocks. */
	public KeyBinding keyAttack = (new KeyBinding("key.attack")).setDefault(InputDevice.mouse, 0);
	/** Mouse value for using items/blocks. */
	public KeyBinding keyInteract = (new KeyBinding("key.interact")).setDefault(InputDevice.mouse, 1);
	/** Mouse value for picking a block. */
	public KeyBinding keyPickBlock = (new KeyBinding("key.pickBlock")).setDefault(InputDevice.mouse, 2);
	/** Mouse value for sorting inventory */
	public KeyBinding keySortInventory = (new KeyBinding("key.sortInventory")).setDefault(InputDevice.mouse, 2);
	/** Default keyboard key to move forward. */
	public KeyBinding keyForward = (new KeyBinding("key.forward")).setDefault(InputDevice.keyboard, Keyboard.KEY_W);
	/** Default keyboard key to move left. */
	public KeyBinding keyLeft = (new KeyBinding("key.left")).setDefault(InputDevice.keyboard, Keyboard.KEY_A);
	/** Default keyboard key to move backwards. */
	public KeyBinding keyBack = (new KeyBinding("key.back")).setDefault(InputDevice.keyboard, Keyboard.KEY_S);
	/** Default keyboard key to move right. */
	public KeyBinding keyRight = (new KeyBinding("key.right")).setDefault(InputDevice.keyboard, Keyboard.KEY_D);
	/** Default keyboard key to jump. */
	public KeyBinding keyJump = (new KeyBinding("key.jump")).setDefault(InputDevice.keyboard, Keyboard.KEY_SPACE);
	/** Default keyboard key to open the inventory. */
	public KeyBinding keyInventory = (new KeyBinding("key.inventory")).setDefault(InputDevice.keyboard, Keyboard.KEY_E);
	/** Default keyboard key to drop an item. */
	public KeyBinding keyDrop = (new KeyBinding("key.drop")).setDefault(InputDevice.keyboard, Keyboard.KEY_Q);
	/** Default keyboard key to open the chat box. */
	public KeyBinding keyChat = (new KeyBinding("key.chat")).setDefault(InputDevice.keyboard, Keyboard.KEY_T);
	/** Default keyboard key to open the command box. */
	public KeyBinding keyCommand = (new KeyBinding("key.command")).setDefault(InputDevice.keyboard, Keyboard.KEY_SLASH);
	/**
	 * No setDefault call, so this binding and the others built the same way get no default from
	 * this class.
	 */
	public KeyBinding keyToggleFog = new KeyBinding("key.fog");
	public KeyBinding keyToggleGamma = new KeyBinding("key.gamma");
	/** Button to crouch. */
	public KeyBinding keySneak = (new KeyBinding("key.sneak")).setDefault(InputDevice.keyboard, Keyboard.KEY_LSHIFT);
	/**
	 * keyFly and keyDescription share LCONTROL as their default, and keyGuidebook, keyShowRecipe
	 * and keyReload all default to R. Nothing here checks for such overlaps.
	 */
	public KeyBinding keyFly = (new KeyBinding("key.fly")).setDefault(InputDevice.keyboard, Keyboard.KEY_LCONTROL);
	/** Button to open the guidebook. */
	public KeyBinding keyGuidebook = (new KeyBinding("key.guidebook")).setDefault(InputDevice.keyboard, Keyboard.KEY_R);
	/** Button to show the description of a hovered item. */
	public KeyBinding keyDescription = (new KeyBinding("key.description")).setDefault(InputDevice.keyboard, Keyboard.KEY_LCONTROL);
	public KeyBinding keyShowRecipe = (new KeyBinding("key.showRecipe")).setDefault(InputDevice.keyboard, Keyboard.KEY_R);
	public KeyBinding keyShowUsage = (new KeyBinding("key.showUsage")).setDefault(InputDevice.keyboard, Keyboard.KEY_U);
	public KeyBinding keyHotBarLeft = (new KeyBinding("key.hotbar.left")).setDefault(InputDevice.keyboard, Keyboard.KEY_COMMA);
	public KeyBinding keyHotBarRight = (new KeyBinding("key.hotbar.right")).setDefault(InputDevice.keyboard, Keyboard.KEY_PERIOD);
	public KeyBinding keyHotBarSwitch = (new KeyBinding("key.hotbar.switch")).setDefault(InputDevice.keyboard, Keyboard.KEY_TAB);
	public KeyBinding keyHotBarSlot1 = (new KeyBinding("key.hotbar.1")).setDefault(InputDevice.keyboard, Keyboard.KEY_1);
	public KeyBinding keyHotBarSlot2 = (new KeyBinding("key.hotbar.2")).setDefault(InputDevice.keyboard, Keyboard.KEY_2);
	public KeyBinding keyHotBarSlot3 = (new KeyBinding("key.hotbar.3")).setDefault(InputDevice.keyboard, Keyboard.KEY_3);
	public KeyBinding keyHotBarSlot4 = (new KeyBinding("key.hotbar.4")).setDefault(InputDevice.keyboard, Keyboard.KEY_4);
	public KeyBinding keyHotBarSlot5 = (new KeyBinding("key.hotbar.5")).setDefault(InputDevice.keyboard, Keyboard.KEY_5);
	public KeyBinding keyHotBarSlot6 = (new KeyBinding("key.hotbar.6")).setDefault(InputDevice.keyboard, Keyboard.KEY_6);
	public KeyBinding keyHotBarSlot7 = (new KeyBinding("key.hotbar.7")).setDefault(InputDevice.keyboard, Keyboard.KEY_7);
	public KeyBinding keyHotBarSlot8 = (new KeyBinding("key.hotbar.8")).setDefault(InputDevice.keyboard, Keyboard.KEY_8);
	public KeyBinding keyHotBarSlot9 = (new KeyBinding("key.hotbar.9")).setDefault(InputDevice.keyboard, Keyboard.KEY_9);
	public KeyBinding keyLookLeft = (new KeyBinding("key.look.left")).setDefault(InputDevice.keyboard, Keyboard.KEY_LEFT);
	public KeyBinding keyLookRight = (new KeyBinding("key.look.right")).setDefault(InputDevice.keyboard, Keyboard.KEY_RIGHT);
	public KeyBinding keyLookUp = (new KeyBinding("key.look.up")).setDefault(InputDevice.keyboard, Keyboard.KEY_UP);
	public KeyBinding keyLookDown = (new KeyBinding("key.look.down")).setDefault(InputDevice.keyboard, Keyboard.KEY_DOWN);
	public KeyBinding keyCenterView = (new KeyBinding("key.look.center")).setDefault(InputDevice.keyboard, Keyboard.KEY_END);
	/** Zoom button, currently bound to C by default. */
	public KeyBinding keyZoom = (new KeyBinding("key.zoom")).setDefault(InputDevice.keyboard, Keyboard.KEY_C);
	/** Default keyboard key for toggling the player list. */
	public KeyBinding keyPlayerList = (new KeyBinding("key.playerList")).setDefault(InputDevice.keyboard, Keyboard.KEY_L);
	/** Button for photo mode. */
	public KeyBinding keyPhotoMode = (new KeyBinding("key.photoMode")).setDefault(InputDevice.keyboard, Keyboard.KEY_P);
	public KeyBinding keyLockRotation = (new KeyBinding("key.lockRotation")).setDefault(InputDevice.keyboard, Keyboard.KEY_Z);
	public KeyBinding keyScreenshot = (new KeyBinding("key.screenshot")).setDefault(InputDevice.keyboard, Keyboard.KEY_F2);
	public KeyBinding keyCinematicCamera = (new KeyBinding("key.cinematicCamera")).setDefault(InputDevice.keyboard, Keyboard.KEY_F8);
	public KeyBinding keySwitchPerspective = (new KeyBinding("key.switchPerspective")).setDefault(InputDevice.keyboard, Keyboard.KEY_F5);
	public KeyBinding keyHideGui = (new KeyBinding("key.immersiveMode")).setDefault(InputDevice.keyboard, Keyboard.KEY_F1);
	public KeyBinding keyAutoWalk = new KeyBinding("key.autoWalk");
	public KeyBinding keyEasyBridge = new KeyBinding("key.easyBridge");
	public KeyBinding keySprint = new KeyBinding("key.sprint");
	public KeyBinding keyToggleOverlay = (new KeyBinding("key.toggleOverlay")).setDefault(InputDevice.keyboard, Keyboard.KEY_F4);
	public KeyBinding keyOpenAchievements = new KeyBinding("key.openAchievements");
	public KeyBinding keyOpenStatistics = new KeyBinding("key.openStatistics");
	public KeyBinding keyShowConsole = (new KeyBinding("key.showConsole")).setDefault(InputDevice.keyboard, Keyboard.KEY_GRAVE);

	/**
	 * The constructor fills this with thirteen of the debug bindings below. keyToggleDebug,
	 * keyReleaseCursor, keyToggleTextureAtlas and keyLoadChunksQuickly are not added.
	 */
	public List<KeyBinding> debugsKeys = new ArrayList<>();
	public KeyBinding keyToggleDebug = (new KeyBinding("key.toggleDebug")).setDefault(InputDevice.keyboard, Keyboard.KEY_F3);
	/**
	 * These debug bindings reuse letters already bound elsewhere, such as R, D, A, S, Q, C, L and
	 * P. The constructor groups them in debugsKeys.
	 */
	public KeyBinding keyReload = (new KeyBinding("key.debug.reload")).setDefault(InputDevice.keyboard, Keyboard.KEY_R);
	public KeyBinding keySwitchGamemode = (new KeyBinding("key.debug.gamemode")).setDefault(InputDevice.keyboard, Keyboard.KEY_N);
	public KeyBinding keyDumpTextures = (new KeyBinding("key.debug.dumptextures")).setDefault(InputDevice.keyboard, Keyboard.KEY_D);
	public KeyBinding keyFullbright = (new KeyBinding("key.debug.fullbright")).setDefault(InputDevice.keyboard, Keyboard.KEY_F);
	public KeyBinding keyLightmaps = (new KeyBinding("key.debug.lightmap")).setDefault(InputDevice.keyboard, Keyboard.KEY_L);
	public KeyBinding keyCollisionBoxes = (new KeyBinding("key.debug.collision")).setDefault(InputDevice.keyboard, Keyboard.KEY_B);
	public KeyBinding keyChunkBorders = (new KeyBinding("key.debug.chunkborders")).setDefault(InputDevice.keyboard, Keyboard.KEY_G);
	public KeyBinding keyClearChat = (new KeyBinding("key.debug.clearchat")).setDefault(InputDevice.keyboard, Keyboard.KEY_C);
	public KeyBinding keyPauseLostFocus = (new KeyBinding("key.debug.pauseFocus")).setDefault(InputDevice.keyboard, Keyboard.KEY_P);
	public KeyBinding keyToggleItemInfo = (new KeyBinding("key.debug.iteminfo")).setDefault(InputDevice.keyboard, Keyboard.KEY_H);
	public KeyBinding keyReloadChunks = (new KeyBinding("key.debug.reloadchunks")).setDefault(InputDevice.keyboard, Keyboard.KEY_A);
	public KeyBinding keySmoothLighting = (new KeyBinding("key.debug.smoothlighting")).setDefault(InputDevice.keyboard, Keyboard.KEY_S);
	public KeyBinding keyReleaseCursor = (new KeyBinding("key.debug.releasecursor")).setDefault(InputDevice.keyboard, Keyboard.KEY_F12);
	public KeyBinding keyShowShortcuts = (new KeyBinding("key.debug.shortcuts")).setDefault(InputDevice.keyboard, Keyboard.KEY_Q);
	public KeyBinding keyToggleTextureAtlas = new KeyBinding("key.debug.textureAtlas");
	public KeyBinding keyLoadChunksQuickly = new KeyBinding("key.debug.loadChunksQuickly");

	/**
	 * Static, so one list is shared by every GameSettings. getKey indexes into it, and loadOptions
	 * and saveOptions walk it, storing each entry under "key_" plus its id.
	 */
	public static final List<KeyBinding> keys = new ArrayList<>();

	// Kept as a list so options are written to options.txt in the order they were added.
	public static final List<Option<?>> options = new ArrayList<>();

	/**
	 * Returns the shared static list itself rather than a copy. A caller that adds or removes
	 * entries changes what load and save process, and the order in which lines are written.
	 */
	public List<Option<?>> getAllOptions() {
		return options;
	}

	/**
	 * A positional lookup into the static keys list; an index outside it throws
	 * IndexOutOfBoundsException.
	 */
	public KeyBinding getKey(int i) {
		return keys.get(i);
	}

	/**
	 * Translates the binding's id, such as "key.attack", through the current I18n instance.
	 */
	public String getKeyBindName(int id) {
		return I18n.getInstance().translateKey(this.getKey(id).getId());
	}

	/**
	 * Only records the client and the file path and builds debugsKeys. Nothing is read from disk
	 * until init or loadOptions is called.
	 */
	public GameSettings(Minecraft mc, File fileDir) {
		this.mc = mc;
		// The file need not exist yet: loadOptions returns early when it is missing, and
		// saveOptions creates it.
		this.optionsFile = new File(fileDir, "options.txt");

		this.debugsKeys.add(this.keyShowShortcuts);
		this.debugsKeys.add(this.keyReload);
		this.debugsKeys.add(this.keySwitchGamemode);
		this.debugsKeys.add(this.keyDumpTextures);
		this.debugsKeys.add(this.keyFullbright);
		this.debugsKeys.add(this.keyLightmaps);
		this.debugsKeys.add(this.keyCollisionBoxes);
		this.debugsKeys.add(this.keyChunkBorders);
		this.debugsKeys.add(this.keyClearChat);
		this.debugsKeys.add(this.keyPauseLostFocus);
		this.debugsKeys.add(this.keyToggleItemInfo);
		this.debugsKeys.add(this.keyReloadChunks);
		this.debugsKeys.add(this.keySmoothLighting);
	}

	/**
	 * Loading and then saving at once leaves the file complete. Options or bindings missing from
	 * it are written with their current defaults. Lines that matched nothing or failed to parse
	 * are not written back.
	 */
	public void init() {
		this.loadOptions();
		this.saveOptions();
	}

	/**
	 * Each branch compares by identity against this instance's fields, so an option object that is
	 * not one of them only gets the generic formatting at the end. The int casts truncate
	 * percentages toward zero.
	 */
	public String getDisplayString(Option<?> option) {
		// A null option yields an empty string rather than an exception.
		if (option == null) return "";
		final I18n trans = I18n.getInstance();
		if (option instanceof OptionFloat) {
			OptionFloat optionFloat = (OptionFloat) option;
			float f = optionFloat.value;

			if (option == this.brightness) {
				// f = 0.5 gives 100 and the default label, f = 0.25 gives "50%", and f = 1 gives
				// 200 and the max label. Only the exact values 0, 100 and 200 get labels.
				int percent = (int) (200.0F * f);
				if (percent == 0) {
					return trans.translateKey("options.brightness.min");
				} else if (percent == 100) {
					return trans.translateKey("options.brightness.default");
				} else if (percent == 200) {
					return trans.translateKey("options.brightness.max");
				} else {
					return percent + "%";
				}
			}

			if (option == this.mouseSensitivity) {
				if (f == 0.0F) {
					return trans.translateKey("options.mouseSensitivity.min");
				} else return f == 1.0F ? trans.translateKey("options.mouseSensitivity.max") : (int) (200.0F * f) + "%";
			}

			if (option == this.FoV) {
				if (f == 0.0F) {
					return trans.translateKey("options.fov.min");
				} else return f == 1.0F ? trans.translateKey("options.fov.max") : (int) (100.0F * f + 30.0F) + "°";
			}

			// Padding displays as 100 * f percent and gamma as 200 * f percent, neither with
			// special labels.
			if (option == this.screenPadding) {
				int percent = (int) (100.0F * f);
				return percent + "%";
			}

			if (option == this.gamma) {
				int percent = (int) (200.0F * f);
				return percent + "%";
			}

			if (option == this.autosaveTimer) {
				// Example: f = 0.5 gives 12 steps and "60 seconds". The word "seconds" is literal
				// English, not a translation key.
				int timer = (int) (24.0F * f);
				if (timer == 0) {
					return trans.translateKey("options.autosaveTimer.off");
				}

				return timer * 5 + " seconds";
			}

			if (option == this.cloudHeight) {
				int percent = (int) (100.0F * f + 100.0F);
				if (percent == 100) {
					return trans.translateKey("options.cloudHeight.default");
				}

				return percent + "%";
			}

			// The fallback for every other float option. 0 shows as off, and any other value as
			// 100 * f percent, so fxaa at 0.5 reads "50%".
			return f == 0.0F ? trans.translateKey("options.off") : (int) (100.0F * f) + "%";
		} else if (option == this.guiScale) {
			if (this.guiScale.value == 0) {
				return trans.translateKey("options.guiScale.auto");
			}

			return this.guiScale.value + "x";
		} else if (option == this.customFpsLimit) {
			int i = this.customFpsLimit.value;
			int maxValue = 240;
			// With vsync on, the window's refresh frequency is returned before any clamping of the
			// stored limit.
			if (this.enableVsync.value) {
				return String.valueOf(this.mc.gameWindow.getFrequency());
			}

			// Reading the display string writes the option: a value above 240 is set back to 240.
			// This branch does not return, so the text then comes from the generic formatting at
			// the end of the method.
			if (i > maxValue) {
				this.customFpsLimit.set(maxValue);
			}

			// Values under 15, including 0, are stored as 0 and shown as unlimited. Values from 15
			// to 240 fall through to the generic formatting below.
			if (i < 15) {
				this.customFpsLimit.set(0);
				return trans.translateKey("options.customFpsLimit.unlimited");
			}

		} else if (option == this.animations) {
			// The stored value indexes ANIMATIONS directly; anything outside 0 to 2 throws
			// ArrayIndexOutOfBoundsException.
			return trans.translateKey(ANIMATIONS[this.animations.value]);
		} else if (option == this.fancyGraphics) {
			if (this.fancyGraphics.value == 1) {
				return trans.translateKey("options.graphics.fancy");
			}

			return trans.translateKey("options.graphics.fast");
		} else if (option == this.lightmapStyle) {
			return trans.translateKey(this.lightmapStyle.value.getTranslationKey());
		} else if (option == this.bloom) {
			// Values other than 0, 1 and 2 leave this chain and reach the generic formatting
			// below.
			if (this.bloom.value == 0) {
				return trans.translateKey("options.off");
			} else if (this.bloom.value == 1) {
				return trans.translateKey("options.bloom.low");
			} else if (this.bloom.value == 2) {
				return trans.translateKey("options.bloom.high");
			}
		} else if (option == this.tooltipStyle) {
			TooltipElement.Style style = TooltipElement.styleMap.get(this.tooltipStyle.value);
			if (style != null) return trans.translateKey(style.translationKey);
			return "Unknown";
		} else if (option == this.font) {
			return trans.translateKey("options.font." + this.font.value.getKey());
		}

		// The generic formatting shared by every option not handled above.
		if (option instanceof OptionBoolean) {
			Boolean flag = (Boolean) option.value;

			return flag ? trans.translateKey("options.on") : trans.translateKey("options.off");
		} else if (option instanceof OptionEnum) {
			OptionEnum<?> optionEnum = (OptionEnum<?>) option;
			String key;
			// Enum display keys take the form options.<option name>.<key>. A constant that
			// implements ITranslatable supplies its own key; otherwise its constant name is
			// lower-cased. So a plain constant NORMAL on the difficulty option would look up
			// options.difficulty.normal.
			if (optionEnum.value instanceof ITranslatable) {
				ITranslatable translatable = (ITranslatable) optionEnum.value;
				key = translatable.getTranslationKey();
			} else {
				key = optionEnum.value.toString().toLowerCase();
			}
			return trans.translateKey("options." + optionEnum.name + "." + key);
		} else {
			// Any other type, such as a string option, shows its raw value.toString().
			return option.value.toString();
		}
	}

	/**
	 * Call this after an option's value has changed, to carry the new value into the running
	 * client. The checks are separate ifs that compare by identity, so one option can trigger
	 * several of them. An option not listed here has no effect beyond its stored value.
	 */
	public void optionChanged(Option<?> option) {
		if (option == null) return;
		// Pushed only while a world is loaded; the false argument is passed to setDifficulty as
		// given.
		if (option == this.difficulty && this.mc.currentWorld != null) {
			this.mc.currentWorld.setDifficulty(this.difficulty.value, false);
		}

		if (option == this.renderDistance) {
			// While an options screen is showing, only the static ScreenOptions.queueReload flag
			// is set. Otherwise the world renderer is rebuilt at once.
			if (this.mc.currentScreen instanceof ScreenOptions) {
				ScreenOptions.queueReload = true;
			} else {
				this.mc.renderGlobal.allChanged();
			}
		}

		// Player appearance options are copied onto the live player's config; with no player they
		// are only stored.
		if (option == this.playerLeftHanded && this.mc.thePlayer != null) this.mc.thePlayer.playerConfig.setLeftHand(this.playerLeftHanded.value);
		if (option == this.playerCape && this.mc.thePlayer != null) this.mc.thePlayer.playerConfig.setCape(this.playerCape.value);
		if (option == this.playerHat && this.mc.thePlayer != null) this.mc.thePlayer.playerConfig.setHat(this.playerHat.value);
		if (option == this.playerJacket && this.mc.thePlayer != null) this.mc.thePlayer.playerConfig.setJacket(this.playerJacket.value);
		if (option == this.playerSleeveLeft && this.mc.thePlayer != null) this.mc.thePlayer.playerConfig.setSleeveLeft(this.playerSleeveLeft.value);
		if (option == this.playerSleeveRight && this.mc.thePlayer != null) this.mc.thePlayer.playerConfig.setSleeveRight(this.playerSleeveRight.value);
		if (option == this.playerPantLeft && this.mc.thePlayer != null) this.mc.thePlayer.playerConfig.setPantLeft(this.playerPantLeft.value);
		if (option == this.playerPantRight && this.mc.thePlayer != null) this.mc.thePlayer.playerConfig.setPantRight(this.playerPantRight.value);
		if (option == this.enableVsync) {
			this.mc.gameWindow.setVsync(this.enableVsync.value);
		}
		// These options change how world geometry is built, so each change calls
		// renderGlobal.allChanged to rebuild it.
		if (option == this.fancyGraphics) this.mc.renderGlobal.allChanged();
		if (option == this.ambientOcclusion) this.mc.renderGlobal.allChanged();
		if (option == this.connectedGlass) this.mc.renderGlobal.allChanged();
		if (option == this.advancedOpenGL) this.mc.renderGlobal.allChanged();
		// Biome water also needs its dynamic textures updated, besides the rebuild.
		if (option == this.biomeWater) {
			this.mc.renderGlobal.allChanged();
			this.mc.textureManager.updateDynamicTextures(false);
		}
		if (option == this.treeShadows) this.mc.renderGlobal.allChanged();
		if (option == this.placementMode && this.mc.thePlayer != null) this.mc.thePlayer.syncPlacementMode();
		// Either animation option refreshes textures, updates dynamic textures and then rebuilds
		// world rendering, in that order.
		if (option == this.animations || option == this.customAnimations) {
			this.mc.textureManager.refreshTexturesAndDisplayErrors();
			this.mc.textureManager.updateDynamicTextures(false);
			this.mc.renderGlobal.allChanged();
		}

		if (option == this.fullscreen) {
			this.mc.gameWindow.updateWindowState();
		}

		// Borderless mode only matters while fullscreen is on, so toggling it in windowed mode
		// leaves the window unchanged.
		if (option == this.borderlessFullscreen && this.fullscreen.value) {
			this.mc.gameWindow.updateWindowState();
		}

		if (option == this.guiScale) {
			// max comes from the current screen size. It must be positive, or the modulo below
			// throws ArithmeticException.
			int max = ScaledResolution.getMaxScale(this.mc.gameWindow.getWidthScreenCoords(), this.mc.gameWindow.getHeightScreenCoords());
			// Wraps the scale into 0 to max - 1, with 0 meaning automatic. With max 4, stepping
			// from 3 to 4 gives 0, and a value of -1 becomes 3.
			this.guiScale.value = (this.guiScale.value + max) % max;
			// The new scale goes to the shared resolution first. The open screen is then reopened
			// with the new scaled size, so its layout uses the new dimensions.
			this.mc.resolution.setScale(this.guiScale.value);
			if (this.mc.currentScreen != null) {
				this.mc.currentScreen.opened(this.mc.resolution.getScaledWidthScreenCoords(), this.mc.resolution.getScaledHeightScreenCoords());
			}
		}

		if (option == this.mipmapType || option == this.mipmapLevels) {
			this.mc.textureManager.refreshTexturesAndDisplayErrors();
		}

		if (option == this.autosaveTimer) {
			int max = 24;
			this.autosaveTimer.value = (this.autosaveTimer.value + max) % max;
		}

		// Starts the rich presence thread only when the option turns on and mc.rpcThread is still
		// null, so no second thread is started while one is set. Turning the option off is not
		// handled here.
		if (option == this.discordRichPresence && this.discordRichPresence.value && this.mc.rpcThread == null) {
			this.mc.rpcThread = new RichPresenceHandlerThread(this.mc);
			this.mc.rpcThread.start();
		}

		// Reopening the current screen with the current scaled size lets it lay out its text again
		// after the language changes.
		if (option == this.language && this.mc.currentScreen != null) {
			this.mc.currentScreen.opened(this.mc.resolution.getScaledWidthScreenCoords(), this.mc.resolution.getScaledHeightScreenCoords());
		}

		// Unlike the other rebuild calls in this method, this one checks renderGlobal for null
		// first.
		if (option == this.lightmapStyle && this.mc.renderGlobal != null) {
			this.mc.renderGlobal.allChanged();
		}

		// A customLightmap change calls setup on the world renderer's lightmap helper.
		if (option == this.customLightmap) this.mc.worldRenderer.lightmapHelper.setup();

		if (option == this.rawMouseInput) {
			this.mc.mouseInput.setRawInput(this.rawMouseInput.value);
		}

		if (option == this.enableHolidayTextures) {
			this.mc.textureManager.refreshTexturesAndDisplayErrors();
			this.mc.renderGlobal.allChanged();
		}
	}

	/**
	 * Reads options.txt line by line and applies each recognized entry. Settings absent from the
	 * file keep their current values, and a missing file leaves everything at its defaults.
	 */
	public void loadOptions() {
		// On the first call this captures the HUD layout before any saved hudLayout line is
		// applied. A later call would capture whatever layout is current at that time.
		HudComponents.DEFAULT_LAYOUT = HudComponents.INSTANCE.toSettingsString();
		if (!this.optionsFile.exists()) {
			return;
		}

		try {
			BufferedReader br = new BufferedReader(new FileReader(this.optionsFile));
			String line;

			// The label lets a matched option jump straight to the next line, skipping the key
			// binding search.
			lines:
			while ((line = br.readLine()) != null) {
				// Each line has its own try, so one malformed entry is logged and skipped without
				// stopping the rest.
				try {
					// Splits on the first colon only, so values may contain colons:
					// "lastServer:host:25565" gives key "lastServer" and value "host:25565". On a
					// line with no colon, indexOf returns -1, substring throws, and the line is
					// logged as bad.
					int separatorIndex = line.indexOf(':');
					String key = line.substring(0, separatorIndex);
					String value = line.substring(separatorIndex + 1);

					// The HUD layout is handed whole to HudComponents and does not go through the
					// option list.
					if (key.equals("hudLayout")) {
						HudComponents.INSTANCE.fromSettingsString(value);
						continue;
					}

					// A matching option skips the key binding lookup
					for (Option<?> option : this.getAllOptions()) {
						// Option names match ignoring case, while binding names below must match
						// exactly. If two lines set the same option, the later one wins, because
						// each line is parsed in turn.
						if (option.name.equalsIgnoreCase(key)) {
							option.parse(value);
							continue lines;
						}
					}

					for (KeyBinding keyBinding : keys) {
						// Bindings are stored as "key_" plus the id, for example "key_key.attack".
						// A key that matches neither an option nor a binding is ignored without a
						// log entry.
						if (key.equals("key_" + keyBinding.getId())) {
							keyBinding.fromOptionsString(value);
							break;
						}
					}
				} catch (Exception e) {
					LOGGER.warn("Skipping bad option: {}", line, e);
				}
			}

			br.close();
		} catch (Exception e) {
			// Failures outside the per-line handling, such as opening the file, are logged and end
			// loading. Lines applied before the failure stay applied.
			LOGGER.error("Failed to load options", e);
		}
	}

	/**
	 * Saves the options to the options file.
	 */
	public void saveOptions() {
		// Rewrites options.txt from scratch, since FileWriter truncates it. Options are written in
		// list order as name:value, then bindings as key_<id>:value, then the HUD layout last.
		// This is the format loadOptions reads back.
		try {
			PrintWriter printwriter = new PrintWriter(new FileWriter(this.optionsFile));
			for (Option<?> option : this.getAllOptions()) {
				printwriter.println(option.name + ":" + option.getValueString());
			}

			for (KeyBinding key : keys) printwriter.println("key_" + key.getId() + ":" + key.toOptionsString());

			String hudComponentsString = HudComponents.INSTANCE.toSettingsString();
			// The hudLayout line is written only when HudComponents returns a non-null string.
			// Without that line, loadOptions keeps the current layout.
			if (hudComponentsString != null) printwriter.println("hudLayout:" + hudComponentsString);

			printwriter.close();
		} catch (Exception exception) {
			// Errors are logged rather than thrown, so callers cannot tell whether the save
			// succeeded.
			LOGGER.error("Failed to save options", exception);
		}
	}
}
