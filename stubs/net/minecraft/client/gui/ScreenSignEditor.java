// Stand-in for the sign editor: a titled screen that closes with Done or Esc.
package net.minecraft.client.gui;

import net.minecraft.core.block.entity.TileEntitySign;

public class ScreenSignEditor extends ScreenTitled {
	public ScreenSignEditor(TileEntitySign sign) {
		super(null, "Edit sign message");
	}
}
