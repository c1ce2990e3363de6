// Stand-in for the host game's world: a flat world whose changed blocks are kept in a map, with tile entities, ticking entities, time, seasons, weather, biomes, light and rules.
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.HitResult;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.data.gamerule.GameRules;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.Difficulty;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.net.command.CommandManager;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.provider.BiomeProvider;
import net.minecraft.core.world.pathfinder.Path;
import net.minecraft.core.world.season.SeasonManager;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.weather.WeatherManager;

public class World {
	public static final int HEIGHT = 256;

	public final Dimension dimension;
	public final WorldType worldType;
	public final Random rand = new Random();
	public final WeatherManager weatherManager;
	public boolean isClientSide;
	private final LevelData levelData;
	private final BiomeProvider biomeProvider;
	private final SeasonManager seasonManager;
	private final CommandManager commandManager = new CommandManager();
	/** Blocks that differ from the generated layers, as id << 8 | metadata. */
	public final Map<BlockPos, Integer> changedBlocks = new HashMap<>();
	/** The box holding every changed block, so most lookups skip the map. */
	private int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
	private final Set<BlockPos> lightSources = new HashSet<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public record BlockPos(int x, int y, int z) {
	}

	public World(Dimension dimension, LevelData levelData) {
		this.dimension = dimension;
		this.worldType = dimension.defaultWorldType;
		this.levelData = levelData;
		this.biomeProvider = this.worldType.biomeProvider.apply(levelData.randomSeed);
		this.seasonManager = new SeasonManager(this);
		this.weatherManager = new WeatherManager(this);
	}

	/** The world a multiplayer client plays in; the server owns its state. */
	public static World createClientWorld() {
		World world = new World(Dimension.OVERWORLD, new LevelData(0L));
		world.isClientSide = true;
		return world;
	}

	/** The world of another dimension of the same save. */
	public World makeDimension(int dimensionId) {
		return new World(Dimension.byId(dimensionId), this.levelData);
	}

	public String getChunkProviderInfo() {
		return "Flat world, " + this.changedBlocks.size() + " changed blocks";
	}

	/**
	 * Ticks only time, weather and entities; the game's world also ticks chunks and scheduled
	 * block updates.
	 */
	public void tick() {
		this.levelData.worldTime++;
		this.weatherManager.tick();
		// Entities added while ticking (drops) are ticked in the same pass.
		for (int i = 0; i < this.entities.size(); i++) {
			Entity entity = this.entities.get(i);
			if (!entity.removed) entity.onUpdate();
		}
		this.entities.removeIf(e -> e.removed);
	}

	public int getBlockId(int x, int y, int z) {
		if (y < 0 || y >= HEIGHT) return 0;
		Integer v = this.isOutsideChanges(x, y, z) ? null : this.changedBlocks.get(new BlockPos(x, y, z));
		return v != null ? v >> 8 : this.worldType.layers.applyAsInt(y);
	}

	public int getBlockMetadata(int x, int y, int z) {
		Integer v = this.isOutsideChanges(x, y, z) ? null : this.changedBlocks.get(new BlockPos(x, y, z));
		return v != null ? v & 255 : 0;
	}

	private boolean isOutsideChanges(int x, int y, int z) {
		return x < this.minX || x > this.maxX || y < this.minY || y > this.maxY || z < this.minZ || z > this.maxZ;
	}

	public Block<?> getBlock(int x, int y, int z) {
		return Blocks.getBlock(this.getBlockId(x, y, z));
	}

	public <T> T getBlockLogic(int x, int y, int z, Class<T> logicClass) {
		Block<?> block = this.getBlock(x, y, z);
		return block != null && logicClass.isInstance(block.getLogic()) ? logicClass.cast(block.getLogic()) : null;
	}

	public boolean setBlockWithNotify(int x, int y, int z, int id) {
		return this.setBlockAndMetadataWithNotify(x, y, z, id, 0);
	}

	/** A new block id drops the old tile entity and makes the new block's own. */
	public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
		int oldId = this.getBlockId(x, y, z);
		if (y < 0 || y >= HEIGHT || oldId == id && this.getBlockMetadata(x, y, z) == meta) return false;
		BlockPos pos = new BlockPos(x, y, z);
		this.changedBlocks.put(pos, id << 8 | meta);
		this.minX = Math.min(this.minX, x);
		this.minY = Math.min(this.minY, y);
		this.minZ = Math.min(this.minZ, z);
		this.maxX = Math.max(this.maxX, x);
		this.maxY = Math.max(this.maxY, y);
		this.maxZ = Math.max(this.maxZ, z);
		Block<?> block = Blocks.getBlock(id);
		if (block != null && block.luminance > 0) this.lightSources.add(pos);
		else this.lightSources.remove(pos);
		if (oldId != id) {
			this.tileEntities.remove(pos);
			TileEntity tileEntity = block == null ? null : block.getLogic().newTileEntity();
			if (tileEntity != null) this.setTileEntity(x, y, z, tileEntity);
		}
		return true;
	}

	public boolean setBlockMetadataWithNotify(int x, int y, int z, int meta) {
		return this.setBlockAndMetadataWithNotify(x, y, z, this.getBlockId(x, y, z), meta);
	}

	/** Whether the block at this place stops entities. */
	public boolean isBlockSolid(int x, int y, int z) {
		Block<?> block = this.getBlock(x, y, z);
		return block != null && block.isCollidable(this, x, y, z);
	}

	/** The height just above the topmost solid block. */
	public int getHeightValue(int x, int z) {
		for (int y = HEIGHT - 1; y >= 0; y--) {
			if (this.isBlockSolid(x, y, z)) return y + 1;
		}
		return 0;
	}

	public TileEntity getTileEntity(int x, int y, int z) {
		return this.tileEntities.get(new BlockPos(x, y, z));
	}

	public void setTileEntity(int x, int y, int z, TileEntity tileEntity) {
		tileEntity.x = x;
		tileEntity.y = y;
		tileEntity.z = z;
		this.tileEntities.put(new BlockPos(x, y, z), tileEntity);
	}

	public List<TileEntity> getLoadedTileEntityList() {
		return new ArrayList<>(this.tileEntities.values());
	}

	public boolean addEntity(Entity entity) {
		entity.world = this;
		entity.removed = false;
		return this.entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		this.entities.remove(entity);
	}

	public List<Entity> getLoadedEntityList() {
		return this.entities;
	}

	/** The closest player within maxDistance, or anywhere when maxDistance is negative. */
	public Player getClosestPlayer(double x, double y, double z, double maxDistance) {
		Player closest = null;
		double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
		for (Entity e : this.entities) {
			if (e instanceof Player && !e.removed && e.distanceToSqr(x, y, z) < best) {
				closest = (Player) e;
				best = e.distanceToSqr(x, y, z);
			}
		}
		return closest;
	}

	public <T extends Entity> List<T> getEntitiesWithinAABB(Class<T> type, AABB box) {
		List<T> list = new ArrayList<>();
		for (Entity e : this.entities) {
			if (type.isInstance(e) && !e.removed && e.bb.intersects(box)) list.add(type.cast(e));
		}
		return list;
	}

	/** The boxes of the solid blocks that reach into box. */
	public List<AABB> getCubes(AABB box) {
		List<AABB> cubes = new ArrayList<>();
		for (int x = MathHelper.floor(box.minX); x <= MathHelper.floor(box.maxX); x++) {
			for (int y = MathHelper.floor(box.minY); y <= MathHelper.floor(box.maxY); y++) {
				for (int z = MathHelper.floor(box.minZ); z <= MathHelper.floor(box.maxZ); z++) {
					// Only full cubes of solid blocks; the game's version also takes each block's
					// own shape, such as a slab's half box.
					if (this.isBlockSolid(x, y, z)) cubes.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
				}
			}
		}
		return cubes;
	}

	/** A straight path of one-block steps towards the target, cut short at range. */
	public Path getEntityPathToXYZ(Entity entity, int x, int y, int z, float range) {
		// A straight line at the target's height that ignores every block, unlike the game's
		// pathfinder, which searches around obstacles.
		double dx = x + 0.5 - entity.x, dz = z + 0.5 - entity.z;
		double length = Math.sqrt(dx * dx + dz * dz);
		if (length > range) {
			dx *= range / length;
			dz *= range / length;
			length = range;
		}
		int steps = (int) Math.ceil(length);
		if (steps == 0) return null;
		Vec3[] points = new Vec3[steps];
		for (int i = 0; i < steps; i++) {
			points[i] = new Vec3(entity.x + dx * (i + 1) / steps, y, entity.z + dz * (i + 1) / steps);
		}
		return new Path(points);
	}

	/** The first non-air block on the line from start to end, found in small steps. */
	public HitResult clip(Vec3 start, Vec3 end) {
		// Samples 20 points a block and stops at any non-air block as a full cube, so a line may
		// slip past a block's corner; the game walks the line block by block and tests each
		// block's own shape.
		int steps = (int) (Math.sqrt((end.x - start.x) * (end.x - start.x) + (end.y - start.y) * (end.y - start.y) + (end.z - start.z) * (end.z - start.z)) * 20.0);
		int px = MathHelper.floor(start.x), py = MathHelper.floor(start.y), pz = MathHelper.floor(start.z);
		for (int i = 1; i <= steps; i++) {
			double t = (double) i / steps;
			Vec3 at = new Vec3(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t, start.z + (end.z - start.z) * t);
			int x = MathHelper.floor(at.x), y = MathHelper.floor(at.y), z = MathHelper.floor(at.z);
			if (x == px && y == py && z == pz) continue;
			if (this.getBlockId(x, y, z) != 0) {
				Side side = x != px ? (x > px ? Side.WEST : Side.EAST) : y != py ? (y > py ? Side.BOTTOM : Side.TOP) : (z > pz ? Side.NORTH : Side.SOUTH);
				return new HitResult(x, y, z, side, at);
			}
			px = x;
			py = y;
			pz = z;
		}
		return null;
	}

	public long getWorldTime() {
		return this.levelData.worldTime;
	}

	public void setWorldTime(long time) {
		this.levelData.worldTime = time;
	}

	public long getRandomSeed() {
		return this.levelData.randomSeed;
	}

	public LevelData getLevelData() {
		return this.levelData;
	}

	public Difficulty getDifficulty() {
		return this.levelData.difficulty;
	}

	public void setDifficulty(Difficulty difficulty, boolean lock) {
		this.levelData.difficulty = difficulty;
		this.levelData.difficultyLocked |= lock;
	}

	@SuppressWarnings("unchecked")
	public <T> T getGameRuleValue(GameRules.GameRule<T> rule) {
		return (T) this.levelData.gameRules.getOrDefault(rule, rule.defaultValue);
	}

	public WorldType getWorldType() {
		return this.worldType;
	}

	public SeasonManager getSeasonManager() {
		return this.seasonManager;
	}

	public Weather getCurrentWeather() {
		return this.weatherManager.getCurrentWeather();
	}

	public BiomeProvider getBiomeProvider() {
		return this.biomeProvider;
	}

	public Biome getBlockBiome(int x, int y, int z) {
		return this.biomeProvider.getBiome(x, y, z);
	}

	public double getBlockTemperature(int x, int z) {
		return this.biomeProvider.getTemperature(x, z);
	}

	public double getBlockHumidity(int x, int z) {
		return this.biomeProvider.getHumidity(x, z);
	}

	public boolean canBlockSeeTheSky(int x, int y, int z) {
		for (int i = Math.max(y, 0); i < HEIGHT; i++) {
			if (this.isBlockSolid(x, i, z)) return false;
		}
		return true;
	}

	/** Sky light is full under open sky; block light falls by one a block from each glowing block. */
	public int getSavedLightValue(LightLayer layer, int x, int y, int z) {
		if (layer == LightLayer.Sky) return this.worldType.hasSky && this.canBlockSeeTheSky(x, y, z) ? 15 : 0;
		int light = 0;
		for (BlockPos p : this.lightSources) {
			// Block light here is luminance minus the distance along the axes from each source,
			// with no walls in the way, unlike the game, which stores light and lets opaque blocks
			// stop it.
			light = Math.max(light, this.getBlock(p.x, p.y, p.z).luminance - Math.abs(p.x - x) - Math.abs(p.y - y) - Math.abs(p.z - z));
		}
		return light;
	}

	public float getLightBrightness(int x, int y, int z) {
		return Math.max(this.getSavedLightValue(LightLayer.Sky, x, y, z), this.getSavedLightValue(LightLayer.Block, x, y, z)) / 15.0F;
	}

	/** The power the block itself sends out through side. */
	public int getDirectSignal(int x, int y, int z, Side side) {
		Block<?> block = this.getBlock(x, y, z);
		return block == null ? 0 : block.getLogic().getSignal(this, x, y, z, side);
	}

	/** The strongest power at the block: its own or a neighbour's sent towards it. */
	public int getSignal(int x, int y, int z, Side side) {
		int signal = this.getDirectSignal(x, y, z, side);
		for (Side s : Side.values()) {
			signal = Math.max(signal, this.getDirectSignal(x + s.getOffsetX(), y + s.getOffsetY(), z + s.getOffsetZ(), s));
		}
		return signal;
	}

	public CommandManager getCommandManager() {
		return this.commandManager;
	}

	/** A left click on a block; nothing in this world reacts to it. */
	public void onBlockHit(Player player, int x, int y, int z, Side side) {
	}

	public void dropItem(double x, double y, double z, ItemStack stack) {
		this.addEntity(new EntityItem(this, x, y, z, stack));
	}

	public void spawnParticle(String name, double x, double y, double z, double xd, double yd, double zd, int data) {
		Minecraft mc = Minecraft.getMinecraft();
		if (mc != null && mc.particleEngine != null && mc.currentWorld == this) mc.particleEngine.addParticle(name, x, y, z, xd, yd, zd, data);
	}

	/** Event 2001 is a block broken: data is its id, which picks the sound and the particles. */
	public void playBlockEvent(int event, int x, int y, int z, int data) {
		Block<?> block = Blocks.getBlock(data);
		if (event != 2001 || block == null) return;
		this.playBlockSoundEffect(null, x + 0.5, y + 0.5, z + 0.5, block, EnumBlockSoundEffectType.BREAK);
		for (int i = 0; i < 8; i++) {
			this.spawnParticle("block", x + this.rand.nextDouble(), y + this.rand.nextDouble(), z + this.rand.nextDouble(), 0.0, 0.1, 0.0, data);
		}
	}

	public void playBlockSoundEffect(Entity entity, double x, double y, double z, Block<?> block, EnumBlockSoundEffectType type) {
		String name = (type == EnumBlockSoundEffectType.DIG ? "step." : "dig.") + block.sound;
		this.playSound(SoundCategory.WORLD_SOUNDS, name, x, y, z, type == EnumBlockSoundEffectType.DIG ? 0.25F : 1.0F, 0.8F);
	}

	public void playSoundAtEntity(Entity entity, String name, float volume, float pitch) {
		this.playSound(SoundCategory.ENTITY_SOUNDS, name, entity.x, entity.y, entity.z, volume, pitch);
	}

	private void playSound(SoundCategory category, String name, double x, double y, double z, float volume, float pitch) {
		Minecraft mc = Minecraft.getMinecraft();
		if (name != null && mc != null && mc.sndManager != null && mc.currentWorld == this) {
			mc.sndManager.playSoundAt(name, category, (float) x, (float) y, (float) z, volume, pitch);
		}
	}
}
