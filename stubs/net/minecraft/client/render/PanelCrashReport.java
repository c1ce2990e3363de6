// Stand-in for the host game's crash report panel: an AWT panel showing the failure and its stack trace.
package net.minecraft.client.render;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.io.PrintWriter;
import java.io.StringWriter;

import net.minecraft.client.Minecraft;
import net.minecraft.core.UnexpectedThrowable;

public class PanelCrashReport extends Panel {
	public PanelCrashReport(Minecraft mc, UnexpectedThrowable unexpectedThrowable, int cause) {
		StringWriter trace = new StringWriter();
		unexpectedThrowable.exception.printStackTrace(new PrintWriter(trace));
		TextArea text = new TextArea("Version: " + Minecraft.VERSION + "\nCause: " + cause + "\n"
			+ "Game folder: " + mc.mcDataDir + "\n\n" + unexpectedThrowable.description + "\n\n" + trace, 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
		text.setEditable(false);
		text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		setLayout(new BorderLayout());
		add(new Label("The game has crashed. The report below tells what went wrong."), BorderLayout.NORTH);
		add(text, BorderLayout.CENTER);
	}
}
