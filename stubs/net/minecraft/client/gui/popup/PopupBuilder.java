// Stand-in for the host game's popup builder: each call adds a row or a closing rule to the popup it builds.
package net.minecraft.client.gui.popup;

import net.minecraft.client.gui.Screen;
import net.minecraft.core.lang.I18n;

public class PopupBuilder {
	private final PopupScreen popup;

	public PopupBuilder(Screen parent, int width) {
		popup = new PopupScreen(parent, width);
	}

	public PopupBuilder closeOnEsc(int status) {
		popup.escStatus = status;
		return this;
	}

	public PopupBuilder closeOnEnter(int status) {
		popup.enterStatus = status;
		return this;
	}

	public PopupBuilder closeOnClickOut(int status) {
		popup.clickOutStatus = status;
		return this;
	}

	public PopupBuilder withLabel(String key) {
		return withLabelLiteral(I18n.getInstance().translateKey(key));
	}

	public PopupBuilder withLabelLiteral(String text) {
		return add(new PopupScreen.Entry(PopupScreen.Entry.LABEL, null, text, null, null, 0));
	}

	public PopupBuilder withTextField(String id, String text) {
		return add(new PopupScreen.Entry(PopupScreen.Entry.FIELD, id, text, null, null, 0));
	}

	/** A button that steps through the states whose label keys are given; the result is the state index. */
	public PopupBuilder withButton(String id, String key, int state, String... stateKeys) {
		return add(new PopupScreen.Entry(PopupScreen.Entry.TOGGLE, id, null, stateKeys, null, state));
	}

	/** Buttons side by side; each closes the popup with its status code. */
	public PopupBuilder withButtonGroup(String id, String[] keys, int[] statusCodes) {
		return add(new PopupScreen.Entry(PopupScreen.Entry.GROUP, id, null, keys, statusCodes, 0));
	}

	public PopupBuilder withOnCloseListener(PopupScreen.OnCloseListener listener) {
		popup.listener = listener;
		return this;
	}

	public PopupScreen build() {
		return popup;
	}

	private PopupBuilder add(PopupScreen.Entry entry) {
		popup.entries.add(entry);
		return this;
	}
}
