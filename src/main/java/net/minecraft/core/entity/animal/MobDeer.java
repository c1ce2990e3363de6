/*
 * Deer mob that ages, drops one to two raw venison and flees from danger. Each AI tick it either
 * scans for a threat, when its runaway timer is spent, or counts the timer down while sprinting.
 * While sprinting it repaths every few ticks to a point ten blocks from the threat and hops
 * forward. Being hurt by any attacker also starts a flight. Only the runaway timer and the age are
 * saved, and the deer spawns only in winter.
 */
package net.minecraft.core.entity.animal;

import com.mojang.nbt.tags.CompoundTag;

import java.util.List;

import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.entity.AgedMob;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.MobAge;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;
import net.minecraft.core.world.season.Seasons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MobDeer extends MobAnimal implements AgedMob {
    @NotNull
    private final MobAge age;
    @Nullable
    private Entity closestThreat;
    /**
     * Ticks of flight left; zero or less means the deer is calm and scanning. It is saved as a
     * short, and its maximum of 200 fits.
     */
    private int runawayTimer = 0;
    /**
     * Counts down to -1 before a repath, so after a reset to 30 the next repath comes on the 32nd
     * tick: 31 decrements, then the repath tick.
     */
    private int counter = 0;
    private boolean isRunningAway = false;
    private final int MAX_RUNAWAY_TIME = 200; //Amount of ticks the animal is frightened in total.
    private final int COUNTER_TIME = 30; //Amount of ticks between pathfinding points.

    public MobDeer(World world) {
        super(world);
        this.setTextureIdentifier("minecraft", "deer");
        this.setSize(0.9f, 1.3f);
        this.moveSpeed = 0.8f;
        this.mobDrops.add(new WeightedRandomLootObject(Items.FOOD_VENISON_RAW.getDefaultStack(), 1, 2));
        this.age = MobAge.newRandom(this, 280, 14, 224);
        this.jumpHeight = 0.5f;
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        this.getMobAge().tick(this.world);
    }

    @Override
    public boolean hurt(@Nullable Entity attacker, int damage, DamageType type) {
        if (attacker != null) { //Allows the entity to flee from any attacker.
            // Flight starts before super.hurt runs, so it begins even if the hurt call does not
            // apply the damage.
            beginRunaway();
        }
        return super.hurt(attacker, damage, type);
    }

    private void beginRunaway() {
        this.runawayTimer = MAX_RUNAWAY_TIME;
        this.counter = COUNTER_TIME;
        // Sprint speed; stopRunaway restores the walking speed of 0.8.
        this.moveSpeed = 2.5f;
        findRandomPathToRunTo();
    }

    private void stopRunaway() {
        this.isRunningAway = false;
        this.counter = 0;
        this.moveSpeed = 0.8f;
    }

    @Override
    protected void updateAI() {
        super.updateAI();
        if (this.runawayTimer <= 0) {
            findThreatNearby(); //Look for a threat to run from.
            if (closestThreat != null) {
                // A threat still in range when the timer runs out restarts the flight at 200
                // without clearing isRunningAway, so the running never pauses.
                beginRunaway();
            } else if(isRunningAway) { //Leave the runaway state once no threat remains.
                stopRunaway();
            }
        } else { //Sets the deer into a "runaway" state
            this.isRunningAway = true;
            if (this.counter >= 0) {
                this.counter--;
            } else { //Set a new loc to path to after 30 ticks
                findRandomPathToRunTo();
                this.counter = COUNTER_TIME;
            }
            this.runawayTimer--;
        }
        if (isRunningAway && this.onGround && !this.isJumping && this.isWalking) {
            // While running on the ground it hops: the yaw in degrees is turned into radians and
            // the deer is pushed 0.25 along its facing. For example, a yaw of 90 makes xd drop by
            // 0.25.
            this.yd = 0.35;
            float yawRadians = this.yRot * 0.01745329f;
            this.xd -= MathHelper.sin(yawRadians) * 0.25f;
            this.zd += MathHelper.cos(yawRadians) * 0.25f;
        }
    }

    /**
     *Determines if there's a player that might be a danger to this entity.
     * If there's no player nearby, then check for any wolves in the area.
     */
    protected void findThreatNearby() {
        int dist = 10;
        Player player = this.world.getClosestPlayer(this.x, this.y, this.z, dist);

        // A sneaking player within 10 blocks counts as no threat, and wolves are then not checked
        // either, since they are only looked for when no player is found.
        if (player != null && !player.isSneaking()) {
            closestThreat = player;
        } else if (player == null) {
            // The 1x1x1 box at the deer, grown by 8, 4 and 8, spans 17 by 9 by 17 blocks. Any wolf
            // inside can be chosen as the threat, not just the nearest.
            List<MobWolf> nearbyWolves = this.world.getEntitiesWithinAABB(MobWolf.class, AABB.getTemporaryBB(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D).grow(8.0d, 4.0d, 8.0d));
            if (!nearbyWolves.isEmpty()) {
                closestThreat = nearbyWolves.get(random.nextInt(nearbyWolves.size()));
                return;
            }
            closestThreat = null;
        } else {
            closestThreat = null;
        }
    }

    /**
     * Target a position to run to, avoiding the entity that triggered it.
     */
    private void findRandomPathToRunTo() {
        if (closestThreat != null) {
            // The start point is jittered by a whole offset from -4 to 3 on each axis, and the
            // direction points away from the threat.
            getPathAwayFromPoint(this.x + this.random.nextInt(8) - 4D, this.z + this.random.nextInt(8) - 4D,
                    closestThreat.x, closestThreat.z);
        } else {
            // With no threat, the deer flees from a random nearby point, which gives a random
            // direction; a zero offset on both axes leaves the path unchanged.
            getPathAwayFromPoint(this.x, this.z,
                    this.x + this.random.nextInt(8) - 4D, this.z + this.random.nextInt(8) - 4D);
        }
    }

    /**
     * Calculate a safe position to run to, based on an entity position.
     */
    protected void getPathAwayFromPoint(double x, double z, double pX, double pZ) {
        int scale = 10;
        double dX = x - pX;
        double dZ = z - pZ;
        double distance = Math.sqrt(dX * dX + dZ * dZ);
        // A point on (x, z) itself gives no direction, so the current path is kept.
        if (distance == 0.0) {
            return;
        }

        double nDX = dX / distance;
        double nDZ = dZ / distance;

        // Example: with x = 0 and pX = 5, dX is -5, the distance is 5 and nDX is -1, so the safe x
        // is -10.
        Vec3 safePoint = Vec3.getTempVec3(x + nDX * scale, this.y, z + nDZ * scale);

        // The path search is limited to a range of 16.
        this.pathToEntity = this.world.getEntityPathToXYZ(this, MathHelper.floor(safePoint.x), MathHelper.floor(this.y), MathHelper.floor(safePoint.z), 16.0f);
    }

    @Override
    @NotNull
    public MobAge getMobAge() {
        return this.age;
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compoundTag) {
        super.addAdditionalSaveData(compoundTag);
        compoundTag.putShort("RunawayTimer", (short) this.runawayTimer);
        this.age.writeTag(compoundTag);
    }

    @Override
    public int getMaxSpawnedInChunk() {
        if(world.getSeasonManager().getCurrentSeason() == Seasons.OVERWORLD_WINTER) {
            // Four deer per chunk in overworld winter, and none in any other season.
            return 4;
        }
        return 0;
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compoundTag) {
        super.readAdditionalSaveData(compoundTag);
        this.runawayTimer = compoundTag.getShort("RunawayTimer");
        this.age.readTag(compoundTag);
    }

    @Override
    public String getLivingSound() {
        return "mob.cow";
    }

    @Override
    protected String getHurtSound() {
        return "mob.cowhurt";
    }

    @Override
    protected String getDeathSound() {
        return "mob.cowhurt";
    }

    @Override
    protected float getSoundVolume() {
        return 0.4f;
    }
}
