// Stand-in for the host game's popup: a box over its parent screen with labels, text fields and buttons, closed with a status code.
package net.minecraft.client.gui.popup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.TextFieldElement;
import net.minecraft.core.lang.I18n;

import org.lwjgl.input.Keyboard;

public class PopupScreen extends Screen {
	final List<Entry> entries = new ArrayList<>();
	private final int boxWidth;
	private int boxTop;
	private int boxBottom;
	Integer escStatus;
	Integer enterStatus;
	Integer clickOutStatus;
	OnCloseListener listener;

	PopupScreen(Screen parent, int boxWidth) {
		super(parent);
		this.boxWidth = boxWidth;
	}

	@Override
	public void init() {
		int total = 0;
		for (Entry e : entries) total += e.height() + 4;
		boxTop = (height - total) / 2;
		boxBottom = boxTop + total;
		int left = width / 2 - boxWidth / 2 + 8;
		int inner = boxWidth - 16;
		int y = boxTop + 4;
		for (Entry e : entries) {
			e.y = y;
			if (e.kind == Entry.FIELD) {
				String text = e.field == null ? e.text : e.field.text;
				e.field = new TextFieldElement(fontRenderer, left, y, inner, 20, text);
			} else if (e.kind == Entry.TOGGLE) {
				e.buttons = new ButtonElement[]{add(new ButtonElement(0, left, y, inner, 20, toggleLabel(e)))};
			} else if (e.kind == Entry.GROUP) {
				int n = e.keys.length;
				int w = (inner - 4 * (n - 1)) / n;
				e.buttons = new ButtonElement[n];
				for (int i = 0; i < n; i++) {
					e.buttons[i] = add(new ButtonElement(0, left + i * (w + 4), y, w, 20, I18n.getInstance().translateKey(e.keys[i])));
				}
			}
			y += e.height() + 4;
		}
		for (Entry e : entries) {
			if (e.field != null) {
				e.field.focused = true;
				break;
			}
		}
	}

	private static String toggleLabel(Entry e) {
		// Each state's label key names the whole label, e.g. "Show Address: ON".
		return I18n.getInstance().translateKey(e.keys[e.state]);
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		for (Entry e : entries) {
			for (int i = 0; e.buttons != null && i < e.buttons.length; i++) {
				if (e.buttons[i] != button) continue;
				if (e.kind == Entry.GROUP) {
					close(e.codes[i]);
				} else {
					e.state = (e.state + 1) % e.keys.length;
					button.displayString = toggleLabel(e);
				}
				return;
			}
		}
	}

	@Override
	public void keyPressed(char c, int key, int mx, int my) {
		if (key == Keyboard.KEY_ESCAPE) {
			if (escStatus != null) close(escStatus);
		} else if (key == Keyboard.KEY_RETURN) {
			if (enterStatus != null) close(enterStatus);
		} else {
			for (Entry e : entries) if (e.field != null) e.field.keyPressed(c, key);
		}
	}

	@Override
	public void mouseClicked(int mx, int my, int button) {
		if (clickOutStatus != null && (mx < width / 2 - boxWidth / 2 || mx >= width / 2 + boxWidth / 2 || my < boxTop || my >= boxBottom)) {
			close(clickOutStatus);
			return;
		}
		for (Entry e : entries) if (e.field != null) e.field.mouseClicked(mx, my);
		super.mouseClicked(mx, my, button);
	}

	@Override
	public void tick() {
		for (Entry e : entries) if (e.field != null) e.field.tick();
	}

	/** Hands the status and the values by id to the listener, then shows the parent unless the listener moved on. */
	public void close(int status) {
		Map<String, Object> values = new HashMap<>();
		for (Entry e : entries) {
			if (e.kind == Entry.FIELD) values.put(e.id, e.field.text);
			if (e.kind == Entry.TOGGLE) values.put(e.id, e.state);
		}
		if (listener != null) listener.onClose(status, new Results(values));
		if (mc.currentScreen == this) mc.displayScreen(parentScreen);
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		// The parent is drawn with the mouse away so that it reacts to nothing.
		if (parentScreen != null) parentScreen.render(-1, -1, partialTick);
		drawRect(0, 0, width, height, 0x80000000);
		drawRect(width / 2 - boxWidth / 2, boxTop, width / 2 + boxWidth / 2, boxBottom, 0xE0101010);
		for (Entry e : entries) {
			if (e.kind == Entry.LABEL) drawStringCenteredShadow(fontRenderer, e.text, width / 2, e.y + 1, 0xFFFFFF);
			if (e.field != null) e.field.draw();
		}
		super.render(mx, my, partialTick);
	}

	public interface OnCloseListener {
		void onClose(int status, Results results);
	}

	public static class Results {
		private final Map<String, Object> values;

		Results(Map<String, Object> values) {
			this.values = values;
		}

		/** The text of a text field (String) or the state of a two-state button (Integer). */
		@SuppressWarnings("unchecked")
		public <T> T get(String id) {
			return (T) values.get(id);
		}
	}

	static class Entry {
		static final int LABEL = 0, FIELD = 1, TOGGLE = 2, GROUP = 3;
		final int kind;
		final String id;
		/** Label text or a field's first text. */
		final String text;
		final String[] keys;
		final int[] codes;
		int state;
		int y;
		TextFieldElement field;
		ButtonElement[] buttons;

		Entry(int kind, String id, String text, String[] keys, int[] codes, int state) {
			this.kind = kind;
			this.id = id;
			this.text = text;
			this.keys = keys;
			this.codes = codes;
			this.state = state;
		}

		int height() {
			return kind == LABEL ? 10 : 20;
		}
	}
}
