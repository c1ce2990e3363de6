/*
 * Console command that lists methods by reflection, for an object or for a class. Both overloads
 * end in the class walk, which prints modifiers and return type in orange, the name in light blue,
 * and the parameter types in white.
 */
package net.minecraft.client.console.shell.commands;

import bsh.CallStack;
import bsh.Interpreter;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.StringJoiner;

import net.minecraft.client.console.shell.RawOutputWrapper;

import static net.minecraft.core.net.command.TextFormatting.*;

/**
 * One line per method of the class and its superclasses, with its parameter types.
 */
public final class methods {
	public static RawOutputWrapper invoke(Interpreter interpreter, CallStack callstack, Object o) {
		// An object is listed by its runtime class, so methods of subclasses show too.
		return invoke(interpreter, callstack, o.getClass());
	}

	public static RawOutputWrapper invoke(Interpreter interpreter, CallStack callstack, Class<?> clazz) {
		StringBuilder sb = new StringBuilder();
		// The walk follows superclasses up to Object and skips interfaces, so default methods do
		// not appear. An overridden method appears once for each class that declares it.
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				StringJoiner params = new StringJoiner(", ", "(", ")");
				for (Class<?> p : m.getParameterTypes()) {
					params.add(p.getSimpleName());
				}
				// Masking with methodModifiers drops bits that Modifier.toString would print
				// wrongly for methods, such as the varargs flag showing as "transient".
				sb.append(ORANGE).append(Modifier.toString(m.getModifiers() & Modifier.methodModifiers())).append(' ').append(m.getReturnType().getSimpleName())
						.append(' ').append(LIGHT_BLUE).append(m.getName()).append(WHITE).append(params).append('\n');
			}
		}
		return new RawOutputWrapper(sb.toString());
	}
}
