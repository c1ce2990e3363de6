package net.minecraft.client.option;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.TooltipElement;

/**
 * A tooltip style, stored as its key in TooltipElement.styleMap and stepped in the map's order.
 */
public class OptionTooltip extends OptionToggleable<String> {
	public OptionTooltip(GameSettings gameSettings, String name, String defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	private static List<String> keys() {
		return new ArrayList<>(TooltipElement.styleMap.keySet());
	}

	@Override
	public int getValueCount() {
		return keys().size();
	}

	@Override
	protected String getValueAt(int index) {
		return keys().get(index);
	}

	@Override
	protected String parseValue(String string) {
		return string;
	}
}
