// Stand-in for the host game's block: id, hardness, sound, light and tags, with its behaviour in a logic object.
package net.minecraft.core.block;

import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class Block<T extends BlockLogic> {
	private final String key;
	private final int id;
	private final T logic;
	/** Below zero: unbreakable; zero: breaks at once. */
	public final float hardness;
	public final String sound;
	public int luminance;
	public boolean solid = true;

	public Block(String key, int id, float hardness, String sound, T logic) {
		this.key = key;
		this.id = id;
		this.hardness = hardness;
		this.sound = sound;
		this.logic = logic;
		Blocks.blocksList[id] = this;
		Item.itemsList[id] = new Item(this);
	}

	@SafeVarargs
	public final Block<T> withTags(Tag<Block<?>>... tags) {
		for (Tag<Block<?>> tag : tags) tag.add(this);
		return this;
	}

	public Block<T> withLight(int luminance) {
		this.luminance = luminance;
		return this;
	}

	public Block<T> notSolid() {
		this.solid = false;
		return this;
	}

	public int id() {
		return this.id;
	}

	public String namespaceId() {
		return "minecraft:" + this.key;
	}

	public String getLanguageKey(int meta) {
		return "tile." + this.key;
	}

	public Item asItem() {
		return Item.itemsList[this.id];
	}

	public T getLogic() {
		return this.logic;
	}

	public boolean isCollidable(World world, int x, int y, int z) {
		return this.solid && this.logic.isCollidable(world, x, y, z);
	}

	/**
	 * The share of the block broken by one tick of mining: the player's speed against it over the
	 * hardness, divided by 30, or by 100 without the tool the block needs.
	 */
	public float blockStrength(World world, int x, int y, int z, Side side, Player player) {
		if (this.hardness < 0.0F) return 0.0F;
		if (this.hardness == 0.0F) return 1.0F;
		return player.getStrVsBlock(this) / this.hardness / (player.canHarvestBlock(this) ? 30.0F : 100.0F);
	}

	/** Drops the block's item, except in creative or without the tool it needs. */
	public void onBlockDestroyedByPlayer(World world, int x, int y, int z, Side side, int meta, Player player, Item item) {
		if (player.getGamemode() != Gamemode.creative && player.canHarvestBlock(this)) {
			world.dropItem(x + 0.5, y + 0.5, z + 0.5, new ItemStack(this, 1, meta));
		}
	}

	public void onBlockLeftClicked(World world, int x, int y, int z, Player player, Side side, double xHit, double yHit) {
	}

	public boolean onBlockRightClicked(World world, int x, int y, int z, Player player, Side side, double xHit, double yHit) {
		return this.logic.onBlockRightClicked(world, x, y, z, player);
	}
}
