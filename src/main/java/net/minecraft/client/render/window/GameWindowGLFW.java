/*
 * Runs the game window on GLFW. init must come first: it creates the window hidden, centres it on
 * the primary monitor and registers callbacks that keep the cached sizes and the focus and resize
 * flags current. It then sets the icon, shows the window, makes the OpenGL context current and
 * connects keyboard and mouse input. After that, update is called every frame to poll events and
 * swap buffers. updateWindowState switches between windowed, exclusive fullscreen and borderless
 * fullscreen, restoring the windowed geometry it saved earlier. MonitorInfo holds a monitor's
 * position and video mode, and getImageBuffer decodes icon images from the classpath.
 */
package net.minecraft.client.render.window;

import com.github.zarzelcow.legacylwjgl3.implementation.glfw.GLFWKeyboardImplementation;
import com.github.zarzelcow.legacylwjgl3.implementation.glfw.GLFWMouseImplementation;
import com.github.zarzelcow.legacylwjgl3.implementation.input.CombinedInputImplementation;
import com.github.zarzelcow.legacylwjgl3.implementation.input.InputImplementation;
import com.mojang.logging.CategorizedLogger;
import com.mojang.logging.LogUtils;

import java.awt.Dimension;
import java.awt.Panel;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.PanelCrashReport;
import net.minecraft.core.Global;
import net.minecraft.core.UnexpectedThrowable;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.BufferUtils;
import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;
import org.lwjgl.glfw.GLFWVidMode;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL;
import org.lwjgl.stb.STBImage;

public class GameWindowGLFW implements GameWindow {

	public static final CategorizedLogger LOGGER = LogUtils.getLogger();

	/**
	 * Set in init; the vsync, fullscreen and borderless settings are read through it.
	 */
	public Minecraft mc;

	/**
	 * GLFW window handle, 0 until init has run; every other method uses it.
	 */
	public long window;

	/**
	 * Set by both size callbacks and cleared when wasResized() reads it.
	 */
	private boolean wasResized = false;
	/**
	 * True in both fullscreen modes; while it is true, updateWindowState keeps the saved windowed
	 * geometry instead of overwriting it.
	 */
	private boolean isFullscreen = false;
	private boolean hasFocus = true;

	/**
	 * Last windowed position and size, written only by updateWindowState while windowed, so they
	 * stay 0 until it first runs.
	 */
	private int windowPosX;
	private int windowPosY;

	private int windowWidth;
	private int windowHeight;

	/**
	 * Screen coordinates come from the window size callback and pixels from the framebuffer size
	 * callback; the two can differ on scaled displays.
	 */
	private int widthScreenCoords;
	private int heightScreenCoords;
	private int widthPixels;
	private int heightPixels;

	/**
	 * One GLFW cursor is created per shape and reused on later calls.
	 */
	private final Map<CursorShape, Long> cursors = new HashMap<>();
	private CursorShape currentCursor = CursorShape.ARROW;

	@Override
	public void init(Minecraft minecraft, int width, int height) {
		mc = minecraft;

		LOGGER.info("Initializing GLFW...");

		// Initialize GLFW
		if (!GLFW.glfwInit()) {
			throw new RuntimeException("GLFW initialization failed!");
		}

		// Window hints
		GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_TRUE); // Make the window resizable
		// The window stays hidden until its position and icon are set.
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);  // Hide the window initially
		GLFW.glfwWindowHint(GLFW.GLFW_AUTO_ICONIFY, GLFW.GLFW_TRUE);
		GLFW.glfwWindowHint(GLFW.GLFW_DECORATED, GLFW.GLFW_TRUE);

		// Create the GLFW window
		window = GLFW.glfwCreateWindow(width, height, "Better than Adventure! " + Global.VERSION, 0, 0);

		// Single-element arrays act as out parameters for the GLFW size queries.
		int[] w = new int[1];
		int[] h = new int[1];

		GLFW.glfwGetWindowSize(window, w, h);

		widthScreenCoords = w[0];
		heightScreenCoords = h[0];

		GLFW.glfwGetFramebufferSize(window, w, h);

		widthPixels = w[0];
		heightPixels = h[0];

		// The window is centred as (monitor size - window size) / 2, so a 1920-wide monitor and an
		// 854-wide window give x = 533.
		MonitorInfo monitor = new MonitorInfo(GLFW.glfwGetPrimaryMonitor());

		// Center the window on the primary monitor
		GLFW.glfwSetWindowPos(window, (monitor.widthScreenCoords - this.widthScreenCoords) / 2, (monitor.heightScreenCoords - this.heightScreenCoords) / 2);

		// Set the window resize callback
		GLFW.glfwSetWindowSizeCallback(window, (window, ww, hh) -> {
			// A reported size of 0 is stored as 1, so the cached sizes are always at least 1.
			this.widthScreenCoords = Math.max(1, ww);
			this.heightScreenCoords = Math.max(1, hh);
			this.wasResized = true;
		});

		GLFW.glfwSetFramebufferSizeCallback(window, (window, ww, hh) -> {
			this.widthPixels = Math.max(1, ww);
			this.heightPixels = Math.max(1, hh);
			this.wasResized = true;
		});

		GLFW.glfwSetWindowFocusCallback(window, (window, focused) -> {
			this.hasFocus = focused;
			// Losing focus releases a grabbed mouse so the cursor is free in other windows.
			if (Mouse.isGrabbed() && !focused) {
				Mouse.setGrabbed(false); // Fully release the mouse
			}
		});

		// Every size must load; the first failure closes the image buffer and no icon is set at
		// all.
		int[] resolutions = {16, 32, 64, 128, 256};
		GLFWImage.Buffer iconImages = GLFWImage.malloc(resolutions.length);
		ByteBuffer[] icons = new ByteBuffer[resolutions.length];
		boolean iconsLoaded = true;

		for (int i = 0; i < resolutions.length; i++) {
			int res = resolutions[i];
			ByteBuffer icon = icons[i] = getImageBuffer("/icon/" + res + ".png");

			if (icon == null) {
				LOGGER.error("Icon at resolution '{}' is null! Skipping icons!", res);
				iconImages.close();
				iconsLoaded = false;
				break;
			}

			// Each icon is taken as square, with res as both width and height, over the decoded
			// RGBA pixels.
			GLFWImage iconImage = GLFWImage.create().set(res, res, icon);
			iconImages.put(i, iconImage);
		}

		if (iconsLoaded) {
			GLFW.glfwSetWindowIcon(window, iconImages);
			iconImages.close();
		}
		// The window keeps its own copy of the icons, so stb's decoded pixels are freed here.
		for (ByteBuffer icon : icons) {
			if (icon != null) {
				STBImage.stbi_image_free(icon);
			}
		}

		// Show the window
		GLFW.glfwShowWindow(window);

		// Make the OpenGL context current
		GLFW.glfwMakeContextCurrent(window);

		// Create the OpenGL context for LWJGL
		GL.createCapabilities();

		Display.setWindow(this);

		// Create the inputs
		try {
			// Both create methods are found with getDeclaredMethod and made accessible, then
			// called with one combined keyboard and mouse implementation; any reflection failure
			// aborts init.
			Method createKeyboard = Keyboard.class.getDeclaredMethod("create", InputImplementation.class);
			createKeyboard.setAccessible(true);
			Method createMouse = Mouse.class.getDeclaredMethod("create", InputImplementation.class);
			createMouse.setAccessible(true);
			GLFWKeyboardImplementation keyboardImplementation = new GLFWKeyboardImplementation();
			GLFWMouseImplementation mouseImplementation = new GLFWMouseImplementation();
			CombinedInputImplementation inputImplementation = new CombinedInputImplementation(keyboardImplementation, mouseImplementation);
			createKeyboard.invoke(null, inputImplementation);
			createMouse.invoke(null, inputImplementation);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException e) {
			throw new RuntimeException(e);
		}

		// The swap interval applies to the current context, so this must come after
		// glfwMakeContextCurrent.
		setVsync(this.mc.gameSettings.enableVsync.value);
	}

	@Override
	public void setCursorShape(CursorShape shape) {
		// Shapes without a GLFW cursor return early, leaving both the cursor and currentCursor
		// unchanged.
		int shapeVal;

		switch (shape) {
			case ARROW -> shapeVal = GLFW.GLFW_ARROW_CURSOR;
			case CROSSHAIR -> shapeVal = GLFW.GLFW_CROSSHAIR_CURSOR;
			case HAND -> shapeVal = GLFW.GLFW_HAND_CURSOR;
			case HORIZONTAL_RESIZE -> shapeVal = GLFW.GLFW_HRESIZE_CURSOR;
			case I_BEAM -> shapeVal = GLFW.GLFW_IBEAM_CURSOR;
			case VERTICAL_RESIZE -> shapeVal = GLFW.GLFW_VRESIZE_CURSOR;
			default -> {
				return;
			}
		}

		// Check if we've previously set this cursor
		// We do this to prevent creating more cursor objects than needed
		if (this.cursors.containsKey(shape)) {
			GLFW.glfwSetCursor(this.window, this.cursors.get(shape));
		} else {
			long cursor = GLFW.glfwCreateStandardCursor(shapeVal);
			this.cursors.put(shape, cursor);
			GLFW.glfwSetCursor(window, cursor);
		}

		// Only reached after a cursor was actually applied, so getCursorShape reports what is
		// shown.
		this.currentCursor = shape;
	}

	@Override
	public void setWindowSize(int width, int height) {
		GLFW.glfwSetWindowSize(this.window, width, height);
	}

	@Override
	public CursorShape getCursorShape() {
		return this.currentCursor;
	}

	@Override
	public void toggleFullscreen() {
		// Flips the setting and applies it immediately.
		this.mc.gameSettings.fullscreen.value = !this.mc.gameSettings.fullscreen.value;
		this.updateWindowState();
	}

	@Override
	public void updateWindowState() {
		// Geometry is saved only while windowed, so leaving fullscreen restores the earlier window
		// instead of the monitor's size.
		if (!isFullscreen) {
			int[] x = new int[1];
			int[] y = new int[1];

			GLFW.glfwGetWindowPos(this.window, x, y);

			int[] w = new int[1];
			int[] h = new int[1];

			GLFW.glfwGetWindowSize(this.window, w, h);

			this.windowPosX = x[0];
			this.windowPosY = y[0];
			this.windowWidth = w[0];
			this.windowHeight = h[0];
		}

		boolean fullscreen = this.mc.gameSettings.fullscreen.value;
		boolean borderless = this.mc.gameSettings.borderlessFullscreen.value;

		// Hidden during the switch and shown again at the end.
		GLFW.glfwHideWindow(window);

		if (fullscreen && !borderless) {
			LOGGER.info("Setting window to FULLSCREEN...");

			// The monitor is chosen by the centre of the saved window: a window at (100,100) that
			// is 800x600 gives (500,400).
			int x = this.windowPosX + this.windowWidth / 2;
			int y = this.windowPosY + this.windowHeight / 2;

			MonitorInfo monitor = getMonitorAt(x, y);

			// Exclusive fullscreen takes over the monitor at its current video mode and refresh
			// rate.
			GLFW.glfwSetWindowMonitor(window, monitor.handle, monitor.posX, monitor.posY, monitor.widthScreenCoords, monitor.heightScreenCoords, monitor.refreshRate);

			this.isFullscreen = true;
		} else {
			// Set to windowed mode first, in order to reseat the window
			GLFW.glfwSetWindowMonitor(window, 0, this.windowPosX, this.windowPosY, this.windowWidth, this.windowHeight, 0);

			// Borderless mode stays a normal window, undecorated and covering the chosen monitor's
			// area.
			if (fullscreen && borderless) {
				LOGGER.info("Setting window to BORDERLESS FULLSCREEN...");

				int x = this.windowPosX + this.windowWidth / 2;
				int y = this.windowPosY + this.windowHeight / 2;

				MonitorInfo monitor = getMonitorAt(x, y);

				GLFW.glfwSetWindowAttrib(window, GLFW.GLFW_DECORATED, GLFW.GLFW_FALSE);

				GLFW.glfwSetWindowPos(window, monitor.posX, monitor.posY);
				GLFW.glfwSetWindowSize(window, monitor.widthScreenCoords, monitor.heightScreenCoords);

				this.isFullscreen = true;
			} else {
				LOGGER.info("Setting window to WINDOWED...");

				// Returning to windowed mode restores the decorations that borderless mode
				// removed.
				GLFW.glfwSetWindowAttrib(window, GLFW.GLFW_DECORATED, GLFW.GLFW_TRUE);

				this.isFullscreen = false;
			}
		}

		GLFW.glfwShowWindow(window);
	}

	// Returns the monitor containing the given point, or the primary monitor if none does
	public MonitorInfo getMonitorAt(int x, int y) {
		PointerBuffer monitorPointers = GLFW.glfwGetMonitors();

		// Looping from position to limit covers every monitor GLFW reports.
		for (int i = monitorPointers.position(); i < monitorPointers.limit(); i++) {
			long monitor = monitorPointers.get(i);

			MonitorInfo info = new MonitorInfo(monitor);

			// The right and bottom edges are excluded, so x = 1920 lies outside a monitor at 0
			// that is 1920 wide and belongs to the next one.
			if (x >= info.posX && y >= info.posY && x < info.posX + info.widthScreenCoords && y < info.posY + info.heightScreenCoords) {
				return info;
			}
		}

		// A point outside every monitor falls back to the primary monitor.
		return new MonitorInfo(GLFW.glfwGetPrimaryMonitor());
	}

	@Override
	public void displayCrashReport(UnexpectedThrowable unexpectedThrowable, int cause) {
		// The report opens in its own 1280x720 Swing frame, centred on screen; closing the frame
		// disposes only that frame.
		JFrame frame = new JFrame();
		Panel panel = new PanelCrashReport(mc, unexpectedThrowable, cause);
		panel.setPreferredSize(new Dimension(1280, 720));
		frame.add(panel);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}

	@Override
	public int getFrequency() {
		// A monitor is returned only in exclusive fullscreen; windowed and borderless give 0 and
		// fall through.
		long monitor = GLFW.glfwGetWindowMonitor(this.window);

		if (monitor != 0) {
			GLFWVidMode vidMode = GLFW.glfwGetVideoMode(monitor);

			if (vidMode != null) {
				return vidMode.refreshRate();
			}
		}

		// Window is windowed, so we can't rely on glfwGetWindowMonitor
		// Use the monitor containing the center of the window instead.
		int x = this.windowPosX + this.windowWidth / 2;
		int y = this.windowPosY + this.windowHeight / 2;

		// This uses the saved windowed geometry, which is still zero before updateWindowState
		// first runs, so the point is then (0,0).
		MonitorInfo info = getMonitorAt(x, y);

		return info.refreshRate;
	}

	@Override
	public void update() {
		// Events are polled first so the callbacks refresh focus before the keyboard is polled,
		// and only a focused window reads the keyboard.
		GLFW.glfwPollEvents();
		if (this.isFocused()) {
			Keyboard.poll();
		}
		Mouse.poll();
		GLFW.glfwSwapBuffers(window);
	}

	@Override
	public boolean shouldClose() {
		return GLFW.glfwWindowShouldClose(window);
	}

	@Override
	public int getWidthScreenCoords() {
		return widthScreenCoords;
	}

	@Override
	public int getHeightScreenCoords() {
		return heightScreenCoords;
	}

	@Override
	public int getWidthPixels() {
		return widthPixels;
	}

	@Override
	public int getHeightPixels() {
		return heightPixels;
	}

	@Override
	public boolean isFocused() {
		return this.hasFocus;
	}

	@Override
	public boolean wasResized() {
		// Read and clear: several resize events since the last call are reported as a single true.
		if (this.wasResized) {
			this.wasResized = false;
			return true;
		}

		return false;
	}

	@Override
	public void setVsync(boolean vsync) {
		if (vsync) {
			// An interval of 1 waits for one vertical blank per swap; 0 swaps at once.
			GLFW.glfwSwapInterval(1);
		} else {
			GLFW.glfwSwapInterval(0);
		}
	}

	@Override
	public long getHandle() {
		return this.window;
	}

	/**
	 * Holds a monitor's values as they were at construction; it is not updated later.
	 */
	public static class MonitorInfo {
		public final long handle;
		public final int posX;
		public final int posY;
		public final int widthScreenCoords;
		public final int heightScreenCoords;

		public final int refreshRate;

		public MonitorInfo(long monitor) {
			this.handle = monitor;

			GLFWVidMode vidmode = GLFW.glfwGetVideoMode(monitor);

			int[] x = new int[1];
			int[] y = new int[1];

			GLFW.glfwGetMonitorPos(monitor, x, y);

			this.posX = x[0];
			this.posY = y[0];
			this.widthScreenCoords = vidmode.width();
			this.heightScreenCoords = vidmode.height();
			this.refreshRate = vidmode.refreshRate();
		}
	}

	/**
	 * Scratch buffer shared by all getImageBuffer calls; it grows and stays at the larger size.
	 */
	private static ByteBuffer buffer = BufferUtils.createByteBuffer(1024 * 1024); // 1 MB

	@Nullable
	public static ByteBuffer getImageBuffer(String resource) {
		try (InputStream stream = GameWindowGLFW.class.getResourceAsStream(resource)) {
			if (stream != null) {
				// clear resets position and limit so the new file overwrites the previous one.
				buffer.clear();

				int value;
				while ((value = stream.read()) != -1) {
					// When full, the bytes are copied into a buffer of twice the capacity, for
					// example from 1 MiB to 2 MiB.
					if (buffer.remaining() < 1) {
						ByteBuffer newBuf = BufferUtils.createByteBuffer(buffer.capacity() * 2);
						newBuf.put(buffer.flip());
						buffer = newBuf;
					}

					buffer.put((byte) value);
				}

				IntBuffer x = BufferUtils.createIntBuffer(1);
				IntBuffer y = BufferUtils.createIntBuffer(1);
				IntBuffer comp = BufferUtils.createIntBuffer(1);
				// flip limits the data to the bytes read, and 4 asks for RGBA; a failed decode
				// throws with stb's failure reason, which the catch logs before returning null.
				return Objects.requireNonNull(STBImage.stbi_load_from_memory(buffer.flip(), x, y, comp, 4), STBImage::stbi_failure_reason);
			} else {
				// A missing resource returns null, which makes init skip all icons.
				LOGGER.error("No icon could be found at '{}'!", resource);
				return null;
			}
		} catch (Exception e) {
			LOGGER.error("Couldn't open icon image...", e);
			return null;
		}
	}
}
