// Stand-in for the host game's network packet: here a packet goes out as one text line, its class name then its fields.
package net.minecraft.core.net.packet;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.core.item.ItemStack;

public abstract class Packet {
	/** The line for this packet: its simple class name and its fields in declaration order, space separated. */
	@Override
	public String toString() {
		StringBuilder line = new StringBuilder(getClass().getSimpleName());
		for (Field field : getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) continue;
			try {
				line.append(' ').append(format(field.get(this)));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return line.toString();
	}

	private static String format(Object value) {
		if (value instanceof int[] ints) return Arrays.stream(ints).mapToObj(String::valueOf).collect(Collectors.joining(",", "[", "]"));
		if (value instanceof ItemStack stack) return stack.itemID + "x" + stack.stackSize + ":" + stack.getMetadata();
		return String.valueOf(value);
	}
}
