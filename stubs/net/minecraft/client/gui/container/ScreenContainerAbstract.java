// Stand-in for the container screens' base: the slots as a grid of boxes; clicks and closing go through the player controller.
package net.minecraft.client.gui.container;

import net.minecraft.client.gui.Screen;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.inventory.container.Container;

public class ScreenContainerAbstract extends Screen {
	protected final Container container;
	private final String title;

	public ScreenContainerAbstract(Container container, String title) {
		this.container = container;
		this.title = title;
	}

	@Override
	public void init() {
		this.mc.thePlayer.craftingInventory = this.container;
	}

	private int left() {
		return this.width / 2 - 81;
	}

	private int top() {
		return this.height / 2 - (this.container.getSlotCount() + 8) / 9 * 9;
	}

	private int slotAt(int mx, int my) {
		int col = Math.floorDiv(mx - this.left(), 18), row = Math.floorDiv(my - this.top(), 18);
		int slot = row * 9 + col;
		return col >= 0 && col < 9 && row >= 0 && slot < this.container.getSlotCount() ? slot : -1;
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		this.renderBackground();
		this.drawStringCenteredShadow(this.fontRenderer, this.title, this.width / 2, this.top() - 14, 0xFFFFFF);
		int hovered = this.slotAt(mx, my);
		for (int i = 0; i < this.container.getSlotCount(); i++) {
			int x = this.left() + i % 9 * 18, y = this.top() + i / 9 * 18;
			this.drawRect(x, y, x + 16, y + 16, i == hovered ? 0xFFA0A0A0 : 0xFF606060);
			this.drawStack(this.container.getSlot(i), x, y);
		}
		ItemStack hoveredStack = hovered < 0 ? null : this.container.getSlot(hovered);
		if (hoveredStack != null) {
			this.drawStringCenteredShadow(this.fontRenderer, hoveredStack.getItem().getTranslatedName(hoveredStack), this.width / 2, this.height - 20, 0xFFFFFF);
		}
		this.drawStack(this.mc.thePlayer.inventory.cursorItem, mx - 8, my - 8);
		super.render(mx, my, partialTick);
	}

	/** A stack shows as its item id and count. */
	private void drawStack(ItemStack stack, int x, int y) {
		if (stack != null) {
			// The game draws each stack's item icon with its count; this stub prints the numeric
			// item id instead.
			this.drawStringShadow(this.fontRenderer, String.valueOf(stack.itemID), x + 1, y + 1, 0xFFFF80);
			this.drawStringShadow(this.fontRenderer, String.valueOf(stack.stackSize), x + 1, y + 8, 0xFFFFFF);
		}
	}

	@Override
	public void mouseClicked(int mx, int my, int button) {
		int slot = this.slotAt(mx, my);
		if (slot >= 0 && button <= 1) {
			this.mc.playerController.handleInventoryMouseClick(0, button == 0 ? InventoryAction.CLICK_LEFT : InventoryAction.CLICK_RIGHT, new int[]{slot}, this.mc.thePlayer);
		}
	}

	@Override
	public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
		if (eventKey == this.mc.gameSettings.keyInventory.keyCode()) {
			this.mc.displayScreen(null);
		} else {
			super.keyPressed(eventCharacter, eventKey, mx, my);
		}
	}

	@Override
	public void onClosed() {
		this.mc.playerController.handleCloseInventory(0, this.mc.thePlayer);
	}
}
