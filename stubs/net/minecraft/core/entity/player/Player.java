// Stand-in for the host game's player: inventory and menus, gamemode, health, riding, a carried block, sleep, portals, and the screens a local player shows (none here).
package net.minecraft.core.entity.player;

import com.mojang.nbt.tags.CompoundTag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.entity.CarriedBlock;
import net.minecraft.core.block.entity.TileEntityActivator;
import net.minecraft.core.block.entity.TileEntityDispenser;
import net.minecraft.core.block.entity.TileEntityFlag;
import net.minecraft.core.block.entity.TileEntityFurnace;
import net.minecraft.core.block.entity.TileEntitySign;
import net.minecraft.core.block.entity.TileEntityTrommel;
import net.minecraft.core.block.tag.BlockTags;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.enums.PlacementMode;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.container.Container;
import net.minecraft.core.player.inventory.menu.MenuInventory;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.util.helper.DyeColor;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class Player extends Mob {
	public final InventoryPlayer inventory = new InventoryPlayer();
	public MenuInventory inventorySlots;
	public Container craftingInventory;
	protected Gamemode gamemode = Gamemode.survival;
	public String username, uuid;
	public final PlayerConfig playerConfig = new PlayerConfig();
	public final List<String> messageHistory = new ArrayList<>();
	public PlacementMode placementModeOverride;
	public ArtType selectedArt;
	public int score, dimension, portalID, timeUntilPortal;
	public boolean inPortal, isDwarf, sleeping;
	public float timeInPortal, prevTimeInPortal;
	public DyeColor portalColor = DyeColor.PURPLE;
	public double speed = 0.1, baseSpeed = 0.1;
	protected CarriedBlock heldObject;
	protected int sleepTimer;
	private boolean sprinting;

	public Player(World world) {
		super(world);
		this.setSize(0.6F, 1.8F);
		this.health = 20;
		this.inventorySlots = this.gamemode.getContainer(this.inventory, !world.isClientSide);
		this.craftingInventory = this.inventorySlots;
	}

	/** Appearance choices. */
	public static class PlayerConfig {
		public boolean leftHand, cape, hat, jacket, sleeveLeft, sleeveRight, pantLeft, pantRight;

		public void setLeftHand(boolean b) { this.leftHand = b; }
		public void setCape(boolean b) { this.cape = b; }
		public void setHat(boolean b) { this.hat = b; }
		public void setJacket(boolean b) { this.jacket = b; }
		public void setSleeveLeft(boolean b) { this.sleeveLeft = b; }
		public void setSleeveRight(boolean b) { this.sleeveRight = b; }
		public void setPantLeft(boolean b) { this.pantLeft = b; }
		public void setPantRight(boolean b) { this.pantRight = b; }
	}

	@Override
	public float getHeadHeight() {
		return 1.62F;
	}

	@Override
	protected float getMoveFactor() {
		return (float) this.speed;
	}

	/** A sleep ends after 100 ticks at the next morning; the timer then runs to 110 for the fade. */
	@Override
	public void onLivingUpdate() {
		if (this.sleeping || this.sleepTimer > 0) this.sleepTimer++;
		if (this.sleepTimer == 100) {
			this.world.setWorldTime((this.world.getWorldTime() / 24000L + 1L) * 24000L);
			this.wakeUpPlayer(false, true);
		}
		if (this.sleepTimer >= 110) this.sleepTimer = 0;
		if (this.vehicle != null) {
			this.handleSpecialVehicleControl();
			if (this.isSneaking()) this.startRiding(null);
		}
		super.onLivingUpdate();
	}

	@Override
	protected void onDeath() {
		this.respawnPlayer();
	}

	/** Stands the player near the world's centre, in the first place along x with room to stand. */
	public void moveToSpawn() {
		int x = 0, y = this.world.getHeightValue(0, 0);
		while (this.world.getBlockId(x, y, 0) != 0 || this.world.getBlockId(x, y + 1, 0) != 0) x++;
		this.setPos(x + 0.5, y, 0.5);
		this.xd = this.yd = this.zd = 0.0;
	}

	public Gamemode getGamemode() {
		return this.gamemode;
	}

	public void setGamemode(Gamemode gamemode) {
		this.gamemode = gamemode;
		this.inventorySlots = gamemode.getContainer(this.inventory, !this.world.isClientSide);
		this.craftingInventory = this.inventorySlots;
	}

	public CarriedBlock getHeldObject() {
		return this.heldObject;
	}

	public void setHeldObject(CarriedBlock heldObject) {
		this.heldObject = heldObject;
	}

	public boolean wantSneak() {
		return false;
	}

	public boolean isSneaking() {
		return this.wantSneak();
	}

	public boolean isSprinting() {
		return this.sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
		this.speed = sprinting ? this.baseSpeed * 1.3 : this.baseSpeed;
	}

	public boolean isLeftHanded() {
		return this.playerConfig.leftHand;
	}

	public String getDisplayName() {
		return this.username;
	}

	public ItemStack getCurrentEquippedItem() {
		return this.inventory.getCurrentItem();
	}

	public void destroyCurrentEquippedItem() {
		this.inventory.mainInventory[this.inventory.getCurrentItemIndex()] = null;
	}

	public int getNumArmorSlots() {
		return this.inventory.armorInventory.length;
	}

	public ItemStack getItemInArmorSlot(HumanArmorShape shape) {
		return this.inventory.armorItemInSlot(shape);
	}

	/** A block tagged for the pickaxe drops only for a tool that mines it. */
	public boolean canHarvestBlock(Block<?> block) {
		ItemStack held = this.getCurrentEquippedItem();
		return !BlockTags.MINEABLE_BY_PICKAXE.appliesTo(block) || held != null && held.getItem().canHarvest(block);
	}

	public float getStrVsBlock(Block<?> block) {
		ItemStack held = this.getCurrentEquippedItem();
		return held == null ? 1.0F : held.getItem().getStrVsBlock(block);
	}

	/** Hits with the held item's damage; a tool wears by one on a hit. */
	public void attackTargetEntityWithCurrentItem(Entity entity) {
		ItemStack held = this.getCurrentEquippedItem();
		if (entity.hurt(this, held == null ? 1 : held.getItem().damageVsEntity, DamageType.COMBAT) && held != null && held.isItemStackDamageable()) {
			held.damageItem(1);
			if (held.stackSize <= 0) this.destroyCurrentEquippedItem();
		}
	}

	public boolean useCurrentItemOnEntity(Entity entity) {
		return entity.interact(this);
	}

	public void setSelectedArt(ArtType art) {
		this.selectedArt = art;
	}

	public void trySleep() {
		this.sleeping = true;
	}

	public void wakeUpPlayer(boolean immediately, boolean updateWorld) {
		this.sleeping = false;
		if (immediately) this.sleepTimer = 0;
	}

	public int getSleepTimer() {
		return this.sleepTimer;
	}

	public void closeScreen() {
		this.craftingInventory.onCraftGuiClosed(this);
		this.craftingInventory = this.inventorySlots;
	}

	/** Whether a block would push a player standing in it out. */
	public boolean doesBlockPushOut(int x, int y, int z) {
		return this.world.isBlockSolid(x, y, z);
	}

	protected boolean checkInTile(double x, double y, double z) {
		return false;
	}

	public void addStat(Stat stat, int amount) {
	}

	public int getStat(Stat stat) {
		return 0;
	}

	public void onItemPickup(Entity entity, ItemStack item) {
	}

	public void sendMessage(String message) {
	}

	public void sendStatusMessage(String message) {
	}

	public void respawnPlayer() {
	}

	public void animate4() {
	}

	public boolean lerpVehicleMotion() {
		return false;
	}

	public void handleSpecialVehicleControl() {
	}

	public void displaySignEditorScreen(TileEntitySign tileEntity) {
	}

	public void displayFlagEditorScreen(TileEntityFlag tileEntity) {
	}

	public void displayContainerScreen(Container container) {
	}

	public void displayChestScreen(Container container, double x, double y, double z) {
	}

	public void displayWorkbenchScreen(int x, int y, int z) {
	}

	public void displayLabelEditorScreen(ItemStack itemStack, int slot) {
	}

	public void displayPaintingPickerScreen() {
	}

	public void displayMobPickerScreen(int x, int y, int z) {
	}

	public void displayWandMobPickerScreen(ItemStack itemStack) {
	}

	public void displayFurnaceScreen(TileEntityFurnace tileEntity) {
	}

	public void displayTrommelScreen(TileEntityTrommel tileEntity) {
	}

	public void displayDispenserScreen(TileEntityDispenser tileEntity) {
	}

	public void displayActivatorScreen(TileEntityActivator tileEntity) {
	}

	public void displayGuidebookScreen() {
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag tag) {
		// Only health, gamemode and inventory are kept here, unlike the game, which also saves
		// player fields such as the dimension and score.
		super.addAdditionalSaveData(tag);
		tag.putInt("Gamemode", this.gamemode.id);
		tag.putList("Inventory", this.inventory.save());
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.setGamemode(Gamemode.gamemodesList[Math.floorMod(tag.getInteger("Gamemode"), Gamemode.gamemodesList.length)]);
		this.inventory.load(tag.getList("Inventory"));
	}
}
