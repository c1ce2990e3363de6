// Stand-in for the mob spawner's picker: shows the spawner's mob and closes with Done or Esc.
package net.minecraft.client.gui;

public class ScreenMobPicker extends Screen {
	private final String mobId;

	public ScreenMobPicker(String mobId, int x, int y, int z) {
		this.mobId = mobId;
	}

	@Override
	public void init() {
		this.add(new ButtonElement(0, this.width / 2 - 100, this.height / 4 + 120, "Done"));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		this.mc.displayScreen(null);
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		this.renderBackground();
		this.drawStringCenteredShadow(this.fontRenderer, "Mob spawner: " + this.mobId, this.width / 2, 40, 0xFFFFFF);
		super.render(mx, my, partialTick);
	}
}
