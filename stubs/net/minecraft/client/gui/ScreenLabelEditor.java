// Stand-in for the label editor: a titled screen that closes with Done or Esc.
package net.minecraft.client.gui;

import net.minecraft.core.item.ItemStack;

public class ScreenLabelEditor extends ScreenTitled {
	public ScreenLabelEditor(ItemStack stack, int slot) {
		super(null, "Edit label");
	}
}
