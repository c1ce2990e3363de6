/*
 * Console command that returns the running Minecraft instance, so shell expressions can reach game
 * state from it.
 */
package net.minecraft.client.console.shell.commands;

import bsh.CallStack;
import bsh.Interpreter;

import net.minecraft.client.Minecraft;

public final class mc {
	public static Minecraft invoke(Interpreter interpreter, CallStack callstack) {
		return Minecraft.getMinecraft();
	}
}
