// Stand-in for the host game's item tags.
package net.minecraft.core.item.tag;

import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.item.Item;

public class ItemTags {
	public static final Tag<Item> PREVENT_CREATIVE_MINING = new Tag<>("minecraft:prevent_creative_mining");
}
