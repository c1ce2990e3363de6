// Stand-in for the host game's wrapper of a failure caught by the game loop, with a description, for the crash report.
package net.minecraft.core;

public class UnexpectedThrowable {
	public final String description;
	public final Throwable exception;

	public UnexpectedThrowable(String description, Throwable exception) {
		this.description = description;
		this.exception = exception;
	}
}
