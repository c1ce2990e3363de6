// Stand-in for the host game's gamemodes.
package net.minecraft.core.player.gamemode;

import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.menu.MenuInventory;

public class Gamemode {
	public static final Gamemode survival = new Gamemode(0, "survival", false);
	public static final Gamemode creative = new Gamemode(1, "creative", true);
	public static final Gamemode[] gamemodesList = {survival, creative};

	public final int id;
	public final String name;
	private final boolean creativeAbilities;

	private Gamemode(int id, String name, boolean creativeAbilities) {
		this.id = id;
		this.name = name;
		this.creativeAbilities = creativeAbilities;
	}

	public boolean canInteract() {
		return true;
	}

	/** False means blocks break on the first click. */
	public boolean doBlockBreakingAnim() {
		return !this.creativeAbilities;
	}

	public boolean canPlayerFly() {
		return this.creativeAbilities;
	}

	public boolean isImmuneToFire() {
		return this.creativeAbilities;
	}

	public boolean instantPortalTravel() {
		return this.creativeAbilities;
	}

	/** Whether using a block item or food uses it up. */
	public boolean consumesItems() {
		return !this.creativeAbilities;
	}

	public float getBlockReachDistance() {
		return this.creativeAbilities ? 5.0F : 4.5F;
	}

	public float getEntityReachDistance() {
		return this.creativeAbilities ? 5.0F : 3.0F;
	}

	public MenuInventory getContainer(InventoryPlayer inventory, boolean isServer) {
		return new MenuInventory(inventory);
	}
}
