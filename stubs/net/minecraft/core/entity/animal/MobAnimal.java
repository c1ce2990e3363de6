// Stand-in for the host game's animal: a mob that now and then wanders to a nearby point.
package net.minecraft.core.entity.animal;

import net.minecraft.core.entity.Mob;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public class MobAnimal extends Mob {
	public MobAnimal(World world) {
		super(world);
	}

	@Override
	protected void updateAI() {
		super.updateAI();
		if (this.pathToEntity == null && this.random.nextInt(80) == 0) {
			this.pathToEntity = this.world.getEntityPathToXYZ(this, MathHelper.floor(this.x) + this.random.nextInt(13) - 6, MathHelper.floor(this.y), MathHelper.floor(this.z) + this.random.nextInt(13) - 6, 10.0F);
		}
	}
}
