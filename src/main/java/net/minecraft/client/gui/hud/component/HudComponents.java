package net.minecraft.client.gui.hud.component;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The HUD's movable components and their layout, kept in options.txt as
 * "key,anchorX,anchorY,offsetX,offsetY" entries joined by ';'.
 */
public class HudComponents {
	public static final HudComponents INSTANCE = new HudComponents();
	/** The layout as it was before options.txt was read. */
	public static String DEFAULT_LAYOUT;

	private final List<HudComponent> components = List.of(new HeldItemTooltipComponent());

	public List<HudComponent> getComponents() {
		return this.components;
	}

	public String toSettingsString() {
		return this.components.stream().map(c -> c.key + "," + c.anchorX + "," + c.anchorY + "," + c.offsetX + "," + c.offsetY).collect(Collectors.joining(";"));
	}

	/**
	 * Entries naming no component are ignored; a malformed entry throws.
	 */
	public void fromSettingsString(String layout) {
		for (String entry : layout.split(";")) {
			String[] parts = entry.split(",");
			float anchorX = Float.parseFloat(parts[1]), anchorY = Float.parseFloat(parts[2]);
			int offsetX = Integer.parseInt(parts[3]), offsetY = Integer.parseInt(parts[4]);
			for (HudComponent component : this.components) {
				if (component.key.equals(parts[0])) {
					component.anchorX = anchorX;
					component.anchorY = anchorY;
					component.offsetX = offsetX;
					component.offsetY = offsetY;
				}
			}
		}
	}
}
