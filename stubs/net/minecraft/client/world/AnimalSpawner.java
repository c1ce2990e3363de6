// Stand-in for the host's natural spawner: keeps each animal kind it knows up to its spawn cap near the player.
package net.minecraft.client.world;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.animal.MobDeer;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public class AnimalSpawner {
	private static final List<Function<World, Mob>> KINDS = List.of(MobDeer::new);

	/** Once a second, per kind: one more on the ground 16 to 40 blocks away while fewer than the cap are within 48. */
	public static void tick(World world, Player player) {
		if (world.isClientSide || world.getWorldTime() % 20 != 0) return;
		for (Function<World, Mob> kind : KINDS) {
			Mob mob = kind.apply(world);
			int near = 0;
			for (Entity e : world.getLoadedEntityList()) {
				if (e.getClass() == mob.getClass() && e.distanceToSqr(player) < 48 * 48) near++;
			}
			if (near < mob.getMaxSpawnedInChunk()) {
				double angle = world.rand.nextDouble() * Math.PI * 2.0, distance = 16 + world.rand.nextInt(24);
				int x = MathHelper.floor(player.x + Math.cos(angle) * distance), z = MathHelper.floor(player.z + Math.sin(angle) * distance);
				mob.setPos(x + 0.5, world.getHeightValue(x, z), z + 0.5);
				mob.yRot = world.rand.nextFloat() * 360.0F;
				world.addEntity(mob);
			}
		}
	}
}
