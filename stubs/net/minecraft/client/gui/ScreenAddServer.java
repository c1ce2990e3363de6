// Stand-in for the host game's add-server screen: a name and an address; Done adds the server and saves the list.
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.SavedServerList;
import net.minecraft.core.net.ServerData;

import org.lwjgl.input.Keyboard;

public class ScreenAddServer extends Screen {
	private final SavedServerList serverList;
	private TextFieldElement nameField;
	private TextFieldElement addressField;
	private ButtonElement buttonDone;

	public ScreenAddServer(Screen parent, SavedServerList serverList) {
		super(parent);
		this.serverList = serverList;
	}

	@Override
	public void init() {
		I18n i18n = I18n.getInstance();
		nameField = new TextFieldElement(fontRenderer, width / 2 - 100, height / 4 + 16, 200, 20, nameField == null ? "Server" : nameField.text);
		addressField = new TextFieldElement(fontRenderer, width / 2 - 100, height / 4 + 56, 200, 20, addressField == null ? "" : addressField.text);
		nameField.focused = true;
		buttonDone = add(new ButtonElement(0, width / 2 - 100, height / 4 + 96, 98, 20, i18n.translateKey("gui.select_server.button.done")));
		add(new ButtonElement(1, width / 2 + 2, height / 4 + 96, 98, 20, i18n.translateKey("gui.select_server.button.cancel")));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		if (!button.enabled) return;
		if (button == buttonDone) {
			serverList.servers.add(new ServerData(nameField.text, addressField.text.trim(), true));
			serverList.writeToFile();
		}
		mc.displayScreen(parentScreen);
	}

	@Override
	public void keyPressed(char c, int key, int mx, int my) {
		if (key == Keyboard.KEY_TAB) {
			nameField.focused = !nameField.focused;
			addressField.focused = !nameField.focused;
		} else if (key == Keyboard.KEY_RETURN) {
			buttonClicked(buttonDone);
		} else if (key == Keyboard.KEY_ESCAPE) {
			mc.displayScreen(parentScreen);
		} else {
			nameField.keyPressed(c, key);
			addressField.keyPressed(c, key);
		}
	}

	@Override
	public void mouseClicked(int mx, int my, int button) {
		nameField.mouseClicked(mx, my);
		addressField.mouseClicked(mx, my);
		super.mouseClicked(mx, my, button);
	}

	@Override
	public void tick() {
		nameField.tick();
		addressField.tick();
		buttonDone.enabled = !addressField.text.trim().isEmpty();
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		I18n i18n = I18n.getInstance();
		renderBackground();
		drawStringCenteredShadow(fontRenderer, i18n.translateKey("gui.select_server.button.add_server"), width / 2, height / 4 - 20, 0xFFFFFF);
		drawStringShadow(fontRenderer, i18n.translateKey("gui.select_server.label.edit.2"), width / 2 - 100, height / 4 + 4, 0xA0A0A0);
		drawStringShadow(fontRenderer, i18n.translateKey("gui.select_server.label.edit.3"), width / 2 - 100, height / 4 + 44, 0xA0A0A0);
		nameField.draw();
		addressField.draw();
		super.render(mx, my, partialTick);
	}
}
