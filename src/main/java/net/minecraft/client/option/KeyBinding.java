package net.minecraft.client.option;

import net.minecraft.client.input.InputDevice;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * A control bound to a key or mouse button, saved in options.txt as "device:code", or "none" when
 * unbound. Each binding registers itself in GameSettings.keys.
 */
public class KeyBinding {
	private final String id;
	/** Null while unbound. */
	private InputDevice device;
	private int keyCode;

	public KeyBinding(String id) {
		this.id = id;
		GameSettings.keys.add(this);
	}

	public KeyBinding setDefault(InputDevice device, int keyCode) {
		this.device = device;
		this.keyCode = keyCode;
		return this;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * The keyboard key this is bound to, or -1 when it is not bound to the keyboard.
	 */
	public int keyCode() {
		return this.device == InputDevice.keyboard ? this.keyCode : -1;
	}

	public boolean isPressed() {
		if (this.device == InputDevice.keyboard) return Keyboard.isKeyDown(this.keyCode);
		return this.device == InputDevice.mouse && Mouse.isButtonDown(this.keyCode);
	}

	public String toOptionsString() {
		return this.device == null ? "none" : this.device.name() + ":" + this.keyCode;
	}

	public void fromOptionsString(String string) {
		if (string.equals("none")) {
			this.device = null;
			return;
		}
		String[] parts = string.split(":");
		this.keyCode = Integer.parseInt(parts[1]);
		this.device = InputDevice.valueOf(parts[0]);
	}
}
