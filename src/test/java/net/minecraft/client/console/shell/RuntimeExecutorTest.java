/*
 * Checks the developer console's evaluator, whose every result comes back as text led by a colour
 * code for its kind, and checks that it can switch logging categories on and off.
 */
package net.minecraft.client.console.shell;

import com.mojang.logging.LogUtils;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import static net.minecraft.core.net.command.TextFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

class RuntimeExecutorTest {
	@Test
	void consoleLines() {
		// Constructed so that mc() has a client to return; its data directory, console-test, shows
		// up in fields(mc()).
		Minecraft mc = new Minecraft(new File("console-test"));
		RuntimeExecutor console = new RuntimeExecutor();
		assertTrue(console.runCode("HELP").startsWith(WHITE + "[ ") && console.runCode("HELP").contains("Developer Console ]"));
		assertEquals(console.runCode("help"), console.runCode("?"));
		// Numbers come back in light blue, strings quoted in green, and a statement with no value
		// as an orange null.
		assertEquals(WHITE.toString() + LIGHT_BLUE + "3", console.runCode("1+2"));
		assertEquals(WHITE.toString() + GREEN + "\"ab\"", console.runCode("\"a\"+\"b\""));
		assertEquals(WHITE.toString() + ORANGE + "null", console.runCode("int y = 5;"));
		// x is assigned without a declaration and keeps its value for the next call.
		console.runCode("x = 4;");
		assertEquals(WHITE.toString() + LIGHT_BLUE + "16", console.runCode("x*x"));
		// A syntax error comes back in red, starting with "In file", rather than throwing.
		assertTrue(console.runCode("1 +* ;").startsWith(RED + "In file"));
		// Endless recursion is caught and reported by the error's class name.
		assertEquals(RED + "Caught exception: java.lang.StackOverflowError", console.runCode("f() { f(); } f();"));
		assertEquals(WHITE + mc.toString(), console.runCode("mc()"));
		assertTrue(console.runCode("fields(mc())").contains(LIGHT_BLUE + "mcDataDir" + WHITE + " = console-test\n"));
		assertTrue(console.runCode("methods(String.class)").contains(LIGHT_BLUE + "isEmpty" + WHITE + "()\n"));
	}

	@Test
	void logCategoriesSwitch() {
		RuntimeExecutor console = new RuntimeExecutor();
		// Green marks an enabled category and red a disabled one.
		assertTrue(console.runCode("logList()").contains(GREEN + "RuntimeExecutor\n"));
		console.runCode("logDisable(\"RuntimeExecutor\")");
		assertFalse(LogUtils.isEnabled("RuntimeExecutor"));
		assertTrue(console.runCode("logList()").contains(RED + "RuntimeExecutor\n"));
		console.runCode("logEnable(\"RuntimeExecutor\")");
		assertTrue(LogUtils.isEnabled("RuntimeExecutor"));
		assertTrue(console.runCode("logDisable(\"NoSuchCategory\")").contains(RED + "Unknown logging category"));
	}
}
