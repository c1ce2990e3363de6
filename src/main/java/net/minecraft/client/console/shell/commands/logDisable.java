/*
 * Console command that turns a logging category off, through the shared logic in logEnable.set.
 */
package net.minecraft.client.console.shell.commands;

import bsh.CallStack;
import bsh.Interpreter;

import net.minecraft.client.console.shell.RawOutputWrapper;

public final class logDisable {
	public static RawOutputWrapper invoke(Interpreter interpreter, CallStack callstack, String category) {
		return logEnable.set(category, false);
	}
}
