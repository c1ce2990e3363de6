// Stand-in for the host game's login session.
package net.minecraft.core.player;

public class Session {
	public final String username, uuid;

	public Session(String username, String uuid) {
		this.username = username;
		this.uuid = uuid;
	}
}
