// Stand-in for the host game's saved server entry and its last ping result.
package net.minecraft.core.net;

public class ServerData {
	/** This client's protocol; a server reports another only when it tells so. */
	public static final int PROTOCOL_VERSION = 65312;
	public String nickname;
	public String address;
	public boolean showIp;
	public boolean isUp;
	public long latency;
	public String motd = "";
	public String version = "";
	public int protocolVersion = PROTOCOL_VERSION;
	public int currentPlayers;
	public int maxPlayers;

	public ServerData(String nickname, String address, boolean showIp) {
		this.nickname = nickname;
		this.address = address;
		this.showIp = showIp;
	}

	public ServerAddress getServerAddress() {
		return ServerAddress.parse(address);
	}
}
