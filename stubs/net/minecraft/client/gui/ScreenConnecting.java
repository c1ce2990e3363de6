// Stand-in for the host game's connecting screen: opens the TCP connection on a thread, then enters a client-side world.
package net.minecraft.client.gui;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.client.player.controller.PlayerControllerMP;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;

import org.lwjgl.input.Keyboard;

public class ScreenConnecting extends Screen {
	private final String host;
	private final int port;
	private volatile PacketHandlerClient netHandler;
	private volatile String error;
	private boolean cancelled;

	public ScreenConnecting(Minecraft mc, String host, int port) {
		this.mc = mc;
		this.host = host;
		this.port = port;
		Thread thread = new Thread(this::connect, "Server connector");
		thread.setDaemon(true);
		thread.start();
	}

	private void connect() {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, port), 5000);
			PacketHandlerClient handler = new PacketHandlerClient(socket.getInputStream(), socket.getOutputStream());
			synchronized (this) {
				if (cancelled) handler.close();
				else netHandler = handler;
			}
		} catch (IOException | IllegalArgumentException e) {
			error = e.getMessage() == null ? e.toString() : e.getMessage();
		}
	}

	@Override
	public void init() {
		add(new ButtonElement(0, width / 2 - 100, height / 4 + 120, I18n.getInstance().translateKey("gui.select_server.button.cancel")));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		synchronized (this) {
			cancelled = true;
			if (netHandler != null) netHandler.close();
		}
		mc.displayScreen(null);
	}

	@Override
	public void keyPressed(char c, int key, int mx, int my) {
		// Esc cancels too, so a connection made after it is closed rather than left open.
		if (key == Keyboard.KEY_ESCAPE) buttonClicked(null);
	}

	@Override
	public void tick() {
		// Entering the world closes this screen, so this runs once.
		if (netHandler != null) {
			mc.netHandler = netHandler;
			// This stub enters the world as soon as the socket opens, with no login exchange,
			// whereas the game waits for the server's login reply before it builds the client
			// world.
			mc.startWorld(World.createClientWorld(), new PlayerControllerMP(mc, netHandler));
			mc.thePlayer.moveToSpawn();
		}
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		renderBackground();
		String text = error == null ? "Connecting to " + host + ":" + port + "..." : "Could not connect: " + error;
		drawStringCenteredShadow(fontRenderer, text, width / 2, height / 2 - 20, error == null ? 0xFFFFFF : 0xFF5555);
		super.render(mx, my, partialTick);
	}
}
