// Stand-in for the host game's mob age: ticks lived, counted with the world.
package net.minecraft.core.entity;

import com.mojang.nbt.tags.CompoundTag;

import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class MobAge {
	public long ticks;

	/** An age at a random day of a lifespan given in days; the adult and elder days do not change anything here. */
	public static MobAge newRandom(Mob mob, int lifespanDays, int adultDays, int elderDays) {
		MobAge age = new MobAge();
		age.ticks = mob.random.nextInt(lifespanDays) * 24000L;
		return age;
	}

	public void tick(World world) {
		this.ticks++;
	}

	public void writeTag(@NotNull CompoundTag tag) {
		tag.putLong("Age", this.ticks);
	}

	public void readTag(@NotNull CompoundTag tag) {
		this.ticks = tag.getLong("Age");
	}
}
