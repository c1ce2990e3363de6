/*
 * Evaluates console input lines in a BeanShell interpreter and returns each result as a
 * colour-formatted string. One interpreter lives as long as the executor, so variables and methods
 * defined by one line stay visible to later lines. The constructor runs reloadScripts against it
 * before any input is handled. runCode either returns fixed help text or evaluates the line, picks
 * a colour by the result's type, and turns any thrown error into red text instead of letting it
 * escape.
 */
package net.minecraft.client.console.shell;

import bsh.EvalError;
import bsh.Interpreter;

import com.mojang.logging.LogUtils;

import net.minecraft.client.console.shell.commands.reloadScripts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

import static net.minecraft.core.net.command.TextFormatting.*;

public final class RuntimeExecutor {
	private static final Logger LOGGER = LogUtils.getLogger();

	@NotNull private final Interpreter interpreter = new Interpreter();

	/**
	 * Set up new {@link RuntimeExecutor}.
	 */
	public RuntimeExecutor() {
		// Runs before the first runCode call, so whatever it sets up in the interpreter is
		// available to the first line typed.
		reloadScripts.invoke(interpreter, null);
	}

	@NotNull
	public String runCode(@NotNull String line) {
		StringBuilder sb = new StringBuilder();
		// "help" matches in any letter case but "?" must match exactly; either one skips
		// evaluation entirely.
		if (line.equalsIgnoreCase("help") || line.equals("?")) {
			sb.append(WHITE).append("[ Better than Adventure! Developer Console ]\n")
					.append(LIGHT_GRAY).append("This is a BeanShell-powered developer shell for Better than Adventure!, ")
					.append("which allows you to view and modify most of the game's objects through ")
					.append("interpreted Java code.\n").append(YELLOW).append("If you don't know what any of this means, it's probably best to close this ")
					.append("window.\n").append("\n")
					.append("Along with BeanShell's default command set, this shell provides some extra ").append("commands to make interfacing with BTA! easier.\n")
					.append(" - ").append(WHITE).append("Minecraft ").append(LIGHT_BLUE).append("mc").append(WHITE).append("();\n")
					.append("       ").append("Fetches the current Minecraft object.\n")
					.append(" - ").append(ORANGE).append("void ").append(LIGHT_BLUE).append("fields").append(WHITE).append("(Object o);\n")
					.append("   ").append(ORANGE).append("void ").append(LIGHT_BLUE).append("fields").append(WHITE).append("(Class<?> clazz);\n")
					.append("       ").append("Displays all the fields of a given object or class.\n")
					.append(" - ").append(ORANGE).append("void ").append(LIGHT_BLUE).append("methods").append(WHITE).append("(Object o);\n")
					.append("   ").append(ORANGE).append("void ").append(LIGHT_BLUE).append("methods").append(WHITE).append("(Class<?> clazz);\n")
					.append("       ").append("Displays all the methods of a given object or class.\n")
					.append(" - ").append(ORANGE).append("void ").append(LIGHT_BLUE).append("logEnable").append(WHITE).append("(String category);\n")
					.append("       ").append("Enables a given logging category.\n")
					.append(" - ").append(ORANGE).append("void ").append(LIGHT_BLUE).append("logDisable").append(WHITE).append("(String category);\n")
					.append("       ").append("Disables a given logging category.\n")
					.append(" - ").append(ORANGE).append("void ").append(LIGHT_BLUE).append("logList").append(WHITE).append("();\n")
					.append("       ").append("Displays all known logging categories.\n");
		} else {
			try {
				@Nullable Object result = interpreter.eval(line);
				sb.append(WHITE);
				// The colour depends on the runtime type: "1+2" evaluates to Integer 3 and prints
				// as light blue 3, while "\"a\"" prints as green "a" with its quotes.
				if (result == null) {
					sb.append(ORANGE).append("null");
				} else if (result instanceof RawOutputWrapper) {
					// The wrapper's value is appended as it is, with no type colour added after
					// the white code.
					sb.append(((RawOutputWrapper) result).value);
				} else if (result instanceof Number || result instanceof Boolean || result instanceof Character) {
					sb.append(LIGHT_BLUE).append(result);
				} else if (result instanceof String) {
					sb.append(GREEN).append("\"").append(result).append("\"");
				} else {
					sb.append(result);
				}
			} catch (@NotNull EvalError e) {
				sb.append(RED).append(e);
			} catch (@NotNull Throwable t) {
				sb.append(RED).append("Caught exception: ").append(t);
			}
		}
		return sb.toString();
	}
}
