package net.minecraft.client.console.shell.commands;

import bsh.CallStack;
import bsh.Interpreter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.client.console.shell.RawOutputWrapper;

import static net.minecraft.core.net.command.TextFormatting.*;

/**
 * One line per field of the class and its superclasses; for an object each line ends with the
 * field's value.
 */
public final class fields {
	public static RawOutputWrapper invoke(Interpreter interpreter, CallStack callstack, Object o) {
		return list(o.getClass(), o);
	}

	public static RawOutputWrapper invoke(Interpreter interpreter, CallStack callstack, Class<?> clazz) {
		return list(clazz, null);
	}

	private static RawOutputWrapper list(Class<?> clazz, Object o) {
		StringBuilder sb = new StringBuilder();
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				sb.append(ORANGE).append(Modifier.toString(f.getModifiers())).append(' ').append(f.getType().getSimpleName())
						.append(' ').append(LIGHT_BLUE).append(f.getName());
				boolean isStatic = Modifier.isStatic(f.getModifiers());
				if (o != null || isStatic) {
					sb.append(WHITE).append(" = ");
					try {
						f.setAccessible(true);
						sb.append(f.get(isStatic ? null : o));
					} catch (RuntimeException | IllegalAccessException e) {
						// Fields of modules closed to reflection cannot be read.
						sb.append(RED).append("?");
					}
				}
				sb.append('\n');
			}
		}
		return new RawOutputWrapper(sb.toString());
	}
}
