/*
 * Builds and runs the title screen: it lays out the menu buttons and links, picks a splash line,
 * draws either a textured logo or a logo made of falling 3D blocks, and animates snowflakes. A
 * static initializer turns a logo image into rows of '*' and ' ' characters in logoBlockLayers;
 * drawLogo lazily builds one LogoBlock per character cell from those rows, and tick advances their
 * drop animation between frames. Clicking the logo toggles the alphaMenu setting, which chooses
 * between the two logo styles and discards the block grid so it is rebuilt and falls again. One
 * shared Random feeds the splash choice, snowflakes, block heights and the logo's block type.
 */
package net.minecraft.client.gui;

import com.mojang.logging.LogUtils;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.hud.HudIngameDoom;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.holiday.Holidays;
import net.minecraft.client.render.Lighting;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.util.helper.UrlHelper;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.MathHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;
import org.slf4j.Logger;

public class ScreenMainMenu extends Screen {
	
	private static final Logger LOGGER = LogUtils.getLogger();
	
	private static final Block<?>[] BLOCKS_TO_DRAW = new Block<?>[] { // Must have complete block models
		Blocks.STONE,
		Blocks.DIRT,
		Blocks.PLANKS_OAK,
		Blocks.COBBLE_STONE,
		Blocks.COBBLE_STONE_MOSSY,
		Blocks.BASALT,
		Blocks.LIMESTONE,
		Blocks.GRANITE,
		Blocks.BRICK_CLAY,
		Blocks.ICE,
		Blocks.WOOL,
		Blocks.BLOCK_SNOW,
		Blocks.OBSIDIAN,
		Blocks.COBBLE_NETHERRACK
	};
	
	/**
	 * This null initializer runs before the static block below because static initializers run in
	 * textual order, so the rows loadLogo builds are not overwritten; if loading fails the field
	 * stays null.
	 */
	private static String[] logoBlockLayers = null;
	
	static {
		// Load the logo
        loadLogo();
	}
	
	/**
	 * Key codes that keyPressed must see in exactly this order; codeProgress indexes the next
	 * expected entry.
	 */
	private static final int[] KEY_CHAIN = new int[]{
			Keyboard.KEY_I, Keyboard.KEY_D, Keyboard.KEY_S, Keyboard.KEY_P, Keyboard.KEY_I,
			Keyboard.KEY_S, Keyboard.KEY_P, Keyboard.KEY_O,
			Keyboard.KEY_P, Keyboard.KEY_D,
			Keyboard.KEY_RETURN}; // IDSPI SPOPD

	
    /**
     * Shared by the screen, LogoBlock and Snowflake through getRandom, so every instance draws
     * from one sequence.
     */
    private static final Random rand = new Random();
    /**
     * Kept as the splash when splashes.txt is missing, empty or unreadable, unless init later
     * replaces it with a holiday line.
     */
    private String splashText = "missingno";
    private ButtonElement multiplayerButton;
    private LogoBlock[][] logoBlocks;
    private Snowflake[] snowflakes = new Snowflake[50];
    private int logoClickCounter = 0;
    private int indexToDraw = 0;
    private int codeProgress = 0;
    private boolean showBuildTime = false;
    /**
     * Formatted once per screen from a fixed millisecond timestamp, using the default time zone,
     * and shown in place of the version label when showBuildTime is set.
     */
    private String buildTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1745110633437L));
    private int snowfallTimer = 0;
    
    static Random getRandom() {
    	return rand;
    }
    
    /**
     * Makes one string per image row and one character per pixel column, so every row has the
     * image width; drawLogo relies on all rows having the same length as row 0.
     */
    public static void loadLogo() {
        try {
        	InputStream inputStream = ScreenMainMenu.class.getResourceAsStream("/assets/minecraft/textures/gui/title/retrologo.png");
            BufferedImage image = ImageIO.read(inputStream);
            inputStream.close();
            logoBlockLayers = new String[image.getHeight()];

            for (int i = 0; i < image.getHeight(); ++i) {
                StringBuilder builder = new StringBuilder();

                for (int j = 0; j < image.getWidth(); ++j) {
                    int rgb = image.getRGB(j, i);

                    // Only the red channel is tested: a pixel becomes '*' when red exceeds 128, so
                    // e.g. red 200 is a block and red 100 is a gap, whatever green and blue are.
                    if ((rgb >> 16 & 0xFF) > 128) {
                        builder.append('*');
                    } else {
                        builder.append(' ');
                    }
                }

                logoBlockLayers[i] = builder.toString();
            }
        } catch (Exception exception) {
            // Any failure, including a missing resource that makes ImageIO.read or close throw, is
            // only logged and leaves logoBlockLayers null.
            LOGGER.error("Exception while loading retro logo!", exception);
        }
    }

    public ScreenMainMenu() {
    	// Opening the main menu always clears the pause screen's photoModeDisabled flag.
    	ScreenPause.photoModeDisabled = false;
        try {
        	try (InputStream stream = ScreenMainMenu.class.getResourceAsStream("/assets/minecraft/textures/gui/title/splashes.txt")) {
	            if (stream == null) {
	                LOGGER.error("Could not locate 'splashes.txt'! Does the file exist!?");
	                // Returning inside try-with-resources still closes the stream; splashText
	                // keeps its default.
	                return;
	            }
	
	            List<String> allSplashes = new ArrayList<>();
	            BufferedReader br = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
	
	            String line;
	
	            while ((line = br.readLine()) != null) {
	                line = line.trim();
	
	                // Blank or whitespace-only lines are skipped, so they never become splashes.
	                if (!line.isEmpty()) {
	                    allSplashes.add(line);
	                }
	            }
	
	            // If every line was blank the list is empty and nextInt(0) throws
	            // IllegalArgumentException, which the outer catch logs, keeping the default
	            // splash.
	            this.splashText = allSplashes.get(rand.nextInt(allSplashes.size()));
        	}
        } catch (Exception exception) {
            LOGGER.error("Failed to load splash texts!", exception);
        }
    }

	@Override
	public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
		// A correct key advances the sequence; once all keys are entered, the in-game HUD is
		// toggled between HudIngame and HudIngameDoom, a sound plays and progress restarts.
		if(eventKey == KEY_CHAIN[codeProgress]) {
			codeProgress++;
			if(codeProgress == KEY_CHAIN.length) {
				if(mc.hudIngame instanceof HudIngameDoom) {
					mc.hudIngame = new HudIngame(mc);
				}else {
					// doom modey time
					mc.hudIngame = new HudIngameDoom(mc);
				}
				mc.sndManager.playSound("mob.pig", SoundCategory.GUI_SOUNDS, 1f, 1f);
				codeProgress = 0;
			}
		}else if(eventKey != -1) {
			// wrong code reset me
			codeProgress = 0;
		}
	}

    @Override
    public void init() {
    	I18n i18n = I18n.getInstance();
    	// Flakes start at random points inside the current screen and fall at a speed factor of 1
    	// to 4; nextInt throws if width or height is zero.
    	for (int i = 0; i < this.snowflakes.length; ++i) {
            this.snowflakes[i] = new Snowflake(rand.nextInt(this.width), rand.nextInt(this.height), 1 + rand.nextInt(4), this.height);
        }
    	// Only the first active holiday in this order replaces the file-based splash, so a later
    	// holiday active at the same time is never shown.
    	if (Holidays.ANNIVERSARY_JONKADELIC.isActive()) {
    		splashText = i18n.translateKey("gui.main_menu.label.splash.jordan_birthday");
    	} else if (Holidays.ANNIVERSARY_MAGGANDGEEZ.isActive()) {
    		splashText = i18n.translateKey("gui.main_menu.label.splash.casey_birthday");
    	} else if (Holidays.ANNIVERSARY_MINECRAFT.isActive()) {
    		// Minecraft's birthday
    		splashText = i18n.translateKey("gui.main_menu.label.splash.minecraft_birthday");
    	} else if (Holidays.ANNIVERSARY_BTA.isActive()) {
    		// BTA's birthday
    		splashText = i18n.translateKey("gui.main_menu.label.splash.bta_birthday");
    	} else if (Holidays.XMAS.isActive()) {
        	// Christmas
        	splashText = i18n.translateKey("gui.main_menu.label.splash.xmas");
        } else if(Holidays.NEW_YEAR.isActive()) {
        	// New Year
        	splashText = i18n.translateKey("gui.main_menu.label.splash.new_year");
        } else if(Holidays.HALLOWEEN.isActive()){
        	// Halloween
        	splashText = i18n.translateKey("gui.main_menu.label.splash.halloween");
        }
    	// Buttons stack 24 units apart starting a quarter down the screen plus 48; for height 240
    	// that gives rows at 108, 132, 156 and the options row at 180 or 192.
    	int buttonY = this.height / 4 + 48;
        this.buttons.add(new ButtonElement(1, this.width / 2 - 100, buttonY , i18n.translateKey("gui.main_menu.button.singleplayer")));
        this.buttons.add(this.multiplayerButton = new ButtonElement(2, this.width / 2 - 100, buttonY + 24, i18n.translateKey("gui.main_menu.button.multiplayer")));
        this.buttons.add(new ButtonElement(3, this.width / 2 - 100, buttonY + 48, i18n.translateKey("gui.main_menu.button.asset_packs")));
        
        // Without a quit button options takes the full row; otherwise options and quit split it
        // into two 98-wide halves with a 4-unit gap, moved 12 units lower.
        if (mc.hideQuitButton) {
            this.buttons.add(new ButtonElement(0, this.width / 2 - 100, buttonY + 72, i18n.translateKey("gui.main_menu.button.options")));
        } else {
            this.buttons.add(new ButtonElement(0, this.width / 2 - 100, buttonY + 72 + 12, 98, 20, i18n.translateKey("gui.main_menu.button.options")));
            this.buttons.add(new ButtonElement(4, this.width / 2 + 2, buttonY + 72 + 12, 98, 20, i18n.translateKey("gui.main_menu.button.quit_game")));
        }
        // Footer links sit 1 unit from the left edge, stacked 12 units apart upward from the
        // bottom.
        int linkMargin = 1;
        this.buttons.add(new ClickableLabelElement(5, linkMargin, this.height - 48 - linkMargin, i18n.translateKey("gui.main_menu.button.credits"), 0x9F9F9F));
        this.buttons.add(new ClickableLabelElement(6, linkMargin, this.height - 36 - linkMargin, i18n.translateKey("gui.main_menu.button.website"), 0x5AA938));
        this.buttons.add(new ClickableLabelElement(7, linkMargin, this.height - 24 - linkMargin, i18n.translateKey("gui.main_menu.button.discord"), 0x5865F2));
        this.buttons.add(new ClickableLabelElement(8, linkMargin, this.height - 12 - linkMargin, i18n.translateKey("gui.main_menu.button.youtube"), 0xFF0000));
        // The language and support buttons are 20-wide squares placed 4 units outside each side of
        // the 200-wide options row.
        this.buttons.add((new ButtonElement(9, this.width / 2 + 104, buttonY + 72 + 12, 20, 20, "")).setTextures(
        		"minecraft:gui/misc/button_language", "minecraft:gui/misc/button_language_highlighted", "minecraft:gui/misc/button_language"));
        // An 8x8 invisible button in the bottom-right corner, id 10, which buttonClicked maps to
        // the debug options page.
        ButtonElement debugButton = new ButtonElement(10, width - 8, height - 8, 8, 8, "");
        debugButton.visible = false;
        this.buttons.add(debugButton);
        
        this.buttons.add((new ButtonElement(11, this.width / 2 - 104 - 20, buttonY + 72 + 12, 20, 20, "")).setTextures(
        		"minecraft:gui/misc/button_support", "minecraft:gui/misc/button_support_highlighted", "minecraft:gui/misc/button_support"));

        // With no session the multiplayer button is still added but cannot be used.
        if (mc.session == null) {
            this.multiplayerButton.enabled = false;
        }
    }

    /**
     * Called by the controls from the buttons drawn on the screen
     */
    @Override
    protected void buttonClicked(ButtonElement button) {
        // The ids must match those given in init; each screen opened here gets this menu as its
        // parent.
        switch (button.id) {
            case 0:
                mc.displayScreen(new ScreenOptions(this));
                break;
            case 1:
                mc.displayScreen(new ScreenSelectWorld(this));
                break;
            case 2:
                mc.displayScreen(new ScreenSelectServer(this));
                break;
            case 3:
                mc.displayScreen(new ScreenOptions(this, OptionsPages.ASSET_PACKS));
                break;
            case 4:
                mc.shutdown();
                break;
            case 5:
            	// Credits
            	mc.displayScreen(new ScreenCredits(this));
            	break;
            case 6:
            	// Website
            	String url = "https://game.example";
            	UrlHelper.openURL(url);
            	break;
            case 7:
            	// Discord
            	String discordURL = "https://game.example/discord";
            	UrlHelper.openURL(discordURL);
            	break;
            case 8:
            	// Youtube
            	String ytURL = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
            	UrlHelper.openURL(ytURL);
            	break;
            case 9: // Language options
            	mc.displayScreen(new ScreenOptions(this, OptionsPages.LANGUAGE));
            	break;
            case 10: // Debug stuff options
            	mc.displayScreen(new ScreenOptions(this, OptionsPages.DEBUG));
            	break;
            case 11: // Support
            	String supportURL = "https://bugs.game.example/";
            	UrlHelper.openURL(supportURL);
            	break;
        }
    }

    @Override
    public void renderTexturedBackground() {
    	// The custom menu background is drawn only while it is enabled and the alphaMenu style is
    	// off; otherwise the base class draws its default.
    	if (mc.mainMenuBackground.isEnabled() && !(mc.gameSettings.alphaMenu.value)) {
		    mc.mainMenuBackground.draw();
    	} else {
    		super.renderTexturedBackground();
    	}
    }

    @Override
    public void tick() {
    	// Flakes are updated every tick even when the snow is not drawn.
    	for (Snowflake snowflake : snowflakes) {
            snowflake.updateEffects();
        }
    	
        // logoBlocks is null until drawLogo first runs and again after the logo is toggled, so
        // there may be nothing to animate.
        if (this.logoBlocks != null) {
            for (LogoBlock[] blocks : this.logoBlocks) {
                for (LogoBlock block : blocks) {
                    block.updateLogoEffects();
                }
            }
        }
    }

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button) {
		super.mouseClicked(mouseX, mouseY, button);
		
		// The hit box is the logo rectangle shrunk by padding on each side: x from logoX+8 to logoX+262
		// and y from 38 to 70.
		int logoWidth = 274;
        int logoX = width / 2 - logoWidth / 2;
        final int logoHeight = 30;
        
        int padding = 8;
        if (mouseX >= logoX + padding && mouseX <= logoX + 270 - padding
        		&& mouseY >= logoHeight + padding && mouseY <= logoHeight + 48 - padding) {
            // logoClickCounter starts at 0 and is reset to 0 here, so this branch is the one taken
            // and every logo click toggles.
            if (logoClickCounter >= 0) {
            	indexToDraw = rand.nextInt(BLOCKS_TO_DRAW.length);
                mc.gameSettings.alphaMenu.toggle();
                if (mc.gameSettings.alphaMenu.value) {
                	// Dropping the grid when the block logo is turned on makes drawLogo build
                	// fresh blocks with new start heights, so the drop animation replays.
                	logoBlocks = null;
                }
                this.logoClickCounter = 0;
            } else {
            	logoClickCounter++;
            }
        }
        
        // This small area is where the version label is drawn in render, so clicking it switches
        // between version and build time.
        if (mouseY >= 2 && mouseY <= 12 && mouseX >= 2 && mouseX <= 40) {
        	this.showBuildTime = !this.showBuildTime;
        }
	}
	
	@Override
	public void render(int mx, int my, float partialTick) {
		I18n i18n = I18n.getInstance();
		renderBackground();
        int logoWidth = 274;
        int logoX = width / 2 - logoWidth / 2;
        int logoY = 30;

		if (!mc.gameSettings.alphaMenu.value) {
		    mc.textureManager.loadTexture("/assets/minecraft/textures/gui/title/mclogo.png").bind();
		    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		    // The UV scale factors map the 274x50 draw rectangle onto the whole logo texture.
		    drawTexturedModalRect(logoX, logoY, 0, 0, logoWidth, 50, (1.0 / 274.0), (1.0 / 50));
		} else {
		    drawLogo(partialTick);
		}
		
		// Draw snow
		mc.textureManager.loadTexture("/assets/minecraft/textures/gui/title/snowflake.png").bind();
	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Snow is drawn only when the current themed holiday is XMAS; each flake picks one of four
		// 4x4 rows in the texture by texIndex.
		if (Holidays.getCurrentThemedHoliday() == Holidays.XMAS) {
			for (Snowflake snowflake : snowflakes) {
				drawTexturedModalRectDouble(snowflake.flakeX, snowflake.flakeY, 0, 4 * snowflake.texIndex, 4, 4, (1.0 / 4.0), (1.0 / 16.0));
	        }
		}
		
		
		GL11.glPushMatrix();
        GL11.glTranslatef(width / 2 + 140, 80.0F, 0.0F);
        GL11.glRotatef(-20.0F, 0.0F, 0.0F, 1.0F);
        // The absolute sine makes the scale dip from 1.8 toward 1.7 and back twice per second.
        float splashScale = 1.8F - MathHelper.abs(MathHelper.sin((float)(System.currentTimeMillis() % 1000L) / 1000.0F * (float)Math.PI * 2.0F) * 0.1F);
        // Longer splashes are shrunk: a 68-wide string gives 100/100, keeping 1.7 to 1.8, while a
        // 168-wide one halves it.
        splashScale = splashScale * 100.0F / (float)(this.fontRenderer.stringWidthDouble(this.splashText) + 32.0);
        GL11.glScalef(splashScale, splashScale, splashScale);
        this.drawStringCenteredShadow(this.fontRenderer, this.splashText, 0, -8, 16776960);
        GL11.glPopMatrix();	
		// The label is white over the custom background and dark gray over the default one.
		int versionTextColor = (!mc.gameSettings.alphaMenu.value && mc.mainMenuBackground.isEnabled()) ? 0xFFFFFF : 0x505050;
        if (showBuildTime) {
        	this.drawStringShadow(this.fontRenderer, this.buildTimeString, 2, 2, versionTextColor);
        } else {
        	this.drawStringShadow(this.fontRenderer, "Better than Adventure! " + Minecraft.VERSION, 2, 2, versionTextColor);
        }

        String disclaimer1 = i18n.translateKey("gui.main_menu.label.disclaimer.1");
        // Right-aligned with a 2-unit margin; the text width is rounded up so the string never
        // overruns the edge.
        this.drawStringShadow(this.fontRenderer, disclaimer1,
        		this.width - MathHelper.ceil(this.fontRenderer.stringWidthDouble(disclaimer1)) - 2, this.height - 10*2, 0xFFFFFF);
        String disclaimer2 = i18n.translateKey("gui.main_menu.label.disclaimer.2");
        this.drawStringShadow(this.fontRenderer, disclaimer2,
        		this.width - MathHelper.ceil(this.fontRenderer.stringWidthDouble(disclaimer2)) - 2, this.height - 10*1, 0xFFFFFF);
        
        // Buttons and labels are drawn after the logo and text so they appear on top.
        super.render(mx, my, partialTick);
        
        if (mc.downloadResourcesThread.downloading) {
        	// The brightness swings between 0.6 and 1.0, so each colour channel runs from 153 to
        	// 255; at sine 0 it is 0.8, giving 204, an opaque gray.
        	double wave = Math.sin(System.currentTimeMillis()/1000D*4D);
        	wave = wave*.2+.8;
        	int brightness = (int)Math.round(wave*255D);
        	int color = 0xff000000+(brightness<<16)+(brightness<<8)+brightness;
        	drawStringCenteredShadow(mc.font, i18n.translateKeyAndFormat("gui.main_menu.label.downloading_resources.1",
        			mc.downloadResourcesThread.downloadProgress.get(), mc.downloadResourcesThread.toDownload), width / 2, 8, color);
        	drawStringCenteredShadow(mc.font, i18n.translateKey("gui.main_menu.label.downloading_resources.2"), width / 2, 17, color);
        }
	}
	
	private void drawLogo(float partialTick) {
        if (logoBlocks == null) {
            // The grid is indexed [x][y], columns first, sized from row 0's length and the row
            // count.
            logoBlocks = new LogoBlock[logoBlockLayers[0].length()][logoBlockLayers.length];

            for (int i = 0; i < logoBlocks.length; ++i) {
                for (int j = 0; j < logoBlocks[i].length; ++j) {
                    logoBlocks[i][j] = new LogoBlock(i, j);
                }
            }
        }

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // guiScale is the real pixels per screen unit; with 1708 pixels over 854 units it
        // is 2, so the viewport is 240 pixels tall, set against the window's bottom so it covers
        // the top 120 units.
        int guiScale = mc.gameWindow.getWidthPixels() / mc.resolution.getScaledWidthScreenCoords();
        int viewHeight = 120*guiScale;
        GLU.gluPerspective(70.0F, (float) mc.gameWindow.getWidthPixels() / viewHeight, 0.05F, 100.0F);
        GL11.glViewport(0, mc.gameWindow.getHeightPixels() - viewHeight, mc.gameWindow.getWidthPixels(), viewHeight);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glCullFace(GL11.GL_BACK);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        // Smol lighting
        Lighting.enableLight(0.5f, 0.16f);

		// Pass 0 draws each block flat at depth 0, grown and faded by its height, as a trail
		// behind the falling block; pass 1 draws the blocks at their actual heights; pass 2 draws
		// them again under a different blend function.
		for (int renderPass = 0; renderPass < 3; ++renderPass) {
			GL11.glPushMatrix();
			GL11.glTranslatef(0.4F, 0.6F, -12.0F);

			switch (renderPass) {
			case 0:
				GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
				GL11.glTranslatef(0.0F, -0.4F, 0.0F);
				GL11.glScalef(0.98F, 1.0F, 1.0F);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				break;
			case 1:
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
				break;
			case 2:
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
			}

			GL11.glScalef(1.0F, -1.0F, 1.0F);
			GL11.glRotatef(15.0F, 1.0F, 0.0F, 0.0F);
			GL11.glScalef(0.89F, 1.0F, 0.4F);
			// Shifting by half the grid size centres the logo on the origin before each block is
			// placed at its cell.
			GL11.glTranslatef(-logoBlockLayers[0].length() * 0.5F, -logoBlockLayers.length * 0.5F, 0.0F);
			TextureRegistry.blockAtlas.bind();
			if (renderPass == 0) {
				mc.textureManager.loadTexture("/title/black.png").bind();
			}

			for (int y = 0; y < logoBlockLayers.length; ++y) {
				for (int x = 0; x < logoBlockLayers[y].length(); ++x) {
					char c = logoBlockLayers[y].charAt(x);

					// 32 is the space character, which loadLogo writes for gaps, so only '*' cells
					// draw a block.
					if (c != 32) {
						GL11.glPushMatrix();
						LogoBlock logoBlock = logoBlocks[x][y];
						// Height is interpolated between the last two ticks by partialTick for
						// smooth motion between updates.
						float z = (float) (logoBlock.prevHeight + (logoBlock.height - logoBlock.prevHeight) * partialTick);
						float scale = 1.0F;
						float alpha = 1.0F;

						if (renderPass == 0) {
							// At z 25 the trail block is scaled 2 and drawn at alpha 0.5; once a
							// block lands at 0 this becomes scale 1 and full alpha.
							scale = z * 0.04F + 1.0F;
							alpha = 1.0F / scale;
							z = 0.0F;
						}

						GL11.glTranslatef(x, y, z);
						GL11.glScalef(scale, scale, scale);
						BlockModelDispatcher.getInstance().getDispatch(BLOCKS_TO_DRAW[indexToDraw]).renderStandalone(Tessellator.instance, 0, 1.0f, alpha, null);
						GL11.glPopMatrix();
					}
				}
			}

			GL11.glPopMatrix();
		}

		// The state changes above are undone and both matrices popped so later GUI drawing uses
		// the full window again.
		Lighting.disable();
		GL11.glDisable(GL11.GL_BLEND);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
        GL11.glViewport(0, 0, mc.gameWindow.getWidthPixels(), mc.gameWindow.getHeightPixels());
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    /**
     * One cell of the block logo: height is its current distance above the resting plane and
     * prevHeight the previous tick's value for interpolation.
     */
    static class LogoBlock {
        public double height;
        public double prevHeight;
        public double dropSpeed;

        public LogoBlock(int x, int y) {
            // Start height grows with both grid coordinates plus up to 32 at random, so cells
            // further along fall from higher and land later; at x 0, y 0 and a random 0.5 it is
            // 26.
            this.height = this.prevHeight = 10 + y + (ScreenMainMenu.getRandom().nextDouble()) * 32.0 + x;
        }

        /**
         * Speed gains -0.6 per tick while above zero and is damped by 0.9, approaching -5.4; from
         * 26 at rest it goes to 25.4 at speed -0.54, then 24.26 at -1.026.
         */
        public void updateLogoEffects() {
            this.prevHeight = this.height;

            if (this.height > 0.0D) {
                this.dropSpeed -= 0.6D;
            }

            this.height += this.dropSpeed;
            this.dropSpeed *= 0.9D;

            // Landing clamps to exactly zero and stops, so a grounded block stays at rest.
            if (this.height < 0.0D) {
                this.height = 0.0D;
                this.dropSpeed = 0.0D;
            }
        }
    }
    
    /**
     * A falling snow particle; horizontalSpeed is the constant sideways drift per tick.
     */
    static class Snowflake {

		public double flakeX;
		private final double flakeXO;
		public double flakeY = -1.0D;
		public double dropSpeed;
		public int maxHeight;
		private final double horizontalSpeed;
		private final int texIndex;

		public Snowflake(int flakeX, int flakeY, int dropSpeed, int maxHeight) {
			this.flakeX = flakeX;
			this.flakeY = flakeY;
			this.flakeXO = flakeX;
			this.dropSpeed = dropSpeed;
			this.maxHeight = maxHeight;
			// The drift is between -0.5 and 0.5 per tick before the 1.5 factor in updateEffects.
			this.horizontalSpeed = ScreenMainMenu.getRandom().nextFloat() - 0.5;
			this.texIndex = ScreenMainMenu.getRandom().nextInt(4);
		}

		public void updateEffects() {
			this.flakeY += this.dropSpeed * 0.3f;
			this.flakeX += this.horizontalSpeed * 1.5;

			// A flake that passes maxHeight restarts at the top at its original x, undoing its
			// drift; maxHeight is the screen height when init created it.
			if (this.flakeY > this.maxHeight) {
				this.flakeY = 0.0f;
				this.flakeX = this.flakeXO;
			}
		}
	}
}
