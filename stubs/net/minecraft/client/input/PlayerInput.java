// Stand-in for the client's movement input: the key bindings held down while no screen is open, read each tick; sneaking slows to 0.3.
package net.minecraft.client.input;

import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.KeyBinding;

public class PlayerInput {
	public float moveForward, moveStrafe;
	public boolean jump, sneak;
	private final GameSettings settings;

	public PlayerInput(GameSettings settings) {
		this.settings = settings;
	}

	public void tick(PlayerLocal player) {
		this.moveForward = this.held(this.settings.keyForward) - this.held(this.settings.keyBack);
		this.moveStrafe = this.held(this.settings.keyLeft) - this.held(this.settings.keyRight);
		this.jump = this.held(this.settings.keyJump) > 0.0F;
		this.sneak = this.held(this.settings.keySneak) > 0.0F;
		if (this.sneak) {
			this.moveForward *= 0.3F;
			this.moveStrafe *= 0.3F;
		}
	}

	private float held(KeyBinding key) {
		return this.settings.mc.currentScreen == null && key.isPressed() ? 1.0F : 0.0F;
	}
}
