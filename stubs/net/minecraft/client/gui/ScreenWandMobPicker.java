// Stand-in for the monster wand's picker: shows the wand's mob and closes with Done or Esc.
package net.minecraft.client.gui;

import net.minecraft.core.item.ItemStack;

public class ScreenWandMobPicker extends ScreenTitled {
	public ScreenWandMobPicker(String mobId, ItemStack stack) {
		super(null, "Monster wand: " + mobId);
	}
}
