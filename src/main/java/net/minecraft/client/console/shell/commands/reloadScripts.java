package net.minecraft.client.console.shell.commands;

import bsh.CallStack;
import bsh.Interpreter;

/**
 * Makes every command class of this package callable by its name from the console, and the game's
 * screens, items, blocks and entities nameable without their package; running it again imports
 * them again.
 */
public final class reloadScripts {
	public static void invoke(Interpreter interpreter, CallStack callstack) {
		interpreter.getNameSpace().importCommands(reloadScripts.class.getPackageName());
		for (String name : new String[]{"client.gui", "core.item", "core.block", "core.entity", "core.entity.animal", "core.world"}) {
			interpreter.getNameSpace().importPackage("net.minecraft." + name);
		}
	}
}
