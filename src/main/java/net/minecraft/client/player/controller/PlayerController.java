/*
 * Drives the local player's block mining and right-click actions, and feeds mining progress to the
 * renderer. startDestroyBlock handles the first click, continueDestroyBlock runs repeatedly while
 * the button is held and adds block strength to currentDamage until it passes 1.0, and
 * destroyBlock removes the block. tick copies currentDamage into previousDamage so render can
 * interpolate between ticks. The block being mined is kept in miningX/Y/Z and cleared whenever a
 * block is destroyed. The network hooks (syncCurrentPlayItem, sendStartDigPacket,
 * sendDestroyBlockPacket) do nothing here, and almost every action first checks that the gamemode
 * allows interaction.
 */
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicDoor;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PlayerController {
	/**
	 * Fraction of the current block broken so far; the block breaks once it exceeds 1.0, and
	 * previousDamage holds the value from the previous tick for interpolation.
	 */
	protected float currentDamage;
	protected float previousDamage;
	protected int soundDelay;
	protected int swingCooldown = 0;
	/**
	 * Number of continueDestroyBlock calls to skip after a break before mining resumes.
	 */
	protected int blockHitDelay;

	/**
	 * Boxed so that null means no block is being mined.
	 */
	protected Integer miningX;
	protected Integer miningY;
	protected Integer miningZ;

	protected final Minecraft mc;

	public PlayerController(Minecraft minecraft) {
		mc = minecraft;
	}

	public void startDestroyBlock(int x, int y, int z, Side side, double xHit, double yHit, boolean repeat) {
		if (mc.thePlayer.getHeldObject() != null) return; // prevent breaking blocks while holding a block

		if (!mc.thePlayer.getGamemode().canInteract()) {
			return;
		}

		// Gamemodes without a breaking animation break the block on the first click, with a forced
		// swing that ignores the cooldown; items tagged PREVENT_CREATIVE_MINING still swing but
		// break nothing.
		if (!mc.thePlayer.getGamemode().doBlockBreakingAnim()) {
			swingItem(true);
			ItemStack heldItem = mc.thePlayer.getCurrentEquippedItem();
			if (heldItem != null && heldItem.getItem().hasTag(ItemTags.PREVENT_CREATIVE_MINING)) {
				return;
			}
			destroyBlock(x, y, z, side, mc.thePlayer);
			sendStartDigPacket(x, y, z, side, xHit, yHit);
			return;
		}

		Block<?> mineBlock = Blocks.getBlock(mc.currentWorld.getBlockId(x, y, z));
		if (mineBlock == null) {
			return;
		}
		// blockStrength is the damage added per call, so 1.0 or more means a one-hit break; only
		// weaker blocks start digging here, and only on a fresh click rather than a repeat.
		float mineStrength = mineBlock.blockStrength(mc.currentWorld, x, y, z, side, mc.thePlayer);
		if (mineStrength < 1.0F && !repeat) {
			sendStartDigPacket(x, y, z, side, xHit, yHit);
			hitBlock(x, y, z, side, xHit, yHit);
			setMineBlock(x, y, z);
		}
	}

	public void continueDestroyBlock(int x, int y, int z, Side side, double xHit, double yHit) {
		if (!mc.thePlayer.getGamemode().doBlockBreakingAnim() || !mc.thePlayer.getGamemode().canInteract()) {
			return; // no block breaking
		}

		if (mc.thePlayer.getHeldObject() != null) return; // prevent breaking blocks while holding a block

		// Survival
		swingItem(false);
		// After a break, this countdown makes the next few calls swing without mining.
		if (blockHitDelay > 0) {
			--blockHitDelay;
			return;
		}

		Block<?> mineBlock = Blocks.getBlock(mc.currentWorld.getBlockId(x, y, z));
		// Air or an unknown id resets progress so the crack overlay and dig sound start over.
		if (mineBlock == null) {
			currentDamage = 0.0F;
			previousDamage = 0.0F;
			soundDelay = 0;
			return;
		}

		// Survival - survival mining
		syncCurrentPlayItem();
		float mineStrength = mineBlock.blockStrength(mc.currentWorld, x, y, z, side, mc.thePlayer);
		// For example, a strength of 1.2 breaks the block in this call and sets a delay of one
		// call.
		if (mineStrength >= 1.0F) {
			// 1 hit mine
			setMineBlock(x, y, z);
			destroyBlock(x, y, z, side, mc.thePlayer);
			sendStartDigPacket(x, y, z, side, xHit, yHit);
			currentDamage = 0.0F;
			previousDamage = 0.0F;
			soundDelay = 0;
			blockHitDelay = 1;
		} else {
			// alt mine
			if (!isMiningBlock(x, y, z)) {
				sendStartDigPacket(x, y, z, side, xHit, yHit);
				if (mc.currentWorld.getBlockLogic(x, y, z, BlockLogicDoor.class) == null) hitBlock(x, y, z, side, xHit, yHit);
				currentDamage = 0.0F;
				previousDamage = 0.0F;
				setMineBlock(x, y, z);
			}

			mc.particleEngine.crack(x, y, z, side);
			playDigSound(mineBlock, x, y, z);
			currentDamage += mineStrength;
			// The comparison is strict: with a strength of 0.25, damage goes 0.25, 0.5, 0.75, 1.0,
			// 1.25, so the block breaks on the fifth call and the delay is 5 because 0.25 is not
			// above 0.3; a strength of 0.45 would give a delay of 3.
			if (currentDamage > 1.0F) {
				destroyBlock(x, y, z, side, mc.thePlayer);
				sendDestroyBlockPacket(x, y, z, side, xHit, yHit);
				setMineBlock(null, null, null);
				currentDamage = 0.0F;
				previousDamage = 0.0F;
				soundDelay = 0;
				if (mineStrength > 0.5F) {
					blockHitDelay = 2;
				} else if (mineStrength > 0.4F) {
					blockHitDelay = 3;
				} else if (mineStrength > 0.3F) {
					blockHitDelay = 4;
				} else {
					blockHitDelay = 5;
				}
			}
		}

	}

	/**
	 * swingCooldown is set to 5 and counted down in tick, so unforced swings happen at most once
	 * every five ticks.
	 */
	public boolean swingItem(boolean force) {
		if (this.swingCooldown != 0 && !force) {
			return false;
		} else {
			this.mc.thePlayer.swingItem();
			this.swingCooldown = 5;
			return true;
		}
	}

	/**
	 * Returns true only when the world actually replaced the block with id 0; the held stack's
	 * beforeDestroyBlock can cancel the break first.
	 */
	public boolean destroyBlock(int x, int y, int z, Side side, Player player) {
		if (!player.getGamemode().canInteract()) {
			return false;
		}
		if (mc.thePlayer.getHeldObject() != null) return false; // prevent breaking blocks while holding a block

		// The mining target is cleared before any check below can return false.
		setMineBlock(null, null, null);
		World world = mc.currentWorld;
		Block<?> block = Blocks.getBlock(world.getBlockId(x, y, z));
		if (block == null) {
			return false;
		}

		Item heldItem = null;
		ItemStack heldItemStack = player.getCurrentEquippedItem();
		if (heldItemStack != null) {
			if (!heldItemStack.beforeDestroyBlock(world, block.id(), x, y, z, side, player)) {
				return false;
			}
			heldItem = heldItemStack.getItem();
		}

		world.playBlockEvent(2001, x, y, z, block.id());
		// Metadata is read before removal so onBlockDestroyedByPlayer receives the old value.
		int meta = world.getBlockMetadata(x, y, z);
		boolean removed = world.setBlockWithNotify(x, y, z, 0);

		if (removed) {
			block.onBlockDestroyedByPlayer(world, x, y, z, side, meta, player, heldItem);
		}

		return removed;
	}

	/**
	 * Releasing the button drops all progress, but the hit delay keeps counting down so it still
	 * runs out while not mining.
	 */
	public void stopDestroyBlock(boolean leftClickDown) {
		currentDamage = 0.0F;
		previousDamage = 0.0F;
		soundDelay = 0;
		if (blockHitDelay > 0) {
			--blockHitDelay;
		}

	}

	/**
	 * Runs the world's and the block's left-click hooks, skipped when interaction is not allowed
	 * or an object is held.
	 */
	protected void hitBlock(int x, int y, int z, Side side, double xHit, double yHit) {
		if (mc.thePlayer.getGamemode().canInteract() && mc.thePlayer.getHeldObject() == null) {
			mc.currentWorld.onBlockHit(mc.thePlayer, x, y, z, side);

			Block<?> block = Blocks.getBlock(mc.currentWorld.getBlockId(x, y, z));
			if (block != null) block.onBlockLeftClicked(mc.currentWorld, x, y, z, mc.thePlayer, side, xHit, yHit);
		}
	}

	private boolean isMiningBlock(int x, int y, int z) {
		// The null checks must come before each comparison, because comparing a null Integer with
		// an int would unbox it and throw.
		return miningX != null && miningX == x && miningY != null && miningY == y && miningZ != null && miningZ == z;
	}

	private void setMineBlock(Integer x, Integer y, Integer z) {
		miningX = x;
		miningY = y;
		miningZ = z;
	}

	public void render(float partialTicks) {
		if (currentDamage <= 0.0F) {
			mc.hudIngame.damageGuiPartialTime = 0.0F;
			mc.renderGlobal.destroyProgress = 0.0F;
		} else {
			// For example, previous 0.5, current 0.75 and partialTicks 0.4 give 0.5 + 0.25 × 0.4 =
			// 0.6.
			float progress = previousDamage + (currentDamage - previousDamage) * partialTicks;
			mc.hudIngame.damageGuiPartialTime = progress;
			mc.renderGlobal.destroyProgress = progress;
		}

	}

	public float getBlockReachDistance() {
		return this.mc.thePlayer.getGamemode().getBlockReachDistance();
	}

	public float getEntityReachDistance() {
		return this.mc.thePlayer.getGamemode().getEntityReachDistance();
	}

	public boolean useItem(Player player, World world, ItemStack stack) {
		if (!player.getGamemode().canInteract()) {
			return false;
		} else {
			int prevStackSize = stack.stackSize;
			ItemStack newItemStack = stack.useItemRightClick(world, player);
			// Getting the same stack back with an unchanged size means nothing happened, so no
			// slot is written.
			if (newItemStack == stack && newItemStack.stackSize == prevStackSize) {
				return false;
			} else {
				player.inventory.mainInventory[player.inventory.getCurrentItemIndex()] = newItemStack;
				// A null or emptied result clears the selected hotbar slot instead of leaving an
				// empty stack in it.
				if (newItemStack == null || newItemStack.stackSize <= 0) {
					player.inventory.mainInventory[player.inventory.getCurrentItemIndex()] = null;
				}

				return true;
			}
		}
	}

	public void initPlayer(Player player) {
		player.yRot = -180.0F;
	}

	public void tick() {
		if (swingCooldown > 0) {
			--swingCooldown;
		}
		syncCurrentPlayItem();
		// Snapshotting here gives render the value from the start of the tick to interpolate from.
		previousDamage = currentDamage;
		mc.sndManager.tick();
	}

	public boolean canHurtPlayer() {
		return true;
	}

	public void adjustPlayer(Player player) {
	}

	public boolean useItemOn(@NotNull Player player, @NotNull World world, @Nullable ItemStack stack, int blockX, int blockY, int blockZ, Side side, double xPlaced, double yPlaced) {
		if (!player.getGamemode().canInteract()) {
			return false; // prevent right-clicking if not allowed
		}

		int blockId = world.getBlockId(blockX, blockY, blockZ);

		// With an empty hand, sneaking picks up a carriable tile entity; otherwise the block's
		// right-click handler goes first unless the player is sneaking with an item, and the
		// item's use comes second.
		if (player.getHeldObject() == null) {
			if (player.isSneaking() && stack == null) {
				TileEntity tileEntity = world.getTileEntity(blockX, blockY, blockZ);
				if (tileEntity != null && tileEntity.canBeCarried(world, player)) {
					player.setHeldObject(tileEntity.pickup(world, player));
					return true;
				}
			}
			// we aren't holding a block, proceed with normal
			if ((!player.isSneaking() || stack == null) && blockId > 0 && Blocks.blocksList[blockId].onBlockRightClicked(world, blockX, blockY, blockZ, player, side, xPlaced, yPlaced)) {
				return true;
			} else if (stack == null) {
				return false;
			} else {
				return stack.useItem(player, world, blockX, blockY, blockZ, side, xPlaced, yPlaced);
			}
		} else {
			// While an object is held, the block's right-click handler wins unless the player is
			// sneaking or the target is air; otherwise the held object is placed and cleared only
			// if placement succeeded.
			if ((player.isSneaking() || blockId <= 0) || !Blocks.blocksList[blockId].onBlockRightClicked(world, blockX, blockY, blockZ, player, side, xPlaced, yPlaced)) {
				boolean didPlace = player.getHeldObject().tryPlace(world, player, blockX, blockY, blockZ, side, xPlaced, yPlaced);
				if (didPlace) {
					player.setHeldObject(null);
				}
				return didPlace;
			} else {
				return true;
			}
		}
	}

	/**
	 * Uses only the item and never calls a block handler; returns false while an object is held.
	 */
	public boolean onlyUseItemStackOn(@NotNull Player player, @NotNull World world, @Nullable ItemStack stack, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
		if (!player.getGamemode().canInteract()) {
			return false; // prevent right-clicking if not allowed
		}

		if (player.getHeldObject() == null) {

			if (stack == null) {
				return false;
			} else {
				return stack.useItem(player, world, x, y, z, side, xPlaced, yPlaced);
			}
		} else {
			return false;
		}
	}

	public Player createPlayer(World world) {
		return new PlayerLocal(mc, world, mc.session, world.dimension.id);
	}

	public boolean interact(Player player, Entity entity) {
		if (!player.getGamemode().canInteract()) {
			return false; // prevent right-clicking if not allowed
		}
		return player.useCurrentItemOnEntity(entity);
	}

	public void attack(Player player, Entity entity) {
		if (!player.getGamemode().canInteract()) {
			return;
		}
		player.attackTargetEntityWithCurrentItem(entity);
	}

	public ItemStack handleInventoryMouseClick(int windowId, InventoryAction action, final int[] args, Player player) {
		return player.craftingInventory.clicked(action, args, player);
	}

	public void handleCloseInventory(int windowId, Player player) {
		player.craftingInventory.onCraftGuiClosed(player);
		// Closing a container restores craftingInventory to the player's own inventory slots.
		player.craftingInventory = player.inventorySlots;
	}

	public void playDigSound(Block<?> block, int x, int y, int z) {
		// The sound plays, then the next three calls are silent, so with steady digging it plays
		// on every fourth call.
		if (soundDelay <= 0) {
			mc.currentWorld.playBlockSoundEffect(null, x + 0.5F, y + 0.5F, z + 0.5F, block, EnumBlockSoundEffectType.DIG);
			soundDelay = 3;
		} else {
			--soundDelay;
		}
	}

	/**
	 * Does nothing here; the multiplayer controller reports slot changes to the server.
	 */
	protected void syncCurrentPlayItem() {
		// Multiplayer-relevant
	}

	public void sendStartDigPacket(int x, int y, int z, Side side, double xHit, double yHit) {
		// Multiplayer-relevant
	}

	public void sendDestroyBlockPacket(int x, int y, int z, Side side, double xHit, double yHit) {
		// Multiplayer-relevant
	}

	public void initWorld(World world) {
	}

	public void setPaintingType(ArtType art) {
		mc.thePlayer.setSelectedArt(art);
	}
}
