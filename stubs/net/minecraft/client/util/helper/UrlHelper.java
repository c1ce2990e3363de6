// Stand-in for the host's link opener: the system browser through java.awt.Desktop, else xdg-open, else the log.
package net.minecraft.client.util.helper;

import java.awt.Desktop;
import java.net.URI;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class UrlHelper {
	private static final Logger LOGGER = LogUtils.getLogger();

	public static void openURL(String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				return;
			}
		} catch (Exception e) {
			LOGGER.warn("Desktop could not open {}", url, e);
		}
		try {
			new ProcessBuilder("xdg-open", url).inheritIO().start();
		} catch (Exception e) {
			LOGGER.info("No browser to open; the address is {}", url);
		}
	}
}
