// Stand-in for the rich presence thread; there is no chat service to report to here, so it runs and ends.
package net.minecraft.client.discord;

import net.minecraft.client.Minecraft;

public class RichPresenceHandlerThread extends Thread {
	public RichPresenceHandlerThread(Minecraft mc) {
		super("Rich presence");
		this.setDaemon(true);
	}
}
