// Stand-in for the host game's client: the start (main), the game loop and the parts the jobs reach.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.console.shell.RuntimeExecutor;
import net.minecraft.client.discord.RichPresenceHandlerThread;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.ScreenMainMenu;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.ScreenPause;
import net.minecraft.client.gui.chat.ScreenChat;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.toasts.GuiToasts;
import net.minecraft.client.input.MouseInput;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.player.controller.PlayerController;
import net.minecraft.client.player.controller.PlayerControllerMP;
import net.minecraft.client.render.DownloadResourcesThread;
import net.minecraft.client.render.EntityCamera;
import net.minecraft.client.render.MainMenuBackground;
import net.minecraft.client.render.PanelCrashReport;
import net.minecraft.client.render.RenderGlobal;
import net.minecraft.client.render.Renderer;
import net.minecraft.client.render.WorldRenderer;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.particle.ParticleEngine;
import net.minecraft.client.render.terrain.TerrainRenderer;
import net.minecraft.client.render.terrain.TerrainRendererMultiDraw;
import net.minecraft.client.render.texture.TextureManager;
import net.minecraft.client.render.window.CursorShape;
import net.minecraft.client.render.window.GameWindow;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.client.sound.SoundEngine;
import net.minecraft.client.sound.SoundRepository;
import net.minecraft.client.sound.SubtitleTracker;
import net.minecraft.client.world.AnimalSpawner;
import net.minecraft.core.Global;
import net.minecraft.core.HitResult;
import net.minecraft.core.UnexpectedThrowable;
import net.minecraft.core.achievement.stat.StatsCounter;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.Session;
import net.minecraft.core.world.World;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Minecraft implements Global.Accessor {
	public static final String VERSION = Global.VERSION;
	private static Minecraft instance;

	public final File mcDataDir;
	public GameSettings gameSettings;
	public GameWindow gameWindow;
	public ScaledResolution resolution;
	public Session session;
	public Screen currentScreen;
	public World currentWorld;
	public PlayerLocal thePlayer;
	public PlayerController playerController;
	public HitResult objectMouseOver;
	public SoundEngine sndManager = new SoundEngine();
	public SubtitleTracker subtitleTracker;
	public EntityCamera activeCamera;
	public HudIngame hudIngame;
	public FontRenderer font;
	public TextureManager textureManager;
	public RenderGlobal renderGlobal;
	public WorldRenderer worldRenderer;
	public Renderer renderer;
	public TerrainRenderer terrainRenderer;
	public ParticleEngine particleEngine;
	public MouseInput mouseInput;
	public RichPresenceHandlerThread rpcThread;
	public StatsCounter statsCounter;
	public GuiToasts guiToasts;
	public PlayerPositionMonitor ppm;
	public MainMenuBackground mainMenuBackground;
	public DownloadResourcesThread downloadResourcesThread;
	public boolean hideQuitButton = false;
	public String debug = "";
	public String debugFPS = "";
	public int fps;
	public volatile boolean running = true;
	/** The worlds by dimension id while a game is played; portals move the player between them. */
	public final Map<Integer, World> worlds = new HashMap<>();
	public PacketHandlerClient netHandler;
	private final ConcurrentLinkedQueue<String> consoleLines = new ConcurrentLinkedQueue<>();
	private RuntimeExecutor console;
	private CursorShape shownCursor = CursorShape.ARROW;
	private boolean wasFocused = true;
	private boolean attackHeld;
	private boolean lookSkipped;

	public Minecraft(File mcDataDir) {
		this.mcDataDir = mcDataDir;
		instance = this;
		Global.accessor = this;
	}

	public static Minecraft getMinecraft() {
		return instance;
	}

	public static boolean isClientASteamDeck() {
		return false;
	}

	@Override
	public File getMinecraftDir() {
		return this.mcDataDir;
	}

	public static void main(String[] args) {
		File dir = new File(args.length > 0 ? args[0] : "run");
		dir.mkdirs();
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		mc.startConsole();
		mc.run();
	}

	/** Everything the start-up builds before the first frame; tests call it too. */
	public void startGame(GameWindow window) {
		this.gameSettings = new GameSettings(this, this.mcDataDir);
		this.gameSettings.init();
		String name = System.getProperty("user.name", "Player");
		this.session = new Session(name, UUID.nameUUIDFromBytes(name.getBytes()).toString());
		this.gameWindow = window;
		window.init(this, this.gameSettings.windowWidth.value, this.gameSettings.windowHeight.value);
		if (this.gameSettings.fullscreen.value) window.updateWindowState();
		this.resolution = new ScaledResolution(this.gameSettings, window.getWidthScreenCoords(), window.getHeightScreenCoords());
		this.textureManager = new TextureManager(this);
		this.font = new FontRenderer(this.gameSettings);
		this.renderGlobal = new RenderGlobal(this);
		this.worldRenderer = new WorldRenderer(this);
		this.renderer = new Renderer(this);
		this.terrainRenderer = new TerrainRendererMultiDraw(this);
		this.particleEngine = new ParticleEngine(this);
		this.mouseInput = new MouseInput(this);
		this.mouseInput.setRawInput(this.gameSettings.rawMouseInput.value);
		this.statsCounter = new StatsCounter();
		this.guiToasts = new GuiToasts(this);
		this.ppm = new PlayerPositionMonitor(this);
		this.mainMenuBackground = new MainMenuBackground(this);
		this.downloadResourcesThread = new DownloadResourcesThread(this);
		this.subtitleTracker = new SubtitleTracker(this);
		this.activeCamera = new EntityCamera(this);
		SoundRepository.SOUNDS.load(new File(this.mcDataDir, "resources"));
		this.sndManager.init(this.gameSettings);
		this.downloadResourcesThread.start();
		this.hudIngame = new HudIngame(this);
		this.displayScreen(new ScreenMainMenu());
	}

	/** Lines typed on standard input are run on the game thread by one RuntimeExecutor. */
	public void startConsole() {
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				String line;
				while ((line = in.readLine()) != null) this.consoleLines.add(line);
			} catch (Exception ignored) {
			}
		}, "Console reader");
		reader.setDaemon(true);
		reader.start();
	}

	public void run() {
		long lastTick = System.nanoTime();
		long lastSecond = System.currentTimeMillis();
		int frames = 0;
		try {
			while (this.running && !this.gameWindow.shouldClose()) {
				long now = System.nanoTime();
				// Every 50 ms owed since the last tick is run before the next frame, with no upper
				// bound, so after a 2 s stall this loop runs 40 ticks at once; the real client's
				// timer caps how many ticks one frame may catch up.
				while (now - lastTick >= 50_000_000L) {
					this.runTick();
					lastTick += 50_000_000L;
				}
				this.runFrame((now - lastTick) / 50_000_000F);
				frames++;
				if (System.currentTimeMillis() - lastSecond >= 1000) {
					this.fps = frames;
					this.debugFPS = frames + " fps";
					frames = 0;
					lastSecond += 1000;
				}
				int limit = this.gameSettings.customFpsLimit.value;
				if (limit > 0 && !this.gameSettings.enableVsync.value) Thread.sleep(Math.max(0, 1000 / limit - 1));
			}
		} catch (Throwable t) {
			if (this.gameSettings.disableCrashHandler.value) throw new RuntimeException(t);
			this.gameWindow.displayCrashReport(new UnexpectedThrowable("Unexpected error", t), 0);
			return;
		}
		this.shutdownGame();
	}

	public void runFrame(float partialTick) {
		this.gameWindow.update();
		if (this.gameWindow.wasResized()) {
			this.resolution.update(this.gameWindow.getWidthScreenCoords(), this.gameWindow.getHeightScreenCoords());
			if (this.currentScreen != null) this.currentScreen.opened(this.resolution.getScaledWidthScreenCoords(), this.resolution.getScaledHeightScreenCoords());
		}
		boolean focused = this.gameWindow.isFocused();
		if (focused != this.wasFocused) {
			this.wasFocused = focused;
			if (this.gameSettings.muteOnLostFocus.value) this.sndManager.setMuted(!focused);
		}
		String line;
		while ((line = this.consoleLines.poll()) != null) this.runConsoleLine(line);

		GL11.glViewport(0, 0, this.gameWindow.getWidthPixels(), this.gameWindow.getHeightPixels());
		GL11.glClearColor(0F, 0F, 0F, 1F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		int mx = this.scaledMouseX();
		int my = this.scaledMouseY();
		if (this.currentWorld != null && this.thePlayer != null) {
			this.sndManager.updateListener(this.thePlayer, partialTick);
			// Traced again each frame so the HUD never sees a block that this tick removed.
			this.objectMouseOver = HitResult.trace(this.currentWorld, this.thePlayer, this.playerController.getBlockReachDistance(), this.playerController.getEntityReachDistance());
			this.worldRenderer.renderWorld(partialTick);
			this.worldRenderer.setupScaledResolution();
			this.hudIngame.renderGameOverlay(partialTick, this.currentScreen != null, mx, my);
			this.playerController.render(partialTick);
		}
		this.worldRenderer.setupScaledResolution();
		if (this.currentScreen != null) {
			this.currentScreen.setDesiredCursor(CursorShape.ARROW);
			this.currentScreen.render(mx, my, partialTick);
			CursorShape wanted = this.currentScreen.getDesiredCursor();
			if (this.gameSettings.dynamicCursor.value && wanted != this.shownCursor) {
				this.shownCursor = wanted;
				this.gameWindow.setCursorShape(wanted);
			}
		}
		this.guiToasts.render(partialTick);
		if (this.gameSettings.subtitles.value) this.subtitleTracker.render();
	}

	public int scaledMouseX() {
		return Mouse.getX() * this.resolution.getScaledWidthScreenCoords() / Math.max(1, this.gameWindow.getWidthPixels());
	}

	public int scaledMouseY() {
		int h = this.resolution.getScaledHeightScreenCoords();
		return h - Mouse.getY() * h / Math.max(1, this.gameWindow.getHeightPixels()) - 1;
	}

	public void runConsoleLine(String line) {
		if (this.console == null) this.console = new RuntimeExecutor();
		System.out.println(toAnsi(this.console.runCode(line)));
	}

	/** The console's colour codes as terminal colours: §0-§f map onto the 16 ANSI colours, §r resets. */
	static String toAnsi(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int code = i + 1 < text.length() && c == '\u00a7' ? "0123456789abcdefr".indexOf(text.charAt(++i)) : -2;
			if (code == -2) sb.append(c);
			else if (code == 16) sb.append("\u001b[0m");
			else if (code >= 0) sb.append("\u001b[").append(new int[]{30, 34, 32, 36, 31, 35, 33, 37, 90, 94, 92, 96, 91, 95, 93, 97}[code]).append('m');
		}
		return sb.append("\u001b[0m").toString();
	}

	public void runTick() {
		while (Keyboard.next()) {
			int key = Keyboard.getEventKey();
			if (!Keyboard.getEventKeyState()) continue;
			if (key == Keyboard.KEY_F11) {
				this.gameWindow.toggleFullscreen();
			} else if (this.currentScreen != null) {
				this.currentScreen.keyPressed(Keyboard.getEventCharacter(), key, this.scaledMouseX(), this.scaledMouseY());
			} else if (this.currentWorld != null) {
				this.worldKeyPressed(key);
			}
		}
		while (Mouse.next()) {
			int button = Mouse.getEventButton();
			if (this.currentScreen != null) {
				int mx = this.scaledMouseX(), my = this.scaledMouseY();
				if (Mouse.getEventDWheel() != 0) this.currentScreen.mouseScrolled(Mouse.getEventDWheel());
				if (button < 0) this.currentScreen.mouseDragged(mx, my, -1);
				else if (Mouse.getEventButtonState()) this.currentScreen.mouseClicked(mx, my, button);
				else this.currentScreen.mouseReleased(mx, my, button);
			} else if (this.currentWorld != null && button >= 0) {
				this.worldMouseButton(button, Mouse.getEventButtonState());
			} else if (this.thePlayer != null && Mouse.getEventDWheel() != 0) {
				int slot = this.thePlayer.inventory.getCurrentItemIndex() - Integer.signum(Mouse.getEventDWheel());
				this.thePlayer.inventory.setCurrentItemIndex((slot + 9) % 9);
			}
		}
		if (this.currentScreen != null) this.currentScreen.tick();
		boolean grab = this.currentWorld != null && this.currentScreen == null && this.gameWindow.isFocused();
		if (grab != Mouse.isGrabbed()) Mouse.setGrabbed(grab);
		// The pause screen stops a singleplayer world.
		if (this.currentWorld != null && this.thePlayer != null && !(this.currentScreen instanceof ScreenPause && !this.isMultiplayerWorld())) {
			// The first motion after grabbing is the cursor jumping to the centre, not a look.
			if (this.lookSkipped != grab) {
				this.lookSkipped = grab;
				Mouse.getDX();
				Mouse.getDY();
			} else if (grab) {
				float sens = this.gameSettings.mouseSensitivity.value * 0.6F + 0.2F;
				sens = sens * sens * sens * 8F * 0.15F;
				this.thePlayer.yRot += Mouse.getDX() * sens;
				this.thePlayer.xRot = Math.max(-90F, Math.min(90F, this.thePlayer.xRot - Mouse.getDY() * sens * (this.gameSettings.invertMouse.value ? -1 : 1)));
			}
			this.objectMouseOver = HitResult.trace(this.currentWorld, this.thePlayer, this.playerController.getBlockReachDistance(), this.playerController.getEntityReachDistance());
			if (this.attackHeld && this.currentScreen == null && this.objectMouseOver != null && this.objectMouseOver.entity == null) {
				HitResult hit = this.objectMouseOver;
				this.playerController.continueDestroyBlock(hit.x, hit.y, hit.z, hit.side, hit.xHit, hit.yHit);
			}
			this.playerController.tick();
			this.currentWorld.tick();
			AnimalSpawner.tick(this.currentWorld, this.thePlayer);
			this.hudIngame.updateTick();
			this.particleEngine.tick();
		} else {
			this.sndManager.tick();
		}
		this.guiToasts.tick();
		this.subtitleTracker.tick();
	}

	private void worldKeyPressed(int key) {
		GameSettings s = this.gameSettings;
		if (key == Keyboard.KEY_ESCAPE) {
			this.displayScreen(new ScreenPause());
		} else if (key == s.keyChat.keyCode()) {
			this.displayScreen(new ScreenChat(""));
		} else if (key == s.keyCommand.keyCode()) {
			this.displayScreen(new ScreenChat("/"));
		} else if (key == s.keyToggleDebug.keyCode()) {
			s.showDebugScreen.set(!s.showDebugScreen.value);
		} else if (key == s.keySwitchPerspective.keyCode()) {
			s.thirdPersonView.set((s.thirdPersonView.value + 1) % 3);
		} else if (key == s.keyHideGui.keyCode()) {
			s.immersiveMode.toggle();
		} else if (key == s.keyGuidebook.keyCode()) {
			this.thePlayer.displayGuidebookScreen();
		} else if (key == s.keyInventory.keyCode()) {
			this.thePlayer.displayContainerScreen(this.thePlayer.inventorySlots);
		} else if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
			this.thePlayer.inventory.setCurrentItemIndex(key - Keyboard.KEY_1);
		}
	}

	private void worldMouseButton(int button, boolean pressed) {
		HitResult hit = this.objectMouseOver;
		if (button == 0) {
			this.attackHeld = pressed;
			if (!pressed) {
				this.playerController.stopDestroyBlock(false);
			} else if (hit != null && hit.entity != null) {
				this.playerController.attack(this.thePlayer, hit.entity);
			} else if (hit != null) {
				this.playerController.startDestroyBlock(hit.x, hit.y, hit.z, hit.side, hit.xHit, hit.yHit, false);
			} else {
				this.playerController.swingItem(false);
			}
		} else if (button == 1 && pressed) {
			ItemStack stack = this.thePlayer.inventory.getCurrentItem();
			if (hit != null && hit.entity != null) {
				this.playerController.interact(this.thePlayer, hit.entity);
			} else if (hit != null && this.playerController.useItemOn(this.thePlayer, this.currentWorld, stack, hit.x, hit.y, hit.z, hit.side, hit.xHit, hit.yHit)) {
				this.thePlayer.swingItem();
			} else if (stack != null) {
				this.playerController.useItem(this.thePlayer, this.currentWorld, stack);
			}
		}
	}

	/** Shows the screen (null for none): the old one is closed, the new one laid out at the current size. */
	public void displayScreen(Screen screen) {
		if (this.currentScreen != null && this.currentScreen != screen) this.currentScreen.onClosed();
		if (screen == null && this.currentWorld == null) screen = new ScreenMainMenu();
		this.currentScreen = screen;
		if (screen != null) {
			screen.mc = this;
			screen.opened(this.resolution.getScaledWidthScreenCoords(), this.resolution.getScaledHeightScreenCoords());
		}
	}

	/** Enters a world with the given controller, which makes the player. */
	public void startWorld(World world, PlayerController controller) {
		this.playerController = controller;
		this.currentWorld = world;
		this.worlds.put(world.dimension.id, world);
		controller.initWorld(world);
		if (this.thePlayer == null) {
			this.thePlayer = (PlayerLocal) controller.createPlayer(world);
			controller.initPlayer(this.thePlayer);
			this.thePlayer.input = new net.minecraft.client.input.PlayerInput(this.gameSettings);
		}
		this.thePlayer.world = world;
		world.addEntity(this.thePlayer);
		this.renderGlobal.allChanged();
		this.displayScreen(null);
	}

	/** Leaves the world (a multiplayer connection is closed) and shows the main menu. */
	public void leaveWorld() {
		if (this.netHandler != null) this.netHandler.close();
		this.netHandler = null;
		this.worlds.clear();
		this.currentWorld = null;
		this.thePlayer = null;
		this.objectMouseOver = null;
		this.sndManager.stopMusic();
		this.displayScreen(new ScreenMainMenu());
	}

	public boolean isMultiplayerWorld() {
		return this.currentWorld != null && this.playerController instanceof PlayerControllerMP;
	}

	/** Moves the player to the given dimension's world, made on first use, and back. */
	public void usePortal(int dimension, Object portalColor) {
		World target = this.worlds.computeIfAbsent(dimension, id -> this.currentWorld.makeDimension(id));
		this.currentWorld.removeEntity(this.thePlayer);
		this.thePlayer.dimension = dimension;
		this.currentWorld = target;
		this.thePlayer.world = target;
		target.addEntity(this.thePlayer);
		this.thePlayer.moveToSpawn();
		this.renderGlobal.allChanged();
	}

	public void respawn(boolean keepInventory, int dimension) {
		// This stub ignores both arguments: the player stays in the current world with the same
		// inventory and is only moved to spawn with 20 health, whereas the real client respawns
		// the player into the given dimension.
		this.thePlayer.moveToSpawn();
		this.thePlayer.setHealthRaw(20);
		this.displayScreen(null);
	}

	public String getRendererDebugInfo() {
		return "Renderer: " + this.terrainRenderer.getClass().getSimpleName();
	}

	public String getEntityDebugInfoString() {
		return "E: " + this.currentWorld.getLoadedEntityList().size() + " P: " + this.particleEngine.getParticleCount();
	}

	public String getEntityCountsInfoString() {
		Map<String, Integer> counts = new HashMap<>();
		for (Entity e : this.currentWorld.getLoadedEntityList()) counts.merge(e.getClass().getSimpleName(), 1, Integer::sum);
		return counts.toString();
	}

	public String getChunkProviderInfoString() {
		return this.currentWorld.getChunkProviderInfo();
	}

	public void shutdown() {
		this.running = false;
	}

	private void shutdownGame() {
		this.gameSettings.saveOptions();
		this.sndManager.destroy();
		System.exit(0);
	}
}
