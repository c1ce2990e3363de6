/*
 * Console command that turns a logging category on. Its set method does the work for both
 * commands: LogUtils.setEnabled reports whether it knew the category, and only then is the change
 * confirmed in white.
 */
package net.minecraft.client.console.shell.commands;

import bsh.CallStack;
import bsh.Interpreter;

import com.mojang.logging.LogUtils;

import net.minecraft.client.console.shell.RawOutputWrapper;

import static net.minecraft.core.net.command.TextFormatting.*;

public final class logEnable {
	public static RawOutputWrapper invoke(Interpreter interpreter, CallStack callstack, String category) {
		return set(category, true);
	}

	/**
	 * Shared with logDisable; an unknown category is reported in red.
	 */
	static RawOutputWrapper set(String category, boolean enabled) {
		if (!LogUtils.setEnabled(category, enabled)) {
			return new RawOutputWrapper(RED + "Unknown logging category: " + category);
		}
		// For example, category "x" disabled gives the line "Logging category x disabled".
		return new RawOutputWrapper(WHITE + "Logging category " + category + (enabled ? " enabled" : " disabled"));
	}
}
