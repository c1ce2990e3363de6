// Stand-in for the host game's server address: host and port from "host[:port]".
package net.minecraft.core.net;

public class ServerAddress {
	public static final int DEFAULT_PORT = 25565;
	private final String ip;
	private final int port;

	public ServerAddress(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	public static ServerAddress parse(String address) {
		address = address.trim();
		int colon = address.lastIndexOf(':');
		if (colon < 0) return new ServerAddress(address, DEFAULT_PORT);
		try {
			return new ServerAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
		} catch (NumberFormatException e) {
			return new ServerAddress(address.substring(0, colon), DEFAULT_PORT);
		}
	}

	public String getIP() {
		return ip;
	}

	public int getPort() {
		return port;
	}
}
