package net.minecraft.client.console.shell;

import org.jetbrains.annotations.NotNull;

/**
 * A console result printed exactly as its value reads, with its own colour codes and line breaks.
 */
public final class RawOutputWrapper {
	@NotNull public final String value;

	public RawOutputWrapper(@NotNull String value) {
		this.value = value;
	}
}
