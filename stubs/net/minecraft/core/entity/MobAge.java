// Stand-in for the host game's mob age: ticks lived, counted with the world, within a lifespan given in days.
package net.minecraft.core.entity;

import com.mojang.nbt.tags.CompoundTag;

import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class MobAge {
	public final int lifespanDays, adultDays, elderDays;
	public long ticks;

	public MobAge(int lifespanDays, int adultDays, int elderDays) {
		this.lifespanDays = lifespanDays;
		this.adultDays = adultDays;
		this.elderDays = elderDays;
	}

	/** An age at a random day of the lifespan. */
	public static MobAge newRandom(Mob mob, int lifespanDays, int adultDays, int elderDays) {
		MobAge age = new MobAge(lifespanDays, adultDays, elderDays);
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
