// Stand-in for the mob spawner's picker: shows the spawner's mob and closes with Done or Esc.
package net.minecraft.client.gui;

public class ScreenMobPicker extends ScreenTitled {
	public ScreenMobPicker(String mobId, int x, int y, int z) {
		super(null, "Mob spawner: " + mobId);
	}
}
