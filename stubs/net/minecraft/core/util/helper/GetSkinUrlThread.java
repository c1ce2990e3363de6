// Stand-in for the skin lookup thread; there is no skin server here, so it looks nothing up.
package net.minecraft.core.util.helper;

import net.minecraft.core.entity.player.Player;

public class GetSkinUrlThread {
	public GetSkinUrlThread(Player player) {
	}
}
