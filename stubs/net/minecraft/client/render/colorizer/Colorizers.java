// Stand-in for the host's colour maps: the fog map, an image in the game folder indexed by climate.
package net.minecraft.client.render.colorizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public class Colorizers {
	public static final Colorizer fog = new Colorizer();

	public static class Colorizer {
		private BufferedImage map;

		/** Reads the map image; with no readable image the colorizer stays off. */
		public void load(File file) {
			try {
				map = file.isFile() ? ImageIO.read(file) : null;
			} catch (IOException e) {
				map = null;
			}
		}

		public boolean isEnabled() {
			return map != null;
		}

		/** Temperature picks the column (hot on the left), temperature times humidity the row. */
		public int getColor(World world, int x, int y, int z) {
			double t = MathHelper.clamp((float) world.getBlockTemperature(x, z), 0F, 1F);
			double h = MathHelper.clamp((float) world.getBlockHumidity(x, z), 0F, 1F) * t;
			return map.getRGB((int) ((1 - t) * (map.getWidth() - 1)), (int) ((1 - h) * (map.getHeight() - 1))) & 0xFFFFFF;
		}
	}
}
