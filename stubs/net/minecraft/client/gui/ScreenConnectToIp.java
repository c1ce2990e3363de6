// Stand-in for the host game's direct-connect screen: an address field; Connect opens the connecting screen.
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.ServerAddress;

import org.lwjgl.input.Keyboard;

public class ScreenConnectToIp extends Screen {
	private TextFieldElement addressField;
	private ButtonElement buttonConnect;

	public ScreenConnectToIp(Screen parent) {
		super(parent);
	}

	@Override
	public void init() {
		I18n i18n = I18n.getInstance();
		addressField = new TextFieldElement(fontRenderer, width / 2 - 100, height / 4 + 36, 200, 20, addressField == null ? "" : addressField.text);
		addressField.focused = true;
		buttonConnect = add(new ButtonElement(0, width / 2 - 100, height / 4 + 96, 98, 20, i18n.translateKey("gui.select_server.button.join_server")));
		add(new ButtonElement(1, width / 2 + 2, height / 4 + 96, 98, 20, i18n.translateKey("gui.select_server.button.cancel")));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		if (!button.enabled) return;
		if (button == buttonConnect) {
			ServerAddress address = ServerAddress.parse(addressField.text);
			mc.displayScreen(new ScreenConnecting(mc, address.getIP(), address.getPort()));
		} else {
			mc.displayScreen(parentScreen);
		}
	}

	@Override
	public void keyPressed(char c, int key, int mx, int my) {
		if (key == Keyboard.KEY_RETURN) {
			buttonClicked(buttonConnect);
		} else if (key == Keyboard.KEY_ESCAPE) {
			mc.displayScreen(parentScreen);
		} else {
			addressField.keyPressed(c, key);
		}
	}

	@Override
	public void mouseClicked(int mx, int my, int button) {
		addressField.mouseClicked(mx, my);
		super.mouseClicked(mx, my, button);
	}

	@Override
	public void tick() {
		addressField.tick();
		buttonConnect.enabled = !addressField.text.trim().isEmpty();
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		I18n i18n = I18n.getInstance();
		renderBackground();
		drawStringCenteredShadow(fontRenderer, i18n.translateKey("gui.select_server.button.direct_connect"), width / 2, height / 4 - 20, 0xFFFFFF);
		drawStringShadow(fontRenderer, i18n.translateKey("gui.select_server.label.edit.3"), width / 2 - 100, height / 4 + 24, 0xA0A0A0);
		addressField.draw();
		super.render(mx, my, partialTick);
	}
}
