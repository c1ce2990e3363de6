// Stand-in for the host's asset pack: the one built-in pack the sounds come from.
package net.minecraft.client.render.texturepack;

public class TexturePack {
	@Override
	public String toString() {
		return "default";
	}
}
