// Stand-in for the host's input device kinds a key binding can be bound to.
package net.minecraft.client.input;

public enum InputDevice {
	keyboard, mouse
}
