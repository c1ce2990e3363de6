// Stand-in for the host game's tag: a named set of blocks or items.
package net.minecraft.core.data.tag;

import java.util.HashSet;
import java.util.Set;

public class Tag<T> {
	private final String name;
	private final Set<T> members = new HashSet<>();

	public Tag(String name) {
		this.name = name;
	}

	public void add(T member) {
		this.members.add(member);
	}

	public boolean appliesTo(T member) {
		return this.members.contains(member);
	}

	public String getName() {
		return this.name;
	}
}
