// Stand-in for the host game's item: block items place their block; tools mine faster and wear; food heals; armour is worn by right click.
package net.minecraft.core.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.block.Block;
import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.World;

public class Item {
	/** Block items share their block's id; other items start at 16384. */
	public static final Item[] itemsList = new Item[32000];

	public final int id;
	private final String key;
	public final Block<?> block;
	public int maxStackSize = 64, maxDamage, damageVsEntity = 1, healAmount, armorPoints;
	public float miningSpeed = 1.0F;
	public Tag<Block<?>> mineable;
	public HumanArmorShape armorShape;
	private final Map<String, Stat> stats = new HashMap<>();

	public Item(String key, int id) {
		this(key, id, null);
	}

	public Item(Block<?> block) {
		this(block.getLanguageKey(0), block.id(), block);
	}

	private Item(String key, int id, Block<?> block) {
		this.key = key;
		this.id = id;
		this.block = block;
		itemsList[id] = this;
	}

	public Item withTool(Tag<Block<?>> mineable, float miningSpeed, int maxDamage, int damageVsEntity) {
		this.mineable = mineable;
		this.miningSpeed = miningSpeed;
		this.maxDamage = maxDamage;
		this.damageVsEntity = damageVsEntity;
		this.maxStackSize = 1;
		return this;
	}

	public Item withTags(Tag<Item> tag) {
		tag.add(this);
		return this;
	}

	public ItemStack getDefaultStack() {
		return new ItemStack(this);
	}

	public boolean hasTag(Tag<Item> tag) {
		return tag.appliesTo(this);
	}

	/** The item's own counter of the named stat, e.g. "stat_picked_up". */
	public Stat getStat(String name) {
		return this.stats.computeIfAbsent(name, n -> new Stat(n + "." + this.key));
	}

	public String getLanguageKey(ItemStack stack) {
		return this.block != null ? this.block.getLanguageKey(stack.getMetadata()) : "item." + this.key;
	}

	public String getTranslatedName(ItemStack stack) {
		return I18n.getInstance().translateKey(this.getLanguageKey(stack) + ".name");
	}

	public boolean canHarvest(Block<?> block) {
		return this.mineable != null && this.mineable.appliesTo(block);
	}

	public float getStrVsBlock(Block<?> block) {
		return this.canHarvest(block) ? this.miningSpeed : 1.0F;
	}

	/** Places a block item against the clicked side, where nothing is and no one stands. */
	public boolean onUseItemOnBlock(ItemStack stack, Player player, World world, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
		if (this.block == null) return false;
		x += side.getOffsetX();
		y += side.getOffsetY();
		z += side.getOffsetZ();
		if (world.getBlockId(x, y, z) != 0 || this.block.solid && player.bb.intersects(new AABB(x, y, z, x + 1, y + 1, z + 1))) return false;
		if (!world.setBlockAndMetadataWithNotify(x, y, z, this.block.id(), stack.getMetadata())) return false;
		world.playBlockSoundEffect(player, x + 0.5, y + 0.5, z + 0.5, this.block, EnumBlockSoundEffectType.PLACE);
		if (player.getGamemode().consumesItems() && --stack.stackSize <= 0) player.destroyCurrentEquippedItem();
		return true;
	}

	/** Eats food while hurt, or puts armour on an empty slot; returns what stays in the hand. */
	public ItemStack onUseItemRightClick(ItemStack stack, World world, Player player) {
		if (this.healAmount > 0 && player.getHealth() < 20) {
			player.heal(this.healAmount);
			if (player.getGamemode().consumesItems()) stack.stackSize--;
		} else if (this.armorShape != null && player.inventory.armorItemInSlot(this.armorShape) == null) {
			player.inventory.armorInventory[this.armorShape.ordinal()] = stack;
			return null;
		}
		return stack;
	}
}
