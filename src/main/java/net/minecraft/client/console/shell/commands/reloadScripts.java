package net.minecraft.client.console.shell.commands;

import bsh.CallStack;
import bsh.Interpreter;

/**
 * Makes every command class of this package callable by its name from the console; running it
 * again imports them again.
 */
public final class reloadScripts {
	public static void invoke(Interpreter interpreter, CallStack callstack) {
		interpreter.getNameSpace().importCommands(reloadScripts.class.getPackageName());
	}
}
