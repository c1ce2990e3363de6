// Stand-in for the host game's global constants and its game-folder accessor.
package net.minecraft.core;

import java.io.File;

public class Global {
	public static final String VERSION = "7.3";
	public static Accessor accessor;

	public interface Accessor {
		File getMinecraftDir();
	}
}
