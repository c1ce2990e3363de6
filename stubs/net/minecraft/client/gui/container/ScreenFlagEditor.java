// Stand-in for the flag editor: a titled screen that closes with Done or Esc.
package net.minecraft.client.gui.container;

import net.minecraft.client.gui.ScreenTitled;
import net.minecraft.core.block.entity.TileEntityFlag;
import net.minecraft.core.entity.player.Player;

public class ScreenFlagEditor extends ScreenTitled {
	public ScreenFlagEditor(Player player, TileEntityFlag flag) {
		super(null, "Edit flag");
	}
}
