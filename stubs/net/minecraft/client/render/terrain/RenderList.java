// Stand-in for the host's per-section draw list: how many blocks it holds and how many were drawn.
package net.minecraft.client.render.terrain;

public class RenderList {
	int entries;
	int visibleEntries;

	public int size() {
		return entries;
	}

	public int visibleEntryCount() {
		return visibleEntries;
	}
}
