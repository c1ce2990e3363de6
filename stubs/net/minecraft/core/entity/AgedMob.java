// Stand-in for the host game's mob with an age.
package net.minecraft.core.entity;

import org.jetbrains.annotations.NotNull;

public interface AgedMob {
	@NotNull
	MobAge getMobAge();
}
