/*
 * Draws the in-game heads-up display once per frame and keeps the state it needs between frames.
 * renderGameOverlay paints in a fixed order, so later layers cover earlier ones: full-screen
 * effects (vignette, pumpkin, portal), then registered HUD components, sleep fade, the debug
 * screen or compact info overlay, armor and held-item counts, chat, an optional texture-atlas
 * preview and a download notice. updateTick ages the record banner and every chat line. drawChat
 * reads those ages to fade lines, and addChatMessage keeps the newest line first with at most 100
 * lines. Debug rows share the debugLine and debugOffset counters, which renderGameOverlay resets
 * before its first drawDebugScreenLine call each frame.
 */
package net.minecraft.client.gui.hud;

import com.mojang.logging.LogUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocalMultiplayer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.HeldItemTooltipElement;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.gui.chat.ScreenChat;
import net.minecraft.client.gui.hud.component.HudComponent;
import net.minecraft.client.gui.hud.component.HudComponents;
import net.minecraft.client.render.Lighting;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.dynamictexture.DynamicTexture;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.item.model.ItemModelDispatcher;
import net.minecraft.client.render.terrain.RenderList;
import net.minecraft.client.render.terrain.RenderRegion;
import net.minecraft.client.render.terrain.TerrainRendererMultiDraw;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.Global;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.tag.BlockTags;
import net.minecraft.core.data.registry.Registries;
import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ChatVisibility;
import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.ChatLine;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.helper.Utils;
import net.minecraft.core.world.season.Season;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.wind.WindProvider;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.Version;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.slf4j.Logger;

/**
 * Holds HUD state that lives across frames: chat history and scroll, the record banner timer,
 * vignette smoothing and the debug row counters.
 */
public class HudIngame extends Gui {
	/**
	 * Applied with glScalef to the debug screen. Right-aligned debug rows also divide the screen
	 * width by it, so both stay in step.
	 */
	public static final float DEBUG_SCALE = 1F;
	/**
	 * Wrap width for chat text. The chat background in drawChat ends at x 322, which equals its 2
	 * px left margin plus this value.
	 */
	public static final int MAX_CHAT_WIDTH = 320; // max width for chat
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Indexed by getFacingDirection's 0..3 result, so the order here fixes which quarter of yaw
	 * maps to which direction.
	 */
	public final static Direction[] directions = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
	@NotNull
	private final List<@NotNull ChatLine> chatMessageList = new ArrayList<>();
	protected Minecraft mc;
	/**
	 * Incremented once per updateTick.
	 */
	public int updateCounter = 0;
	private String recordPlaying = "";
	/**
	 * Ticks left for the record banner. setRecordPlayingMessage sets it to 60, and updateTick
	 * counts it down to 0.
	 */
	private int recordPlayingUpFor = 0;
	/**
	 * When true, drawRecordPlayingOverlay cycles the banner hue instead of drawing white.
	 */
	private boolean colorString = false;
	public float damageGuiPartialTime;
	/**
	 * Smoothed vignette darkness. It starts at 1 and moves slowly toward each frame's target in
	 * renderVignette.
	 */
	float prevVignetteBrightness = 1.0F;
	protected FontRenderer fontRenderer;
	/**
	 * Index of the newest chat line shown. drawChat clamps it so a full page of lines stays in
	 * range.
	 */
	public int chatScroll = 0;
	public final HeldItemTooltipElement heldItemTooltipElement;

	/**
	 * Caches the client's font renderer. The client's font must already exist when the HUD is
	 * built.
	 */
	public HudIngame(Minecraft minecraft) {
		this.mc = minecraft;
		this.fontRenderer = mc.font;
		this.heldItemTooltipElement = new HeldItemTooltipElement(mc);
	}

	/**
	 * Draws every HUD layer for one frame, using partialTicks to interpolate values that change
	 * between ticks.
	 */
	public void renderGameOverlay(float partialTicks, boolean flag, int mouseX, int mouseY) {
		// Photo mode hides the whole HUD, including chat.
		if (mc.currentScreen instanceof ScreenPhotoMode) return;

		I18n translator = I18n.getInstance();

		int width = mc.resolution.getScaledWidthScreenCoords();
		int height = mc.resolution.getScaledHeightScreenCoords();
		// Padding scales with screen height. For example, a setting of 0.25 on a 240-unit-tall
		// screen gives (int)(0.25 * 240 / 8) = 7.
		int sp = (int) (mc.gameSettings.screenPadding.value * (float) height / 8.0F); // screen padding

		mc.worldRenderer.setupScaledResolution();

		// Alpha blending here lets the translucent overlays below mix with the world image.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		// The vignette needs both the immersive-mode permission and its own setting. The player's
		// brightness is passed in so renderVignette can derive a darkness target.
		if (mc.gameSettings.immersiveMode.drawVignette()) {
			if (mc.gameSettings.vignette.value) {
				this.renderVignette(mc.thePlayer.getBrightness(partialTicks), width, height);
			}
		}

		ItemStack headSlotItem = mc.thePlayer.inventory.armorItemInSlot(HumanArmorShape.HEAD);
		// Pumpkin blur applies only in first person (view 0) and only when the head slot holds one
		// of the two pumpkin blocks.
		if (mc.gameSettings.thirdPersonView.value == 0 && headSlotItem != null) {
			if (headSlotItem.itemID == Blocks.PUMPKIN_CARVED_IDLE.id()
				  || headSlotItem.itemID == Blocks.PUMPKIN_REDSTONE.id()) {
				this.renderPumpkinBlur(width, height);
			}
		}

		// Interpolates between the previous and current portal time with partialTicks, so the
		// overlay fades smoothly between ticks.
		float portalIntensity = MathHelper.lerp(mc.thePlayer.prevTimeInPortal, mc.thePlayer.timeInPortal, partialTicks);
		if (portalIntensity > 0.0F) {
			this.renderPortalOverlay(portalIntensity, width, height);
		}

		// Each visible component gets the screen minus padding on both sides. For example, width
		// 427 with sp 7 gives 413.
		for (HudComponent component : HudComponents.INSTANCE.getComponents()) {
			if (component.isVisible(mc)) {
				component.render(mc, this, width - sp * 2, height - sp * 2, partialTicks);
			}
		}

		// Resets colour, lighting and normal rescaling before the flat 2D overlays that follow.
		GL11.glColor4f(1F, 1F, 1F, 1F);
		Lighting.disable();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);

		// Depth and alpha tests are off while the sleep fade draws, so the rectangle covers
		// everything; both are re-enabled afterwards.
		if (mc.thePlayer.getSleepTimer() > 0) {
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			int sleepTimer = mc.thePlayer.getSleepTimer();
			// The fade ramps up over the first 100 ticks, then drops by 0.1 per tick. Timer 50
			// gives 0.5, 100 gives 1.0, and 105 gives 0.5.
			float sleepFade = (float) sleepTimer / 100.0F;
			if (sleepFade > 1.0F) {
				sleepFade = 1F - (float) (sleepTimer - 100) / 10.0F;
			}

			// Alpha is 220 times the fade, placed in the top byte and ORed with a fixed RGB value.
			// Full fade gives alpha 220.
			int overlayColor = (int) (220.0F * sleepFade) << 24 | 1052704;
			drawRect(0, 0, width, height, overlayColor);
			GL11.glEnable(GL11.GL_ALPHA_TEST);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
		}

		if (mc.gameSettings.immersiveMode.drawOverlays()) {
			this.drawRecordPlayingOverlay(width, height - sp, partialTicks); // render currently playing music/record overlay

			// Left margin and line origin for the compact overlay: 2 px plus the screen padding.
			int tsp = 2 + sp; // text & item spacing and padding
			// Row counter for the compact overlay. Every drawn row post-increments it, so the next
			// row sits lineHeight pixels lower.
			int line = 0;
			int lineHeight = 10;

			// check for and enable tools
			boolean clock = false;
			boolean compass = false;
			boolean rotaryCalendar = false;

			// Creative mode unlocks clock, compass and calendar info. Otherwise every inventory
			// slot is scanned, so an item anywhere in the inventory counts, not just a held one.
			if (mc.thePlayer.getGamemode() == Gamemode.creative) {
				clock = true;
				compass = true;
				rotaryCalendar = true;
			} else {
				for (int iinv = 0; iinv < mc.thePlayer.inventory.getContainerSize(); ++iinv) {
					ItemStack item = mc.thePlayer.inventory.getItem(iinv);
					if (item != null) {
						if (item.itemID == Items.TOOL_CLOCK.id) clock = true;
						if (item.itemID == Items.TOOL_COMPASS.id) compass = true;
						if (item.itemID == Items.TOOL_CALENDAR.id) rotaryCalendar = true;
					}
				}
			}

			// The player list shares screen space with the debug text, so it is drawn only while
			// the debug screen is off.
			if (!mc.gameSettings.showDebugScreen.value) {
				this.drawPlayerList(width, height, sp);
			}

			if (mc.gameSettings.showDebugScreen.value) {
				GL11.glPushMatrix();
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glScalef(DEBUG_SCALE, DEBUG_SCALE, DEBUG_SCALE);

				// These counters must be reset before any debug row is drawn, or this frame's rows
				// would continue below last frame's.
				this.debugLine = 0;
				this.debugLineRight = 0;
				this.debugOffset = 0;
				this.debugOffsetRight = 0;

				// Percentages are taken against the maximum heap. For example, 512 MB used of a
				// 2048 MB maximum shows 25%, and sizes are shown in whole MB.
				long memMax = Runtime.getRuntime().maxMemory();
				long memTotal = Runtime.getRuntime().totalMemory();
				long memFree = Runtime.getRuntime().freeMemory();
				long memUsed = memTotal - memFree;

				// Pixel gap added to a debug offset to separate groups of rows. Every row drawn
				// after the addition moves down by this amount.
				int space = 6;

				// draw right side info
				drawDebugScreenLineRight(
					"Used memory: "
						+ memUsed * 100L / memMax
						+ "% ("
						+ memUsed / 1024L / 1024L
						+ "MB) of "
						+ memMax / 1024L / 1024L
						+ "MB"
				);

				drawDebugScreenLineRight(
					"Allocated memory: "
						+ (memTotal * 100L / memMax)
						+ "% ("
						+ memTotal / 1024L / 1024L
						+ "MB)"
				);

				drawDebugScreenLineRight(
					"JRE: "
						+ System.getProperty("java.version")
						+ " ("
						+ System.getProperty("java.vendor")
						+ ")");

				drawDebugScreenLineRight("LWJGL version: " + Version.getVersion());
				// Adds a gap between the runtime info and the OpenGL driver strings.
				debugOffsetRight += space;
				drawDebugScreenLineRight(GL11.glGetString(GL11.GL_VENDOR));
				drawDebugScreenLineRight(GL11.glGetString(GL11.GL_RENDERER));
				drawDebugScreenLineRight(GL11.glGetString(GL11.GL_VERSION));
				drawDebugScreenLineRight(
					"Resolution: "
						+ mc.gameWindow.getWidthPixels()
						+ "x"
						+ mc.gameWindow.getHeightPixels()
				);
				drawDebugScreenLineRight(
					"Render Resolution: "
						+ mc.renderer.getRenderWidth()
						+ "x"
						+ mc.renderer.getRenderHeight()
				);

				drawDebugScreenLine("Better than Adventure! " + Minecraft.VERSION);
				drawDebugScreenLine(mc.debug);
				// With the multi-draw terrain renderer, the rows show region count, draw calls,
				// visible over total render-list entries, and VBO entries. Other renderers report
				// their own string.
				if (mc.terrainRenderer instanceof TerrainRendererMultiDraw) {
					TerrainRendererMultiDraw terrainRenderer = (TerrainRendererMultiDraw) mc.terrainRenderer;
					int regionCount = terrainRenderer.regionBuffer.size();

					int playerX = MathHelper.floor(mc.thePlayer.x);
					int playerZ = MathHelper.floor(mc.thePlayer.z);

					List<RenderRegion> allRegions = terrainRenderer.regionBuffer.getAllRegions();
					int totalEntries = 0;
					int visibleEntries = 0;
					// Null render-list slots are skipped. Totals sum size and visibleEntryCount
					// across every list of every region.
					for (int i = 0; i < allRegions.size(); i++) {
						RenderRegion region = allRegions.get(i);
						for (int j = 0; j < region.renderLists.length; j++) {
							RenderList renderList = region.renderLists[j];
							if (renderList == null) continue;
							totalEntries += renderList.size();
							visibleEntries += renderList.visibleEntryCount();
						}
					}

					drawDebugScreenLine(
						"R: "
							+ regionCount
							+ " D: "
							+ terrainRenderer.getTotalDrawCalls()
							+ " T: "
							+ visibleEntries
							+ "/"
							+ totalEntries
							+ " VBO: "
							+ terrainRenderer.vertexBuffer.entryCount()
					);

					// Looks up the region containing the player's block column and repeats the
					// same entry count for it alone.
					RenderRegion currentRegion = terrainRenderer.getRenderRegionAtBlockPos(playerX, playerZ);

					totalEntries = 0;
					visibleEntries = 0;
					for (int j = 0; j < currentRegion.renderLists.length; j++) {
						RenderList renderList = currentRegion.renderLists[j];
						if (renderList == null) continue;
						totalEntries += renderList.size();
						visibleEntries += renderList.visibleEntryCount();
					}

					drawDebugScreenLine(
						"CR: "
							+ currentRegion
							+ " E: "
							+ visibleEntries
							+ "/"
							+ totalEntries);
				} else drawDebugScreenLine(mc.getRendererDebugInfo());

				drawDebugScreenLine(mc.getEntityDebugInfoString());
				drawDebugScreenLine(mc.getEntityCountsInfoString());
				drawDebugScreenLine(mc.getChunkProviderInfoString());
				this.debugOffset += space;
				this.debugOffsetRight += space;

				// general compass information
				if (compass) {
					drawDebugScreenLine("X: " + mc.thePlayer.x);
					drawDebugScreenLine("Y: " + mc.thePlayer.y);
					drawDebugScreenLine("Z: " + mc.thePlayer.z);
					// An arithmetic shift by 4 floors toward negative infinity. Block x 35 gives
					// chunk 2, and block x -1 gives chunk -1.
					int chunkX = MathHelper.floor(mc.thePlayer.x) >> 4;
					int chunkZ = MathHelper.floor(mc.thePlayer.z) >> 4;
					drawDebugScreenLine("Chunk: " + chunkX + ", " + chunkZ);

					// Yaw is rounded and wrapped by pmod against 360, while pitch is shown as is.
					// The named facing comes from getFacingDirection.
					int yaw = DynamicTexture.pmod(Math.round(mc.thePlayer.yRot), 360);
					int pitch = Math.round(mc.thePlayer.xRot);
					drawDebugScreenLine("Facing: " + yaw + "°, " + pitch + "° (" + I18n.getInstance().translateKey(getFacingDirection(mc.thePlayer).getTranslationKey()) + ")");
				} else drawDebugScreenLine("Hold a compass for more information");

				// general clock information
				if (clock) {
					// With no compass, the row above was only the hint, so a gap is inserted
					// before the light row.
					if (!compass) this.debugOffset += space;
					int playerX = MathHelper.floor(mc.thePlayer.x);
					int playerY = MathHelper.floor(mc.thePlayer.y);
					int playerZ = MathHelper.floor(mc.thePlayer.z);

					// Light values are read at the floored block position the player stands in.
					drawDebugScreenLine(
						"Light: Sky: "
							+ mc.currentWorld.getSavedLightValue(LightLayer.Sky, playerX, playerY, playerZ)
							+ " Block: "
							+ mc.currentWorld.getSavedLightValue(LightLayer.Block, playerX, playerY, playerZ));
				}

				// world debug
				this.debugOffset += space;
				drawDebugScreenLine("Entities: " + mc.currentWorld.getLoadedEntityList().size());
				drawDebugScreenLine("Tile Entities: " + mc.currentWorld.getLoadedTileEntityList().size());

				// time
				this.debugOffset += space;

				if (clock) {
					// A day is 24000 ticks, so the day number is world time divided by that. For
					// example, 50000 gives day 2.
					drawDebugScreenLine("Time: " + getTimeString() + " (Day " + mc.currentWorld.getWorldTime() / 24000L + ")");
				} else drawDebugScreenLine("Hold a clock for more information");

				this.debugOffset += space;

				// rotary calendar info
				if (rotaryCalendar) {
					Season season = mc.currentWorld.getSeasonManager().getCurrentSeason();
					// A world with no current season shows "None". A missing weather below is
					// handled the same way.
					String seasonString = season != null ? season.getTranslatedName() : "None";

					// weather
					Weather weather = mc.currentWorld.getCurrentWeather();
					String weatherString = weather != null ? translator.translateKey(
						weather.getNameLanguageKey()) : "None";

					// biome
					int blockX = MathHelper.floor(mc.thePlayer.x);
					int blockY = MathHelper.floor(mc.thePlayer.y);
					int blockZ = MathHelper.floor(mc.thePlayer.z);

					drawDebugScreenLine("Season: " + seasonString);
					// Weather duration is divided by 20 to show seconds. Intensity and power are
					// shown as percentages.
					drawDebugScreenLine("Weather: " + weatherString + " (" + (mc.currentWorld.weatherManager.getWeatherDuration() / 20L) + "s I: " + Utils.percentRound(mc.currentWorld.weatherManager.getWeatherIntensity()) + "% P: " + Utils.percentRound(mc.currentWorld.weatherManager.getWeatherPower()) + "%)");
					drawDebugScreenLine("Biome: " + Registries.BIOMES.getKey(mc.currentWorld.getBlockBiome(blockX, blockY, blockZ)));

					// Temperature and humidity are read by x and z only, at the player's floored
					// position.
					float temperature = (float) Utils.floor100(mc.currentWorld.getBlockTemperature(blockX, blockZ));
					float humidity = (float) Utils.floor100(mc.currentWorld.getBlockHumidity(blockX, blockZ));
					drawDebugScreenLine("Temperature: " + temperature + " Humidity: " + humidity);

					// Worlds without a wind manager get no wind row at all.
					WindProvider windProvider = mc.currentWorld.worldType.getWindManager();
					if (windProvider != null) {
						// Wind is sampled at the fixed point (0, 500, 0), not at the player.
						float direction = (float) Utils.floor100(
							windProvider.getWindDirection(mc.currentWorld, 0.0f, 500.0f, 0.0f));
						float intensity = (float) Utils.floor100(
							windProvider.getWindIntensity(mc.currentWorld, 0.0f, 500.0f, 0.0f));
						// The direction fraction is turned into degrees, offset by 270 and wrapped
						// to 360. For example, 0.25 gives 90 + 270 = 360, which shows as 0.
						int yaw = DynamicTexture.pmod(Math.round(direction * 360.0f + 270.0f), 360);
						drawDebugScreenLine("Wind: " + yaw + "°, " + Math.round(intensity * 100.0f) + "%");
					}
				} else drawDebugScreenLine("Hold a rotary calendar for more information");

				// draw seed
				this.debugOffset += space;
				drawDebugScreenLine("Seed: " + mc.currentWorld.getRandomSeed());

				this.debugOffset += space;
				drawDebugScreenLine("CTRL + F3: Show Frametimes");
				drawDebugScreenLine("F3 + Q: Show Keyboard Shortcuts");

				// show block under cursor
				if (mc.objectMouseOver != null && mc.objectMouseOver.entity == null) {
					this.debugOffset += space;
					Block<?> block = Blocks.blocksList[mc.currentWorld.getBlockId(
						mc.objectMouseOver.x,
						mc.objectMouseOver.y,
						mc.objectMouseOver.z)];
					// Id 0 is excluded, so no block details are listed for it.
					if (block.id() > 0 && block.id() < Blocks.blocksList.length) {
						drawDebugScreenLineRight("Looking at:");
						int meta = mc.currentWorld.getBlockMetadata(
							mc.objectMouseOver.x,
							mc.objectMouseOver.y,
							mc.objectMouseOver.z);
						String name;
						// Name lookup is guarded so a throwing item name shows "<ERROR>" instead
						// of aborting the rest of the frame's HUD.
						try {
							name = block.asItem().getTranslatedName(new ItemStack(block, 1, meta));
						} catch (Exception e) {
							name = "<ERROR>";
						}
						// The identifier has the form namespace id [numeric id:metadata].
						String id = block.namespaceId() + " [" + block.id() + ":" + meta + "]";
						drawDebugScreenLineRight(name);
						drawDebugScreenLineRight(block.getLanguageKey(meta));
						drawDebugScreenLineRight(id);
						// Exact block coordinates are shown only with a compass, matching the
						// player-coordinate rule.
						if (compass) {
							drawDebugScreenLineRight("[" + mc.objectMouseOver.x + ", " + mc.objectMouseOver.y + ", " + mc.objectMouseOver.z + "]");
						}

						drawDebugScreenLineRight("Harvest: " + mc.thePlayer.canHarvestBlock(block));
						if (clock) {
							// Light is read at the block next to the face that was hit, found by
							// adding the side's offsets to the hit position.
							int lightX = mc.objectMouseOver.x;
							int lightY = mc.objectMouseOver.y;
							int lightZ = mc.objectMouseOver.z;
							Side side = mc.objectMouseOver.side;
							lightX += side.getOffsetX();
							lightY += side.getOffsetY();
							lightZ += side.getOffsetZ();
							drawDebugScreenLineRight(
								"Light: Sky: " +
									mc.currentWorld.getSavedLightValue(LightLayer.Sky, lightX, lightY, lightZ)
									+ " Block: " +
									mc.currentWorld.getSavedLightValue(LightLayer.Block, lightX, lightY, lightZ));
						}

						// Both signal rows query the hit block through the face that was hit.
						drawDebugScreenLineRight("Signal: " + mc.currentWorld.getSignal(
							mc.objectMouseOver.x,
							mc.objectMouseOver.y, mc.objectMouseOver.z, mc.objectMouseOver.side));

						drawDebugScreenLineRight(
							"Direct signal: " + mc.currentWorld.getDirectSignal(
								mc.objectMouseOver.x,
								mc.objectMouseOver.y,
								mc.objectMouseOver.z,
								mc.objectMouseOver.side));

						// Lists every block tag that applies to the block, one row each, under the
						// right-hand column.
						for (Tag<Block<?>> tag : BlockTags.TAG_LIST) {
							if (tag.appliesTo(block)) {
								drawDebugScreenLineRight(tag.getName());
							}
						}
					}
				}

				// Restores the matrix pushed before the debug screen was scaled.
				GL11.glPopMatrix();
			}

			// Compact overlay. Each enabled row draws at tsp plus lineHeight times line, then
			// increments line.
			if (!mc.gameSettings.showDebugScreen.value) {
				if (mc.gameSettings.versionInOverlay.value) {
					int color;
					// Overlay mode 2 is the coloured style. Here it tints only the title prefix.
					if (mc.gameSettings.overlayMode.value == 2) {
						color = 0x00FFFF60;
					} else {
						color = 0x00FFFFFF;
					}
					drawStringShadow(fontRenderer, "Better than Adventure! ", tsp, tsp + lineHeight * line, color);
					// The version continues on the same row, starting where the prefix ended, and
					// only this call advances line.
					drawStringShadow(fontRenderer, Global.VERSION, fontRenderer.getLastEndingX(), tsp + lineHeight * line++, 0x00FFFFFF);
				}

				if (mc.gameSettings.fpsInOverlay.value) {
					drawStringShadow(fontRenderer, mc.debugFPS, tsp, tsp + lineHeight * line++, 0x00FFFFFF);
				}

				if (compass) {
					if (mc.gameSettings.overlayShowCoords.value) {
						// Mode 0 puts all coordinates on one white row, mode 1 uses three white
						// rows, and mode 2 uses three tinted rows.
						if (mc.gameSettings.overlayMode.value == 0) {
							drawStringShadow(fontRenderer, "x: " + Utils.floor10(mc.thePlayer.x) + " y: " + Utils.floor10(mc.thePlayer.y) + " z: " + Utils.floor10(mc.thePlayer.z), tsp, tsp + lineHeight * line++, 0x00FFFFFF);
						}

						if (mc.gameSettings.overlayMode.value == 1) {
							drawStringShadow(fontRenderer, "x: " + Utils.floor10(mc.thePlayer.x), tsp, tsp + lineHeight * line++, 0x00FFFFFF);
							drawStringShadow(fontRenderer, "y: " + Utils.floor10(mc.thePlayer.y), tsp, tsp + lineHeight * line++, 0x00FFFFFF);
							drawStringShadow(fontRenderer, "z: " + Utils.floor10(mc.thePlayer.z), tsp, tsp + lineHeight * line++, 0x00FFFFFF);
						}

						if (mc.gameSettings.overlayMode.value == 2) {
							drawStringShadow(fontRenderer, "x: " + Utils.floor10(mc.thePlayer.x), tsp, tsp + lineHeight * line++, 0x00FF8080);
							drawStringShadow(fontRenderer, "y: " + Utils.floor10(mc.thePlayer.y), tsp, tsp + lineHeight * line++, 0x0080FF80);
							drawStringShadow(fontRenderer, "z: " + Utils.floor10(mc.thePlayer.z), tsp, tsp + lineHeight * line++, 0x008080FF);
						}
					}

					if (mc.gameSettings.overlayShowDirection.value) {
						drawStringShadow(fontRenderer, I18n.getInstance().translateKey(getFacingDirection(mc.thePlayer).getTranslationKey()), tsp, tsp + lineHeight * line++, 0x00FFFFFF);
					}
				}

				if (clock) {
					if (mc.gameSettings.overlayShowTime.value) {
						if (mc.gameSettings.overlayMode.value == 0) {
							// Mode 0 puts the time and day on one row. Higher modes split them
							// into two rows.
							drawStringShadow(fontRenderer, String.format("%s %s %d", getTimeString(), I18n.getInstance().translateKey("unit.day"), mc.currentWorld.getWorldTime() / 24000L), tsp, tsp + lineHeight * line++, mc.gameSettings.overlayMode.value == 2 ? 0x00FFFF80 : 0x00FFFFFF);
						}

						if (mc.gameSettings.overlayMode.value > 0) {
							drawStringShadow(fontRenderer, getTimeString(), tsp, tsp + lineHeight * line++, mc.gameSettings.overlayMode.value == 2 ? 0x00FFFF80 : 0x00FFFFFF);
							drawStringShadow(fontRenderer, String.format("%s %d", I18n.getInstance().translateKey("unit.day"), mc.currentWorld.getWorldTime() / 24000L), tsp, tsp + lineHeight * line++, mc.gameSettings.overlayMode.value == 2 ? 0x00FFFF80 : 0x00FFFFFF);
						}
					}
				}

				// show weather, season, and biome
				if (rotaryCalendar) {
					if (mc.gameSettings.overlayShowSeason.value) {
						Season season = mc.currentWorld.getSeasonManager().getCurrentSeason();

						if (season != null) {
							drawStringShadow(fontRenderer, season.getTranslatedName(), tsp, tsp + lineHeight * line++, mc.gameSettings.overlayMode.value == 2 ? 0x0080FFFF : 0x00FFFFFF);
						}
					}

					if (mc.gameSettings.overlayShowWeather.value) {
						Weather weather = mc.currentWorld.getCurrentWeather();
						// Weather is hidden when it is the world type's default, so the row
						// appears only for non-default weather.
						if (weather != null && weather != mc.currentWorld.worldType.getDefaultWeather()) {
							drawStringShadow(fontRenderer, translator.translateKey(weather.getNameLanguageKey()), tsp, tsp + lineHeight * line++, mc.gameSettings.overlayMode.value == 2 ? 0x00FF80FF : 0x00FFFFFF);
						}
					}

					if (mc.gameSettings.overlayShowBiome.value) {
						int blockX = MathHelper.floor(mc.thePlayer.x);
						int blockY = MathHelper.floor(mc.thePlayer.y);
						int blockZ = MathHelper.floor(mc.thePlayer.z);
						// The biome is looked up at the player's floored block position and shown
						// by its translated key.
						String key = mc.currentWorld.getBlockBiome(blockX, blockY, blockZ).translationKey;
						drawStringShadow(fontRenderer, translator.translateKey(key), tsp, tsp + lineHeight * line++, 0x00FFFFFF);
					}
				}
			}
		}

		if (mc.gameSettings.immersiveMode.drawOverlays()) {
			if (mc.gameSettings.armorDurabilityOverlay.value) {
				// Slots are walked from last to first, and each is placed by its index. With y =
				// height - sp - 64 + i * 16, slot 0 sits at the top of a 64 px column. For
				// example, height 240, sp 0, i 3 gives y 224.
				for (int i = mc.thePlayer.getNumArmorSlots() - 1; i >= 0; --i) {
					ItemStack stack = mc.thePlayer.getItemInArmorSlot(HumanArmorShape.values()[i]);
					if (stack != null) {
						int x = 2 + sp;
						int y = height - sp - 64 + i * 16;

						ItemModelDispatcher.getInstance().getDispatch(stack).renderGui(Tessellator.instance, null, stack, x, y, 1f, 1f, partialTicks);

						if (stack.isItemStackDamageable()) {
							// Durability is the fraction left. For example, max 100 with metadata
							// 50 gives 0.5.
							float durability = (float) (stack.getMaxDamage() - stack.getMetadata()) / stack.getMaxDamage();
							int damageLevel = (int) (durability * 255);
							// Subtraction binds before the shift, so red is (255 - level) and
							// green is level. At 0.5 durability, level 127 gives red 128 and green
							// 127.
							int durabilityColor = 255 - damageLevel << 16 | damageLevel << 8;
							GL11.glDisable(GL11.GL_BLEND);
							GL11.glDisable(GL11.GL_LIGHTING);

							// The number shown is max damage minus metadata plus 1. For example,
							// max 100 with metadata 0 shows 101.
							drawStringShadow(fontRenderer, String.valueOf(stack.getMaxDamage() - stack.getMetadata() + 1), x + 20, y + 4, durabilityColor);
						}
					}
				}

				GL11.glDisable(GL11.GL_BLEND);
				GL11.glDisable(GL11.GL_LIGHTING);
			}

			if (mc.gameSettings.heldItemCountOverlay.value) {
				ItemStack heldItemStack = mc.thePlayer.inventory.getCurrentItem();
				if (heldItemStack != null) {
					// The count sits 96 units right of screen centre, and its text is offset a
					// further 18 units from that.
					int x = (width / 2) + 96;
					int y = height - sp - 19;

					boolean renderItem;

					if (heldItemStack.isItemStackDamageable()) {
						renderItem = true;
						float durability = (float) (heldItemStack.getMaxDamage() - heldItemStack.getMetadata()) / heldItemStack.getMaxDamage();
						// Hue runs from 0 at no durability to one third at full, tracing red
						// through yellow to green in HSB.
						int color = Color.HSBtoRGB(durability / 3.0F, 1.0F, 1.0F);
						int remainingDurability = heldItemStack.getMaxDamage() - heldItemStack.getMetadata() + 1;

						drawStringShadow(fontRenderer, "" + remainingDurability, x + 18, y + 4, color);
					} else {
						int itemCount = 0;
						int stackCount = 0;

						// Non-damageable items show the total count of all stacks with the same id
						// and metadata anywhere in the inventory.
						for (int i = 0; i < mc.thePlayer.inventory.getContainerSize(); ++i) {
							ItemStack itemStack = mc.thePlayer.inventory.getItem(i);
							if (itemStack != null && itemStack.itemID == heldItemStack.itemID && itemStack.getMetadata() == heldItemStack.getMetadata()) {
								itemCount += itemStack.stackSize;
								++stackCount;
							}
						}

						// The icon and count are drawn only when at least one matching stack was
						// found.
						renderItem = stackCount >= 1;

						if (renderItem) {
							drawStringShadow(fontRenderer, "" + itemCount, x + 18, y + 4, 0x00FFFFFF);
						}
					}

					if (renderItem) {
						// The 3D item model needs the depth test, rescaled normals and inventory
						// lighting. Lighting is disabled again after the draw.
						GL11.glEnable(GL11.GL_DEPTH_TEST);
						GL11.glDisable(GL11.GL_BLEND);
						GL11.glEnable(GL12.GL_RESCALE_NORMAL);
						Lighting.enableInventoryLight();

						ItemModelDispatcher.getInstance().getDispatch(heldItemStack).renderGui(Tessellator.instance, null, heldItemStack, x, y, 1f, 1f, partialTicks);

						Lighting.disable();
					}
				}
			}
		}

		// The chat setting is checked again inside drawChat against the visibility option.
		if (mc.gameSettings.immersiveMode.drawChat()) {
			this.drawChat(width, height, sp);
		}

		// While the key is held, the block, item and particle atlases are shown side by side from
		// x 20, with 10 px gaps between them.
		if (mc.gameSettings.keyToggleTextureAtlas.isPressed()) {
			Tessellator tessellator = Tessellator.instance;

// Block Atlas
			TextureRegistry.blockAtlas.bind();

			int blockW = TextureRegistry.blockAtlas.getAtlasWidth();
			int blockH = TextureRegistry.blockAtlas.getAtlasHeight();

			// Each atlas is scaled to a quarter of the screen width, keeping its aspect ratio. For
			// example, width 400 with a 1024x512 atlas gives a 100x50 quad; note width / 4 uses
			// integer division.
			float scaleBlock = (float)(width / 4) / (float)blockW;

			tessellator.startDrawingQuads();
			tessellator.addVertexWithUV(20D, 20F + blockH * scaleBlock, 0D, 0, 1);
			tessellator.addVertexWithUV(20F + blockW * scaleBlock, 20F + blockH * scaleBlock, 0D, 1, 1);
			tessellator.addVertexWithUV(20F + blockW * scaleBlock, 20D, 0D, 1, 0);
			tessellator.addVertexWithUV(20D, 20D, 0D, 0, 0);
			tessellator.draw();

			// The next atlas starts 10 px after this one's right edge.
			int blockEndX = (int)(20F + blockW * scaleBlock + 10F);

// Item Atlas
			TextureRegistry.itemAtlas.bind();

			int itemW = TextureRegistry.itemAtlas.getAtlasWidth();
			int itemH = TextureRegistry.itemAtlas.getAtlasHeight();

			float scaleItem = (float)(width / 4) / (float)itemW;

			tessellator.startDrawingQuads();
			tessellator.addVertexWithUV(blockEndX, 20F + itemH * scaleItem, 0D, 0, 1);
			tessellator.addVertexWithUV(blockEndX + itemW * scaleItem, 20F + itemH * scaleItem, 0D, 1, 1);
			tessellator.addVertexWithUV(blockEndX + itemW * scaleItem, 20D, 0D, 1, 0);
			tessellator.addVertexWithUV(blockEndX, 20D, 0D, 0, 0);
			tessellator.draw();

			int itemEndX = (int)(blockEndX + itemW * scaleItem + 10F);

// Particle Atlas
			TextureRegistry.particleAtlas.bind();

			int particleW = TextureRegistry.particleAtlas.getAtlasWidth();
			int particleH = TextureRegistry.particleAtlas.getAtlasHeight();

			float scaleParticle = (float)(width / 4) / (float)particleW;

			tessellator.startDrawingQuads();
			tessellator.addVertexWithUV(itemEndX, 20F + particleH * scaleParticle, 0D, 0, 1);
			tessellator.addVertexWithUV(itemEndX + particleW * scaleParticle, 20F + particleH * scaleParticle, 0D, 1, 1);
			tessellator.addVertexWithUV(itemEndX + particleW * scaleParticle, 20D, 0D, 1, 0);
			tessellator.addVertexWithUV(itemEndX, 20D, 0D, 0, 0);
			tessellator.draw();
		}

		if (mc.gameSettings.immersiveMode.drawOverlays() && mc.downloadResourcesThread.downloading) {
			// The sine runs at 4 radians per second and is mapped from -1..1 to 0.6..1.0. That
			// gives brightness 153..255, so the text pulses.
			double wave = Math.sin(System.currentTimeMillis() / 1000.0 * 4);
			wave = wave * 0.2 + 0.8;

			int brightness = (int) Math.round(wave * 255);
			// A full alpha byte is added to the same brightness in all three channels, giving an
			// opaque grey.
			int color = 0xFF000000 + (brightness << 16) + (brightness << 8) + brightness;
			drawStringCenteredShadow(
				mc.font,
				translator.translateKeyAndFormat("gui.main_menu.label.downloading_resources.1",
					mc.downloadResourcesThread.downloadProgress.get(),
					mc.downloadResourcesThread.toDownload),
				width / 2,
				16 + sp,
				color
			);
			drawStringCenteredShadow(
				mc.font,
				translator.translateKey("gui.main_menu.label.downloading_resources.2"),
				width / 2,
				25 + sp,
				color
			);
		}
	}

	/**
	 * Row counters for the left and right debug columns. Each draw post-increments its column's
	 * counter.
	 */
	private int debugLine = 0;
	private int debugLineRight = 0;

	/**
	 * Extra pixels added to later rows in each column. renderGameOverlay increases them to open
	 * gaps between groups.
	 */
	private int debugOffset = 0;
	private int debugOffsetRight = 0;
	private final int debugLineHeight = 10;

	private void drawDebugScreenLine(CharSequence string, boolean right, int line, int offset) {
		int width = MathHelper.ceil(fontRenderer.stringWidthDouble(string));
		int height = debugLineHeight;
		int x = right ? (int)((mc.resolution.getScaledWidthScreenCoords() / DEBUG_SCALE) - width - 2) : 2;
		int y = 3 + line * debugLineHeight + offset;
		// Texturing must be off for the plain box and back on before text, or the glyphs would not
		// sample the font texture.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4d(0.2D, 0.2D, 0.2D, 0.6D);

		Tessellator t = Tessellator.instance;
		t.startDrawingQuads();
		t.drawRectangle(x - 1, y - 1, width + 2, height);
		t.draw();

		GL11.glEnable(GL11.GL_TEXTURE_2D);
		drawStringNoShadow(fontRenderer, string, x, y, 0xFFFFFF);
	}

	private void drawDebugScreenLine(CharSequence string) {
		// Takes the next left row with the current offset. Raising debugOffset between calls
		// shifts only the rows after it.
		drawDebugScreenLine(string, false, debugLine++, debugOffset);
	}

	private void drawDebugScreenLineRight(CharSequence string) {
		drawDebugScreenLine(string, true, debugLineRight++, debugOffsetRight);
	}

	/**
	 * Reused across calls and cleared at the start of each drawPlayerList, so it holds only the
	 * current scores.
	 */
	private final List<String> playerListScoreStrings = new ArrayList<>(); // cache in memory

	/**
	 * Draws a grid of player names with right-aligned scores from the multiplayer connection's
	 * list. The grid has at most 8 rows of entries per column.
	 */
	public void drawPlayerList(int screenWidth, int screenHeight, int screenPadding) {
		if (!mc.isMultiplayerWorld()) return;
		// In position mode 1, visibility is rewritten every frame: shown only while the list key
		// is held and no screen is open.
		if (mc.gameSettings.playerListPosition.value == 1) {
			mc.gameSettings.showPlayerList.value = mc.gameSettings.keyPlayerList.isPressed() && mc.currentScreen == null;
		}
		if (!mc.gameSettings.showPlayerList.value) return;
		// Only the multiplayer local player carries the connection holding the name-to-score map.
		if (!(mc.thePlayer instanceof PlayerLocalMultiplayer)) return;
		PlayerLocalMultiplayer player = (PlayerLocalMultiplayer) mc.thePlayer;

		HashMap<String, String> players = player.sendQueue.playerList;
		int longestNameWidth = 0;
		int longestScoreWidth = 0;
		this.playerListScoreStrings.clear();
		for (Map.Entry<String, String> entry : players.entrySet()) {
			longestNameWidth = Math.max(MathHelper.ceil(fontRenderer.stringWidthDouble(entry.getKey())), longestNameWidth);
			longestScoreWidth = Math.max(MathHelper.ceil(fontRenderer.stringWidthDouble(entry.getValue())), longestScoreWidth);
			playerListScoreStrings.add(entry.getValue());
		}

		int nameScoreSpace = 4;
		int lineHeight = 8; // height of font excluding shadow
		int outerPadding = 12; // screen edge padding
		int innerPadding = 8; // padding between columns
		int columnWidth = longestNameWidth + longestScoreWidth + nameScoreSpace;
		// For 10 players, columns = ceil(10 / 8) = 2 and rows = ceil(10 / 2) + 1 = 6. With no
		// players, 0 / 0f is NaN, which casts to 0, so rows becomes 1 and only the background
		// draws.
		int columns = (int) Math.ceil(players.size() / 8f); // at most 8 entries per column
		int rows = (int) Math.ceil((float) players.size() / columns) + 1;
		// Width is the columns, the gaps between them, and both outer paddings. For 2 columns of
		// width 60, that is 120 + 8 + 24 = 152.
		int width = (columnWidth * columns) + (innerPadding * (columns - 1)) + 2 * outerPadding;
		// For 6 rows: 48 + 40 + 2 + 12 - 8 + 2 = 96.
		int height = ((lineHeight * rows) + (innerPadding * (rows - 1))) + 2 + outerPadding - innerPadding + 2;
		int listX = 0; // topleft x
		int listY = screenPadding; // topleft y
		// Position 0 centres the list at the top, 1 centres it a sixth of the way down, and 2
		// right-aligns it. Any other value leaves it at x 0.
		if (mc.gameSettings.playerListPosition.value == 0) listX = (screenWidth - width) / 2;
		if (mc.gameSettings.playerListPosition.value == 1) {
			listX = (screenWidth - width) / 2;
			listY = (screenHeight / 6) + screenPadding;
		}
		if (mc.gameSettings.playerListPosition.value == 2) listX = screenWidth - width - screenPadding;

		drawRect(listX, listY, listX + width, listY + height, 0xA8080808); // background
		int i = 0;
		for (Map.Entry<String, String> entry : players.entrySet()) {
			// Entries fill across columns first. With 2 columns, entry 3 lands in column 1, row 1.
			int x = i % columns;
			int y = i / columns;
			int posX = listX + (x * columnWidth) + (x * innerPadding) + outerPadding;
			int posY = listY + (y * lineHeight) + (y * innerPadding) + outerPadding;
			int scoreStringWidth = MathHelper.ceil(fontRenderer.stringWidthDouble(entry.getValue()));
			// Each entry gets a framed box 2 px larger than the column, then a dark inset 1 px
			// larger.
			drawRect(posX - 2, posY - 2, posX + columnWidth + 2, posY + 10, 0xFFA5A5A5);
			drawRect(posX - 1, posY - 1, posX + columnWidth + 1, posY + 9, 0xA8080808);
			drawStringShadow(fontRenderer, entry.getKey(), posX, posY, 0xFFFFFF);
			// The score is right-aligned in its column by subtracting its measured width.
			drawStringShadow(fontRenderer, TextFormatting.YELLOW + entry.getValue(), posX + columnWidth - scoreStringWidth, posY, 0xFFFFFF);
			i++;
		}
	}

	/**
	 * Draws the record banner centred 48 units above the given bottom edge while the timer is
	 * running.
	 */
	public void drawRecordPlayingOverlay(int width, int height, float partialTicks) {
		if (recordPlayingUpFor > 0) {
			float remaining = recordPlayingUpFor - partialTicks;
			// Alpha is remaining ticks times 256 / 20, capped at 255, so the banner fades only in
			// its last 20 ticks. For example, 10 remaining gives 128.
			int alpha = (int) (remaining * 256.0F / 20.0F);
			if (alpha > 255) alpha = 255;

			if (alpha > 0) {
				GL11.glPushMatrix();
				GL11.glTranslatef(width / 2f, height - 48, 0f);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

				int color = 0xFFFFFF;

				if (colorString) {
					// Hue advances with the remaining time divided by 50. The mask clears the top
					// byte so the alpha can be added below.
					color = Color.HSBtoRGB(remaining / 50F, 0.7F, 0.6F) & 0xFFFFFF;
				}

				drawStringNoShadow(
					this.fontRenderer,
					this.recordPlaying,
					MathHelper.ceil(-this.fontRenderer.stringWidthDouble(this.recordPlaying) / 2),
					-4,
					color + (alpha << 24));

				GL11.glDisable(GL11.GL_BLEND);
				GL11.glPopMatrix();
			}
		}
	}

	/**
	 * Draws chat upward from 48 units above the bottom. Lines fade by age unless the chat screen
	 * is open.
	 */
	public void drawChat(int width, int height, int sp) {
		if (mc.gameSettings.chatVisibility.value == ChatVisibility.NEVER_SHOW) return;
		int linesToShow = 10;
		boolean ignoreFadeout = false;

		// With the chat screen open, as many 9 px lines fit as the height minus 96 allows, and
		// fading is ignored. For example, height 240 gives 16 lines. When chat should show only
		// while chatting and chat is closed, nothing is drawn.
		if (mc.currentScreen instanceof ScreenChat) {
			int acceptableSize = height - 48 - 48;
			linesToShow = acceptableSize / 9;
			ignoreFadeout = true;
		} else if (mc.gameSettings.chatVisibility.value == ChatVisibility.SHOW_WHEN_CHATTING) return;

		// The upper clamp runs first. When there are fewer lines than fit, that bound is negative
		// and the next clamp lifts scroll to 0.
		if (this.chatScroll > this.chatMessageList.size() - linesToShow) {
			this.chatScroll = this.chatMessageList.size() - linesToShow;
		}

		if (this.chatScroll < 0) {
			this.chatScroll = 0;
		}

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glPushMatrix();
		GL11.glTranslatef(0f, height - 48, 0f);

		// Drawing starts just above the translated origin, and each line moves y further up, so
		// the newest shown line sits lowest.
		int y = -12;

		for (int i = 0; i < linesToShow; i++) {
			// Skips slots past the end of the list when there are fewer lines than fit.
			if (chatScroll + i >= chatMessageList.size()) continue; // out of bounds
			ChatLine line = chatMessageList.get(chatScroll + i);

			// Lines older than 189 ticks are hidden unless chat is open. The fade stays at full
			// until 180 ticks, then (1 - age / 200) * 10 is squared; age 185 gives 0.5625, so
			// alpha is 143.
			if (line.updateCounter < 190 || ignoreFadeout) {
				double fadeAmount = line.updateCounter / 200.0;
				fadeAmount = 1.0 - fadeAmount;
				fadeAmount *= 10.0;

				if (fadeAmount < 0.0) {
					fadeAmount = 0.0;
				}

				if (fadeAmount > 1.0) {
					fadeAmount = 1.0;
				}

				fadeAmount *= fadeAmount;
				int alpha = (int) (255.0 * fadeAmount);

				if (ignoreFadeout) {
					alpha = 255;
				}

				if (alpha > 0) {
					CharSequence message = line.message;

					int xPad = 2;

					// Measures the wrapped height first so y can be moved up by the full block
					// plus 2 px before drawing.
					int h = MathHelper.ceil(fontRenderer.heightOfConstrainedChars(message, MAX_CHAT_WIDTH));

					y -= h + 2;

					// The background alpha is half the text alpha.
					drawRect(xPad, y - sp - 1, xPad + MAX_CHAT_WIDTH, y + h - sp + 1, alpha / 2 << 24);
					GL11.glEnable(GL11.GL_BLEND);

					fontRenderer
						.renderWidthConstrained(Tessellator.instance, message, xPad, y - sp, MAX_CHAT_WIDTH)
						.setShadow()
						.setColor(16777215 + (alpha << 24))
						.call();
				}
			}
		}
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glDisable(GL11.GL_BLEND);
	}

	/**
	 * Formats world time as an hour:minute clock. A day is 24000 ticks and an hour is 1000. Hours
	 * are shifted by 6, so tick 0 reads 6:00. For example, 30500 gives day time 6500, so hour 12,
	 * minute 30, shown as "12:30".
	 */
	public String getTimeString() {
		long worldTime = mc.currentWorld.getWorldTime();
		int dayLength = 24000;
		int dayTime = (int) (worldTime % dayLength);
		int hourLength = dayLength / 24;
		int hour = (dayTime) / hourLength;
		hour = (hour + 6) % 24;
		double hourFraction = ((double) (dayTime % hourLength) / (double) hourLength);
		int minute = (int) (hourFraction * 60);
		return hour + ":" + addZero(minute);
	}

	/**
	 * Pads values below 10 with a leading zero, so 5 becomes "05" and 42 stays "42".
	 */
	public static String addZero(int i) {
		if (i < 10) return "0" + i;
		else return String.valueOf(i);
	}

	/**
	 * Stretches the pumpkin blur texture over the whole screen at depth -90. The depth test and
	 * depth writes are off while it draws and restored afterwards.
	 */
	protected void renderPumpkinBlur(int xSize, int ySize) {
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(false);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		mc.textureManager.loadTexture("/assets/minecraft/textures/misc/pumpkinblur.png").bind();
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV(0.0D, ySize, -90.0D, 0.0D, 1.0D);
		tessellator.addVertexWithUV(xSize, ySize, -90.0D, 1.0D, 1.0D);
		tessellator.addVertexWithUV(xSize, 0.0D, -90.0D, 1.0D, 0.0D);
		tessellator.addVertexWithUV(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
		tessellator.draw();
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Darkens the screen edges by blending with ZERO and ONE_MINUS_SRC_COLOR, so the result is the
	 * screen times (1 - texture colour times brightness). A brighter smoothed value therefore
	 * darkens more. The target is 1 minus the player's brightness, clamped to 0..1.
	 */
	protected void renderVignette(float intensity, int xSize, int ySize) {
		intensity = MathHelper.clamp(1.0F - intensity, 0.0F, 1.0F);
		// brightness moves 1% of the way towards the target each frame
		this.prevVignetteBrightness += (intensity - this.prevVignetteBrightness) * 0.01D;
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(false);
		GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
		GL11.glColor4f(this.prevVignetteBrightness, this.prevVignetteBrightness, this.prevVignetteBrightness, 1.0F);
		mc.textureManager.loadTexture("/assets/minecraft/textures/misc/vignette.png").bind();
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV(0.0D, ySize, -90.0D, 0.0D, 1.0D);
		tessellator.addVertexWithUV(xSize, ySize, -90.0D, 1.0D, 1.0D);
		tessellator.addVertexWithUV(xSize, 0.0D, -90.0D, 1.0D, 0.0D);
		tessellator.addVertexWithUV(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
		tessellator.draw();
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The blend function is put back to standard alpha blending, which the layers drawn after
		// the vignette rely on.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * Covers the screen with the portal block's overlay sprite, chosen from the player's portal id
	 * and colour metadata. Below full intensity, the value is raised to the fourth power and
	 * mapped into 0.2..1. For example, 0.5 gives 0.0625, which becomes 0.25.
	 */
	protected void renderPortalOverlay(float intensity, int xSize, int ySize) {
		if (intensity < 1.0F) {
			intensity *= intensity;
			intensity *= intensity;
			intensity = intensity * 0.8F + 0.2F;
		}

		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(false);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, intensity);
		IconCoordinate
			portal =
			BlockModelDispatcher.getInstance().getDispatch(Blocks.getBlock(mc.thePlayer.portalID))
				.getOverlayTexture(mc.thePlayer.portalColor.blockMeta << 4 | 8);
		// The sprite's own UV bounds are used, so only its region of the atlas is stretched over
		// the screen.
		portal.parentAtlas.bind();

		float uMin = (float) portal.getIconUMin();
		float vMin = (float) portal.getIconVMin();
		float uMax = (float) portal.getIconUMax();
		float vMax = (float) portal.getIconVMax();
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV(0.0D, ySize, -90.0D, uMin, vMax);
		tessellator.addVertexWithUV(xSize, ySize, -90.0D, uMax, vMax);
		tessellator.addVertexWithUV(xSize, 0.0D, -90.0D, uMax, vMin);
		tessellator.addVertexWithUV(0.0D, 0.0D, -90.0D, uMin, vMin);
		tessellator.draw();
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Runs once per game tick. It ages the record banner and every chat line, which
	 * drawRecordPlayingOverlay and drawChat use for fading.
	 */
	public void updateTick() {
		if (this.recordPlayingUpFor > 0) {
			--this.recordPlayingUpFor;
		}

		++this.updateCounter;

		for (ChatLine line : this.chatMessageList) {
			++line.updateCounter;
		}
	}

	public void clearChatMessages() {
		this.chatMessageList.clear();
	}

	/**
	 * Logs the message, then inserts it at index 0 so the newest line is first. The oldest lines
	 * are dropped from the end once there are more than 100.
	 */
	public void addChatMessage(CharSequence s) {
		LOGGER.info("[CHAT] {}", s);
		this.chatMessageList.add(0, new ChatLine(s));

		while (this.chatMessageList.size() > 100) {
			this.chatMessageList.remove(this.chatMessageList.size() - 1);
		}
	}

	/**
	 * Shows the translated now-playing text with hue cycling for 60 ticks.
	 */
	public void setRecordPlayingMessage(String s) {
		this.recordPlaying = I18n.getInstance().translateKeyAndFormat("gui.ingame.label.now_playing", s);
		this.recordPlayingUpFor = 60;
		this.colorString = true;
	}

	/**
	 * Translates the key before adding it, so the stored line is already localised text.
	 */
	public void addChatMessageTranslate(String s) {
		I18n i18n = I18n.getInstance();
		String result = i18n.translateKey(s);
		addChatMessage(result);
	}

	public static Direction getFacingDirection(Player player) {
		// Addition binds before the mask, so the floored quarter index plus 2 is wrapped to 0..3,
		// which also covers negative yaw. For example, yaw 0 gives 2 (SOUTH), yaw 90 gives 3
		// (WEST), and yaw -90 gives -1 + 2 = 1 (EAST).
		return directions[MathHelper.floor(player.yRot * 4.0F / 360.0F + 0.5) + 2 & 3];
	}
}
