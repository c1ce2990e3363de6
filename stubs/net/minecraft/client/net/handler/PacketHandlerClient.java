// Stand-in for the host game's client connection: packets go out as text lines, "player NAME SCORE" lines come in.
package net.minecraft.client.net.handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.net.packet.Packet;

public class PacketHandlerClient {
	/** Player name to score, as the server last sent them. */
	public final HashMap<String, String> playerList = new HashMap<>();
	private final Queue<String[]> received = new ConcurrentLinkedQueue<>();
	private final InputStream in;
	private final PrintWriter out;

	public PacketHandlerClient(InputStream in, OutputStream out) {
		this.in = in;
		this.out = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), true);
		Thread reader = new Thread(this::readLines, "Client packet reader");
		reader.setDaemon(true);
		reader.start();
	}

	private void readLines() {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null; ) {
				String[] words = line.trim().split("\\s+");
				if (words.length == 3 && words[0].equals("player")) received.add(words);
			}
		} catch (IOException e) {
			// The connection closed.
		}
	}

	/** Applies the lines read so far; called on the game thread, which also draws playerList. */
	public void processReadPackets() {
		for (String[] words; (words = received.poll()) != null; ) {
			playerList.put(words[1], words[2]);
		}
	}

	public void addToSendQueue(Packet packet) {
		out.println(packet);
	}

	public void close() {
		out.close();
		try {
			in.close();
		} catch (IOException e) {
			// Already closed.
		}
	}
}
