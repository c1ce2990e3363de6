// Stand-in for the host game's entity: position, motion, a box that collides with solid blocks, riding, and save data.
package net.minecraft.core.entity;

import com.mojang.nbt.tags.CompoundTag;

import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.animal.MobDeer;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.entity.vehicle.EntityBoat;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class Entity {
	/** What save data names, by class name, to make an entity again on load. */
	public static final Map<String, Function<World, Entity>> TYPES = Map.of("MobDeer", MobDeer::new, "MobWolf", MobWolf::new, "EntityBoat", EntityBoat::new, "EntityItem", EntityItem::new);
	private static int nextId;

	public final int id = nextId++;
	public World world;
	public final Random random = new Random();
	public double x, y, z, xo, yo, zo, xd, yd, zd;
	public float yRot, xRot, yRotO, xRotO;
	/** y is at the feet, the bottom of bb. */
	public AABB bb;
	public float bbWidth, bbHeight;
	public boolean onGround, horizontalCollision, noPhysics, fireImmune, removed;
	public Entity vehicle, passenger;

	public Entity(World world) {
		this.world = world;
		this.setSize(0.6F, 1.8F);
	}

	public void setSize(float width, float height) {
		this.bbWidth = width;
		this.bbHeight = height;
		this.setPos(this.x, this.y, this.z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.bb = new AABB(x - this.bbWidth / 2.0, y, z - this.bbWidth / 2.0, x + this.bbWidth / 2.0, y + this.bbHeight, z + this.bbWidth / 2.0);
	}

	public AABB getBb() {
		return this.bb;
	}

	public void onUpdate() {
		this.xo = this.x;
		this.yo = this.y;
		this.zo = this.z;
		this.yRotO = this.yRot;
		this.xRotO = this.xRot;
		if (this.vehicle != null && this.vehicle.removed) this.startRiding(null);
		if (this.vehicle != null) this.setPos(this.vehicle.x, this.vehicle.y + this.vehicle.bbHeight, this.vehicle.z);
	}

	/** Moves by the given amount, stopped by solid blocks one axis at a time (y, then x, then z). */
	public void move(double dx, double dy, double dz) {
		if (this.noPhysics) {
			this.setPos(this.x + dx, this.y + dy, this.z + dz);
			return;
		}
		double odx = dx, ody = dy, odz = dz;
		AABB box = this.bb;
		Iterable<AABB> cubes = this.world.getCubes(box.expand(dx, dy, dz));
		for (AABB c : cubes) dy = box.clip(c, dy, 1);
		box = box.offset(0, dy, 0);
		for (AABB c : cubes) dx = box.clip(c, dx, 0);
		box = box.offset(dx, 0, 0);
		for (AABB c : cubes) dz = box.clip(c, dz, 2);
		this.setPos(this.x + dx, this.y + dy, this.z + dz);
		this.horizontalCollision = dx != odx || dz != odz;
		this.onGround = ody < 0 && dy != ody;
		if (dx != odx) this.xd = 0;
		if (dy != ody) this.yd = 0;
		if (dz != odz) this.zd = 0;
		AABB in = this.bb.grow(-0.001, -0.001, -0.001);
		for (int bx = MathHelper.floor(in.minX); bx <= MathHelper.floor(in.maxX); bx++) {
			for (int by = MathHelper.floor(in.minY); by <= MathHelper.floor(in.maxY); by++) {
				for (int bz = MathHelper.floor(in.minZ); bz <= MathHelper.floor(in.maxZ); bz++) {
					Block<?> block = this.world.getBlock(bx, by, bz);
					if (block != null) block.getLogic().onEntityInside(this.world, bx, by, bz, this);
				}
			}
		}
	}

	/** Falls and moves; the motion then keeps the share drag, or ground along the ground. */
	protected void fall(double ground, double drag) {
		this.yd -= 0.04;
		this.move(this.xd, this.yd, this.zd);
		this.xd *= this.onGround ? ground : drag;
		this.yd *= drag;
		this.zd *= this.onGround ? ground : drag;
	}

	public double distanceToSqr(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public double distanceToSqr(Entity entity) {
		return this.distanceToSqr(entity.x, entity.y, entity.z);
	}

	public float getHeadHeight() {
		return this.bbHeight * 0.85F;
	}

	public float getBrightness(float partialTick) {
		return this.world.getLightBrightness(MathHelper.floor(this.x), MathHelper.floor(this.y + this.getHeadHeight()), MathHelper.floor(this.z));
	}

	public boolean hurt(Entity attacker, int damage, DamageType type) {
		return false;
	}

	/** A right click by a player; true when something happened. */
	public boolean interact(Player player) {
		return false;
	}

	public void remove() {
		this.removed = true;
	}

	/** Null gets off the current vehicle. */
	public void startRiding(Entity vehicle) {
		if (this.vehicle != null) {
			this.vehicle.passenger = null;
			this.setPos(this.x, this.y + 0.5, this.z);
		}
		this.vehicle = vehicle;
		if (vehicle != null) vehicle.passenger = this;
	}

	public void addAdditionalSaveData(@NotNull CompoundTag tag) {
	}

	public void readAdditionalSaveData(@NotNull CompoundTag tag) {
	}

	/** The entity's kind, place and own save data. */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", this.getClass().getSimpleName());
		tag.putDouble("x", this.x);
		tag.putDouble("y", this.y);
		tag.putDouble("z", this.z);
		tag.putFloat("yRot", this.yRot);
		tag.putFloat("xRot", this.xRot);
		this.addAdditionalSaveData(tag);
		return tag;
	}

	/** The entity that save wrote, or null for a kind not in TYPES. */
	public static Entity load(World world, CompoundTag tag) {
		Function<World, Entity> type = TYPES.get(tag.getString("id"));
		if (type == null) return null;
		Entity entity = type.apply(world);
		entity.setPos(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"));
		entity.yRot = tag.getFloat("yRot");
		entity.xRot = tag.getFloat("xRot");
		entity.readAdditionalSaveData(tag);
		return entity;
	}
}
