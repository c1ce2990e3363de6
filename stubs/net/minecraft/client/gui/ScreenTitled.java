// Stand-in for the host's simple titled screens: a title and a Done button back to the parent (Esc also goes back).
package net.minecraft.client.gui;

public class ScreenTitled extends Screen {
	private final String title;

	public ScreenTitled(Screen parent, String title) {
		super(parent);
		this.title = title;
	}

	@Override
	public void init() {
		this.add(new ButtonElement(0, this.width / 2 - 100, this.height / 4 + 120, "Done"));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		this.mc.displayScreen(this.parentScreen);
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		this.renderBackground();
		this.drawStringCenteredShadow(this.fontRenderer, this.title, this.width / 2, 40, 0xFFFFFF);
		super.render(mx, my, partialTick);
	}
}
