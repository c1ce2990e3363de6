// Stand-in for the host game's living mob: health and hurt timers, walking by its move inputs or along pathToEntity, jumping, sounds, death and drops.
package net.minecraft.core.entity;

import com.mojang.nbt.tags.CompoundTag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pathfinder.Path;

import org.jetbrains.annotations.NotNull;

public class Mob extends Entity {
	public int health = 10, prevHealth, lastDamage, hurtTime, maxHurtTime, deathTime, heartsFlashTime, heartsHalvesLife = 20;
	public float moveSpeed = 0.7F, moveForward, moveStrafing, jumpHeight = 0.42F, yBodyRot, yBodyRotO;
	public boolean isJumping, isWalking;
	public Path pathToEntity;
	public final List<WeightedRandomLootObject> mobDrops = new ArrayList<>();
	private int swingTicks;
	private boolean isSwinging;
	private float swingProgress, prevSwingProgress;

	public Mob(World world) {
		super(world);
	}

	/** Mobs draw as plain boxes, so the texture goes unused. */
	public void setTextureIdentifier(String namespace, String name) {
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		this.yBodyRotO = this.yBodyRot;
		this.prevSwingProgress = this.swingProgress;
		if (this.isSwinging && ++this.swingTicks >= 6) {
			this.swingTicks = 0;
			this.isSwinging = false;
		}
		this.swingProgress = this.swingTicks / 6.0F;
		if (this.hurtTime > 0) this.hurtTime--;
		if (this.heartsFlashTime > 0) this.heartsFlashTime--;
		if (this.health <= 0) {
			if (++this.deathTime == 20) this.onDeath();
			return;
		}
		this.onLivingUpdate();
		this.yBodyRot = this.yRot;
	}

	public void onLivingUpdate() {
		this.updateAI();
		if (this.isJumping && (this.onGround || this.noPhysics)) this.yd = this.jumpHeight;
		this.travel(this.moveStrafing, this.moveForward);
		if (this.random.nextInt(400) == 0) this.world.playSoundAtEntity(this, this.getLivingSound(), this.getSoundVolume(), this.getSoundPitch());
	}

	/** Walks towards the next point of pathToEntity, jumping when a block is in the way. */
	protected void updateAI() {
		this.moveForward = 0.0F;
		this.moveStrafing = 0.0F;
		this.isJumping = false;
		this.isWalking = false;
		Vec3 p = this.pathToEntity == null ? null : this.pathToEntity.getCurrent();
		while (p != null && (p.x - this.x) * (p.x - this.x) + (p.z - this.z) * (p.z - this.z) < 0.25) {
			this.pathToEntity.next();
			p = this.pathToEntity.getCurrent();
		}
		if (p == null) {
			this.pathToEntity = null;
			return;
		}
		this.yRot = (float) Math.toDegrees(Math.atan2(this.x - p.x, p.z - this.z));
		this.moveForward = 1.0F;
		this.isWalking = true;
		this.isJumping = this.horizontalCollision;
	}

	/** Speeds up along the yaw by the move inputs, moves, then falls and slows down. */
	protected void travel(float strafe, float forward) {
		if (this.vehicle != null) return;
		float length = strafe * strafe + forward * forward;
		if (length > 1.0E-4F) {
			float f = this.getMoveFactor() * (this.onGround || this.noPhysics ? 1.0F : 0.2F) / Math.max(1.0F, MathHelper.sqrt_float(length));
			float sin = MathHelper.sin(MathHelper.toRadians(this.yRot)), cos = MathHelper.cos(MathHelper.toRadians(this.yRot));
			this.xd += (strafe * cos - forward * sin) * f;
			this.zd += (forward * cos + strafe * sin) * f;
		}
		this.move(this.xd, this.yd, this.zd);
		this.yd = this.noPhysics ? this.yd * 0.6 : (this.yd - 0.08) * 0.98;
		double friction = this.onGround ? 0.546 : 0.91;
		this.xd *= friction;
		this.zd *= friction;
	}

	protected float getMoveFactor() {
		return 0.05F * this.moveSpeed;
	}

	public int getHealth() {
		return this.health;
	}

	public void setHealthRaw(int health) {
		this.health = health;
	}

	public void heal(int amount) {
		this.health = Math.min(20, this.health + amount);
		this.heartsFlashTime = this.heartsHalvesLife / 2;
	}

	public void damageEntity(int damage, DamageType type) {
		// Health drops by the full amount, and Player does not override this, so worn armour
		// lowers no damage in this stub, unlike the game, where a player's armour takes part of
		// each hit.
		this.health -= damage;
	}

	@Override
	public boolean hurt(Entity attacker, int damage, DamageType type) {
		// Any hit during the ten hurt ticks is refused here, unlike the game, which lets a
		// stronger hit through in that time and deals only the part above the last damage.
		if (this.health <= 0 || this.hurtTime > 0) return false;
		this.lastDamage = damage;
		this.prevHealth = this.health;
		this.heartsFlashTime = this.heartsHalvesLife;
		this.hurtTime = this.maxHurtTime = 10;
		this.damageEntity(damage, type);
		if (attacker != null) {
			double dx = this.x - attacker.x, dz = this.z - attacker.z, d = Math.max(0.01, Math.sqrt(dx * dx + dz * dz));
			this.xd += dx / d * 0.4;
			this.zd += dz / d * 0.4;
			this.yd = 0.4;
		}
		this.world.playSoundAtEntity(this, this.health <= 0 ? this.getDeathSound() : this.getHurtSound(), this.getSoundVolume(), this.getSoundPitch());
		return true;
	}

	/** Drops the loot and goes. */
	protected void onDeath() {
		for (WeightedRandomLootObject loot : this.mobDrops) {
			this.world.dropItem(this.x, this.y + 0.5, this.z, loot.getItemStack(this.random));
		}
		this.remove();
	}

	public void swingItem() {
		this.swingTicks = -1;
		this.isSwinging = true;
	}

	public float getSwingProgress(float partialTick) {
		return MathHelper.lerp(this.prevSwingProgress, this.swingProgress, partialTick);
	}

	public int getMaxSpawnedInChunk() {
		return 4;
	}

	public String getLivingSound() {
		return null;
	}

	protected String getHurtSound() {
		return "random.hurt";
	}

	protected String getDeathSound() {
		return "random.hurt";
	}

	protected float getSoundVolume() {
		return 1.0F;
	}

	private float getSoundPitch() {
		return 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag tag) {
		// Only health is saved here, unlike the game, which also saves the hurt, death and attack
		// timers.
		tag.putShort("Health", (short) this.health);
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag tag) {
		this.health = tag.getShort("Health");
	}
}
