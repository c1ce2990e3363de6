// Stand-in for the host game's block list.
package net.minecraft.core.block;

import net.minecraft.core.block.entity.TileEntityActivator;
import net.minecraft.core.block.entity.TileEntityChest;
import net.minecraft.core.block.entity.TileEntityDispenser;
import net.minecraft.core.block.entity.TileEntityFlag;
import net.minecraft.core.block.entity.TileEntityFurnace;
import net.minecraft.core.block.entity.TileEntityMobSpawner;
import net.minecraft.core.block.entity.TileEntitySign;
import net.minecraft.core.block.entity.TileEntityTrommel;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;

import static net.minecraft.core.block.tag.BlockTags.MINEABLE_BY_AXE;
import static net.minecraft.core.block.tag.BlockTags.MINEABLE_BY_PICKAXE;
import static net.minecraft.core.block.tag.BlockTags.MINEABLE_BY_SHOVEL;

/**
 * Lists only these 32 blocks, far fewer than the host game itself defines.
 */
public class Blocks {
	public static final Block<?>[] blocksList = new Block<?>[1024];

	public static final Block<BlockLogic> STONE = block("stone", 1, 1.5F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> GRASS = block("grass", 2, 0.6F, "grass").withTags(MINEABLE_BY_SHOVEL);
	public static final Block<BlockLogic> DIRT = block("dirt", 3, 0.5F, "gravel").withTags(MINEABLE_BY_SHOVEL);
	public static final Block<BlockLogic> COBBLE_STONE = block("cobble_stone", 4, 2.0F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> PLANKS_OAK = block("planks_oak", 5, 2.0F, "wood").withTags(MINEABLE_BY_AXE);
	public static final Block<BlockLogic> BEDROCK = block("bedrock", 6, -1.0F, "stone");
	public static final Block<BlockLogic> COBBLE_STONE_MOSSY = block("cobble_stone_mossy", 7, 2.0F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> BASALT = block("basalt", 8, 1.5F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> LIMESTONE = block("limestone", 9, 1.5F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> GRANITE = block("granite", 10, 1.5F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> BRICK_CLAY = block("brick_clay", 11, 2.0F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> ICE = block("ice", 12, 0.5F, "glass").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> WOOL = block("wool", 13, 0.8F, "cloth");
	public static final Block<BlockLogic> BLOCK_SNOW = block("block_snow", 14, 0.2F, "cloth").withTags(MINEABLE_BY_SHOVEL);
	public static final Block<BlockLogic> OBSIDIAN = block("obsidian", 15, 50.0F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> NETHERRACK = block("netherrack", 16, 0.4F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> COBBLE_NETHERRACK = block("cobble_netherrack", 17, 0.4F, "stone").withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> PUMPKIN_CARVED_IDLE = block("pumpkin_carved_idle", 18, 1.0F, "wood").withTags(MINEABLE_BY_AXE);
	public static final Block<BlockLogic> PUMPKIN_REDSTONE = block("pumpkin_redstone", 19, 1.0F, "wood").withTags(MINEABLE_BY_AXE).withLight(15);
	public static final Block<BlockLogicPortal> PORTAL_NETHER = new Block<>("portal_nether", 20, -1.0F, "glass", new BlockLogicPortal(Dimension.NETHER)).withLight(11).notSolid();
	public static final Block<BlockLogic> SIGN_POST = new Block<>("sign", 21, 1.0F, "wood", new BlockLogic(TileEntitySign::new)).withTags(MINEABLE_BY_AXE).notSolid();
	public static final Block<BlockLogic> FLAG = new Block<>("flag", 22, 1.0F, "cloth", new BlockLogic(TileEntityFlag::new)).notSolid();
	public static final Block<BlockLogic> CHEST_PLANKS_OAK = new Block<>("chest_planks_oak", 23, 2.5F, "wood", new BlockLogic(TileEntityChest::new)).withTags(MINEABLE_BY_AXE);
	public static final Block<BlockLogic> WORKBENCH = new Block<BlockLogic>("workbench", 24, 2.5F, "wood", new BlockLogic() {
		@Override
		public boolean onBlockRightClicked(World world, int x, int y, int z, Player player) {
			player.displayWorkbenchScreen(x, y, z);
			return true;
		}
	}).withTags(MINEABLE_BY_AXE);
	public static final Block<BlockLogic> FURNACE_STONE_IDLE = new Block<>("furnace_stone_idle", 25, 3.5F, "stone", new BlockLogic(TileEntityFurnace::new)).withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> TROMMEL_IDLE = new Block<>("trommel_idle", 26, 3.5F, "stone", new BlockLogic(TileEntityTrommel::new)).withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> DISPENSER_COBBLE_STONE = new Block<>("dispenser_cobble_stone", 27, 3.5F, "stone", new BlockLogic(TileEntityDispenser::new)).withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> ACTIVATOR_COBBLE_NETHERRACK = new Block<>("activator_cobble_netherrack", 28, 3.5F, "stone", new BlockLogic(TileEntityActivator::new)).withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogic> MOBSPAWNER = new Block<>("mobspawner", 29, 5.0F, "stone", new BlockLogic(TileEntityMobSpawner::new)).withTags(MINEABLE_BY_PICKAXE);
	public static final Block<BlockLogicDoor> DOOR_PLANKS_OAK = new Block<>("door_planks_oak", 30, 3.0F, "wood", new BlockLogicDoor()).withTags(MINEABLE_BY_AXE);
	public static final Block<BlockLogic> BED = new Block<>("bed", 31, 0.2F, "cloth", new BlockLogic() {
		@Override
		public boolean onBlockRightClicked(World world, int x, int y, int z, Player player) {
			player.trySleep();
			return true;
		}
	});
	public static final Block<BlockLogic> BLOCK_REDSTONE = new Block<BlockLogic>("block_redstone", 32, 5.0F, "stone", new BlockLogic() {
		@Override
		public int getSignal(World world, int x, int y, int z, Side side) {
			return 15;
		}
	}).withTags(MINEABLE_BY_PICKAXE);

	private static Block<BlockLogic> block(String key, int id, float hardness, String sound) {
		return new Block<>(key, id, hardness, sound, new BlockLogic());
	}

	/** Null for air (0) and ids with no block. */
	public static Block<?> getBlock(int id) {
		return id > 0 && id < blocksList.length ? blocksList[id] : null;
	}
}
