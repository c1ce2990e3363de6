/*
 * Console command that prints every category LogUtils reports, one per line, so the user can see
 * which names logEnable and logDisable accept and their current state.
 */
package net.minecraft.client.console.shell.commands;

import bsh.CallStack;
import bsh.Interpreter;

import com.mojang.logging.LogUtils;

import java.util.Map;

import net.minecraft.client.console.shell.RawOutputWrapper;

import static net.minecraft.core.net.command.TextFormatting.*;

/**
 * One line per known logging category, green when on and red when off.
 */
public final class logList {
	public static RawOutputWrapper invoke(Interpreter interpreter, CallStack callstack) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Boolean> category : LogUtils.getCategories().entrySet()) {
			// Lines follow the iteration order of the map returned by getCategories.
			sb.append(category.getValue() ? GREEN : RED).append(category.getKey()).append('\n');
		}
		return new RawOutputWrapper(sb.toString());
	}
}
