// Stand-in for the host game's item list.
package net.minecraft.core.item;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.world.World;

import static net.minecraft.core.block.tag.BlockTags.MINEABLE_BY_AXE;
import static net.minecraft.core.block.tag.BlockTags.MINEABLE_BY_PICKAXE;
import static net.minecraft.core.block.tag.BlockTags.MINEABLE_BY_SHOVEL;

public class Items {
	public static final Item TOOL_PICKAXE_IRON = new Item("tool_pickaxe_iron", 16384).withTool(MINEABLE_BY_PICKAXE, 6.0F, 250, 4);
	public static final Item TOOL_SHOVEL_IRON = new Item("tool_shovel_iron", 16385).withTool(MINEABLE_BY_SHOVEL, 6.0F, 250, 3);
	public static final Item TOOL_AXE_IRON = new Item("tool_axe_iron", 16386).withTool(MINEABLE_BY_AXE, 6.0F, 250, 5);
	public static final Item TOOL_SWORD_IRON = new Item("tool_sword_iron", 16387).withTool(null, 1.0F, 250, 6).withTags(ItemTags.PREVENT_CREATIVE_MINING);
	public static final Item TOOL_CLOCK = new Item("tool_clock", 16388);
	public static final Item TOOL_COMPASS = new Item("tool_compass", 16389);
	public static final Item TOOL_CALENDAR = new Item("tool_calendar", 16390);
	public static final Item FOOD_VENISON_RAW = food("food_venison_raw", 16391, 3);
	public static final Item ARMOR_HELMET_IRON = armor("armor_helmet_iron", 16392, HumanArmorShape.HEAD, 2, 165);
	public static final Item ARMOR_CHESTPLATE_IRON = armor("armor_chestplate_iron", 16393, HumanArmorShape.CHEST, 6, 240);
	public static final Item ARMOR_LEGGINGS_IRON = armor("armor_leggings_iron", 16394, HumanArmorShape.LEGS, 5, 225);
	public static final Item ARMOR_BOOTS_IRON = armor("armor_boots_iron", 16395, HumanArmorShape.FEET, 2, 195);
	public static final Item PAINTING = new Item("painting", 16396) {
		@Override
		public ItemStack onUseItemRightClick(ItemStack stack, World world, Player player) {
			player.displayPaintingPickerScreen();
			return stack;
		}
	};
	public static final Item LABEL = new Item("label", 16397) {
		@Override
		public ItemStack onUseItemRightClick(ItemStack stack, World world, Player player) {
			player.displayLabelEditorScreen(stack, player.inventory.getCurrentItemIndex());
			return stack;
		}
	};
	public static final Item WAND_MONSTER_SPAWNER = new Item("wand_monster_spawner", 16398) {
		@Override
		public ItemStack onUseItemRightClick(ItemStack stack, World world, Player player) {
			player.displayWandMobPickerScreen(stack);
			return stack;
		}
	};
	public static final Item TOOL_FISHINGROD = new ItemFishingRod("tool_fishingrod", 16399);

	private static Item food(String key, int id, int healAmount) {
		Item item = new Item(key, id);
		item.healAmount = healAmount;
		return item;
	}

	private static Item armor(String key, int id, HumanArmorShape shape, int points, int maxDamage) {
		Item item = new Item(key, id);
		item.armorShape = shape;
		item.armorPoints = points;
		item.maxDamage = maxDamage;
		item.maxStackSize = 1;
		return item;
	}
}
