// Stand-in for the host game's gamemodes.
package net.minecraft.core.player.gamemode;

import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.menu.MenuInventory;

public class Gamemode {
	public static final Gamemode survival = new Gamemode(0, "survival", true, false, 4.5F, 3.0F);
	public static final Gamemode creative = new Gamemode(1, "creative", false, true, 5.0F, 5.0F);
	public static final Gamemode[] gamemodesList = {survival, creative};

	public final int id;
	public final String name;
	private final boolean breakingAnim, creativeAbilities;
	private final float blockReach, entityReach;

	public Gamemode(int id, String name, boolean breakingAnim, boolean creativeAbilities, float blockReach, float entityReach) {
		this.id = id;
		this.name = name;
		this.breakingAnim = breakingAnim;
		this.creativeAbilities = creativeAbilities;
		this.blockReach = blockReach;
		this.entityReach = entityReach;
	}

	public boolean canInteract() {
		return true;
	}

	/** False means blocks break on the first click. */
	public boolean doBlockBreakingAnim() {
		return this.breakingAnim;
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
		return this.blockReach;
	}

	public float getEntityReachDistance() {
		return this.entityReach;
	}

	public MenuInventory getContainer(InventoryPlayer inventory, boolean isServer) {
		return new MenuInventory(inventory);
	}
}
