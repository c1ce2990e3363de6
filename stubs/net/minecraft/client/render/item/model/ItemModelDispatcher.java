// Stand-in for the host's item model registry: every item draws as a plain coloured square.
package net.minecraft.client.render.item.model;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.item.ItemStack;

public class ItemModelDispatcher {
	private static final ItemModelDispatcher INSTANCE = new ItemModelDispatcher();
	private final ItemModel model = new ItemModel();

	public static ItemModelDispatcher getInstance() {
		return INSTANCE;
	}

	public ItemModel getDispatch(ItemStack stack) {
		return this.model;
	}

	public static class ItemModel extends Gui {
		/** Draws a 16 x 16 square at (x, y) in the colour a block of the item's id would have. */
		public void renderGui(Tessellator t, Object entity, ItemStack stack, int x, int y, float brightness, float alpha, float partialTick) {
			this.drawRect(x, y, x + 16, y + 16, (int) (alpha * 255) << 24 | BlockModel.colorOf(stack.itemID));
		}
	}
}
