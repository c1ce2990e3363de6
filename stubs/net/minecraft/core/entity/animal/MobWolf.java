// Stand-in for the host game's wolf.
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;

public class MobWolf extends MobAnimal {
	public MobWolf(World world) {
		super(world);
		this.setSize(0.6F, 0.8F);
	}

	@Override
	public String getLivingSound() {
		return "mob.wolf.bark";
	}
}
