// Stand-in for the host game's server ping: times a TCP connect to the server's address.
package net.minecraft.client.net.thread;

import java.net.InetSocketAddress;
import java.net.Socket;

import net.minecraft.client.gui.ScreenSelectServer;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.ServerData;

public class ThreadPingServer extends Thread {
	private static final int TIMEOUT_MS = 3000;
	private final ScreenSelectServer screen;
	private final ServerData server;
	/** Set when the server answered: carries the result to the server entry on the game thread. */
	private volatile Runnable netHandler;
	private volatile boolean done;

	public ThreadPingServer(ScreenSelectServer screen, ServerData server) {
		super("Server pinger");
		setDaemon(true);
		this.screen = screen;
		this.server = server;
	}

	@Override
	public void run() {
		try (Socket socket = new Socket()) {
			ServerAddress address = server.getServerAddress();
			long start = System.nanoTime();
			socket.connect(new InetSocketAddress(address.getIP(), address.getPort()), TIMEOUT_MS);
			long latency = (System.nanoTime() - start) / 1_000_000L;
			netHandler = () -> {
				server.isUp = true;
				server.latency = latency;
				screen.handleIncomingServerInfo(server);
			};
		} catch (Exception e) {
			// Refused, timed out or unresolved: the handler stays null, so the screen marks it down.
		}
		done = true;
	}

	public boolean isDone() {
		return done;
	}

	public Runnable getNetHandler() {
		return netHandler;
	}

	public void tickNetClientHandler() {
		if (netHandler != null) netHandler.run();
	}
}
