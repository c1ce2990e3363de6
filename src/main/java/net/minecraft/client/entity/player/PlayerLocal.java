/*
 * Client-side local player that feeds keyboard input into movement and routes the Player hooks for
 * screens, chat, stats and messages to the shared Minecraft instance. onLivingUpdate drives each
 * tick: it queues achievement hint toasts, advances or decays portal progress, ticks the input,
 * pushes the player out of solid blocks, and handles sprint start and stop before handing off to
 * the superclass. Stats are read from and written to mc.statsCounter rather than stored on the
 * entity. The input field must be assigned before ticking, because updateAI and onLivingUpdate use
 * it without a null check.
 */
package net.minecraft.client.entity.player;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import com.mojang.nbt.tags.CompoundTag;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.particle.ParticlePickupAnimation;
import net.minecraft.client.gui.ScreenLabelEditor;
import net.minecraft.client.gui.ScreenMobPicker;
import net.minecraft.client.gui.ScreenPaintingPicker;
import net.minecraft.client.gui.ScreenSignEditor;
import net.minecraft.client.gui.ScreenWandMobPicker;
import net.minecraft.client.gui.container.ScreenActivator;
import net.minecraft.client.gui.container.ScreenContainer;
import net.minecraft.client.gui.container.ScreenContainerAbstract;
import net.minecraft.client.gui.container.ScreenCrafting;
import net.minecraft.client.gui.container.ScreenDispenser;
import net.minecraft.client.gui.container.ScreenFlagEditor;
import net.minecraft.client.gui.container.ScreenFurnace;
import net.minecraft.client.gui.container.ScreenTrommel;
import net.minecraft.client.gui.guidebook.ScreenGuidebook;
import net.minecraft.client.gui.toasts.AchievementToast;
import net.minecraft.client.input.PlayerInput;
import net.minecraft.client.net.command.ClientCommandSource;
import net.minecraft.client.render.worldtype.WorldTypeFXDispatcher;
import net.minecraft.core.achievement.Achievement;
import net.minecraft.core.achievement.Achievements;
import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.block.BlockLogicPortal;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntityActivator;
import net.minecraft.core.block.entity.TileEntityDispenser;
import net.minecraft.core.block.entity.TileEntityFlag;
import net.minecraft.core.block.entity.TileEntityFurnace;
import net.minecraft.core.block.entity.TileEntityMobSpawner;
import net.minecraft.core.block.entity.TileEntitySign;
import net.minecraft.core.block.entity.TileEntityTrommel;
import net.minecraft.core.data.gamerule.GameRules;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.entity.vehicle.EntityBoat;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.player.Session;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.player.inventory.container.Container;
import net.minecraft.core.player.inventory.menu.MenuInventory;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.GetSkinUrlThread;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public class PlayerLocal extends Player {
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * Read on every tick; only wantSneak tolerates it being null.
	 */
	public PlayerInput input;

	protected Minecraft mc;
	/**
	 * Double-tap window in ticks: a first fresh forward press sets it to 7, and it counts down by
	 * one at the start of each tick.
	 */
	protected int sprintTimer;

	public PlayerLocal(Minecraft minecraft, World world, Session session, int dimension) {
		super(world);
		this.mc = minecraft;
		this.dimension = dimension;
		this.username = session.username;
		this.uuid = session.uuid;

		// Copies the player's skin-part and handedness preferences from game settings into
		// playerConfig.
		this.playerConfig.setLeftHand(minecraft.gameSettings.playerLeftHanded.value);
		this.playerConfig.setCape(minecraft.gameSettings.playerCape.value);
		this.playerConfig.setHat(minecraft.gameSettings.playerHat.value);
		this.playerConfig.setJacket(minecraft.gameSettings.playerJacket.value);
		this.playerConfig.setSleeveLeft(minecraft.gameSettings.playerSleeveLeft.value);
		this.playerConfig.setSleeveRight(minecraft.gameSettings.playerSleeveRight.value);
		this.playerConfig.setPantLeft(minecraft.gameSettings.playerPantLeft.value);
		this.playerConfig.setPantRight(minecraft.gameSettings.playerPantRight.value);

		new GetSkinUrlThread(this);
		LOGGER.info("logged in with session name: {}", username);
	}

	public float getFovModifier() {
		float fov = 1.0F;
		// The speed ratio is averaged with 1, so speed equal to baseSpeed gives 1.0 and speed at
		// 1.5 times baseSpeed gives 1.25; holding an object then scales the result by 0.8, turning
		// 1.25 into 1.0.
		fov *= ((float) this.speed / (float) this.baseSpeed + 1.0F) / 2.0F;
		fov *= this.heldObject == null ? 1.0F : 0.8F;
		return fov;
	}

	@Override
	public AABB getBb() {
		// With noPhysics set there is no bounding box, so callers get null here.
		if (this.noPhysics) {
			return null;
		} else {
			return super.getBb();
		}
	}

	@Override
	public void updateAI() {
		super.updateAI();
		// Runs after super.updateAI so the input values override whatever the superclass set for
		// these fields.
		this.moveStrafing = this.input.moveStrafe;
		this.moveForward = this.input.moveForward;
		this.isJumping = this.input.jump;
	}

	@Override
	public void setGamemode(Gamemode gamemode) {
		this.gamemode = gamemode;
		// craftingInventory is replaced only when it is the player's own inventory menu, so
		// another container that is open stays open.
		MenuInventory newContainer = gamemode.getContainer(this.inventory, !this.world.isClientSide);
		if (this.craftingInventory == this.inventorySlots) {
			this.craftingInventory = newContainer;
		}

		this.inventorySlots = newContainer;
		// Leaving a gamemode that allows flight forces noPhysics off again.
		if (!gamemode.canPlayerFly()) {
			this.noPhysics = false;
		}

		this.fireImmune = gamemode.isImmuneToFire();
	}

	@Override
	public void onLivingUpdate() {
		if (this.sprintTimer > 0) {
			this.sprintTimer--;
		}

		// These toasts are built every tick only so they can be compared against the toasts on
		// display; each is added only while its achievement is locked and it is not already
		// showing.
		AchievementToast invToast = new AchievementToast(Achievements.OPEN_INVENTORY, true);
		AchievementToast guideToast = new AchievementToast(Achievements.OPEN_GUIDEBOOK, true);
		if (!this.mc.statsCounter.isUnlocked(Achievements.OPEN_INVENTORY) && !this.mc.guiToasts.isDisplayingToast(invToast)) {
			this.mc.guiToasts.addToast(invToast);
		}

		if (!this.mc.statsCounter.isUnlocked(Achievements.OPEN_GUIDEBOOK) && !this.mc.guiToasts.isDisplayingToast(guideToast)) {
			this.mc.guiToasts.addToast(guideToast);
		}

		// Keeps the previous tick's value before timeInPortal changes below.
		this.prevTimeInPortal = this.timeInPortal;
		// Inside a portal, progress rises by 0.0125 per tick, so going from 0 to 1 takes 80 ticks
		// unless the gamemode allows instant travel. Outside a portal it falls by 0.05 per tick
		// and is clamped at 0, so 1 decays to 0 in 20 ticks.
		if (this.inPortal && !this.noPhysics) {
			if (!this.world.isClientSide && this.vehicle != null) {
				this.startRiding(null);
			}

			if (this.mc.currentScreen instanceof ScreenContainerAbstract) {
				this.mc.displayScreen(null);
			}

			// The trigger sound plays only on the tick the player enters the portal with no
			// progress.
			if (this.timeInPortal == 0.0F) {
				this.mc.sndManager.playSound("portal.trigger", SoundCategory.WORLD_SOUNDS, 1.0F, this.random.nextFloat() * 0.4F + 0.8F);
			}

			this.timeInPortal += 0.0125F;
			if (this.timeInPortal >= 1.0F || this.getGamemode().instantPortalTravel()) {
				this.timeInPortal = 1.0F;
				if (!this.world.isClientSide) {
					this.timeUntilPortal = 10;
					this.mc.sndManager.playSound("portal.travel", SoundCategory.WORLD_SOUNDS, 1.0F, this.random.nextFloat() * 0.4F + 0.8F);
					Dimension targetDim = ((BlockLogicPortal) Blocks.blocksList[this.portalID].getLogic()).targetDimension;
					// A portal that targets the dimension the player is already in sends them to
					// dimension 0 instead.
					if (this.dimension == targetDim.id) {
						mc.usePortal(0, this.portalColor);
					} else {
						mc.usePortal(targetDim.id, this.portalColor);
					}
				}
			}

			// Cleared every tick, so progress keeps rising only while portal contact sets the flag
			// again on the next tick.
			this.inPortal = false;
		} else {
			if (this.timeInPortal > 0.0F) {
				this.timeInPortal -= 0.05F;
			}

			if (this.timeInPortal < 0.0F) {
				this.timeInPortal = 0.0F;
			}
		}

		if (this.timeUntilPortal > 0) {
			this.timeUntilPortal--;
		}

		float sprintThreshold = 0.8F;
		// Captured before input.tick, so it holds last tick's forward state; comparing it with the
		// updated input below detects a fresh press crossing 0.8.
		boolean forwardInput = input.moveForward >= sprintThreshold;
		this.input.tick(this);
		// Probes four points at the corners, 0.35 of the width out from the centre and half a
		// block above the feet.
		this.checkInTile(this.x - this.bbWidth * 0.35, this.bb.minY + 0.5, this.z + this.bbWidth * 0.35);
		this.checkInTile(this.x - this.bbWidth * 0.35, this.bb.minY + 0.5, this.z - this.bbWidth * 0.35);
		this.checkInTile(this.x + this.bbWidth * 0.35, this.bb.minY + 0.5, this.z - this.bbWidth * 0.35);
		this.checkInTile(this.x + this.bbWidth * 0.35, this.bb.minY + 0.5, this.z + this.bbWidth * 0.35);
		boolean canSprint = this.world.getGameRuleValue(GameRules.ALLOW_SPRINTING) && !this.noPhysics;
		// The first fresh press arms the 7-tick timer; a second fresh press while it is still
		// above 0 starts sprinting. For example, press, release, then press again within 7 ticks.
		if (this.onGround && !forwardInput && this.input.moveForward >= sprintThreshold && !this.isSprinting() && canSprint) {
			if (this.sprintTimer == 0) {
				this.sprintTimer = 7;
			} else {
				this.setSprinting(true);
				this.sprintTimer = 0;
			}
		}

		if (this.onGround && canSprint && this.mc.gameSettings.keySprint.isPressed()) {
			this.setSprinting(true);
		}

		// Sprinting stops when forward input drops below the threshold, when the player bumps a
		// wall, or when sprinting is no longer allowed.
		if (this.isSprinting() && (this.input.moveForward < sprintThreshold || this.horizontalCollision || !canSprint)) {
			this.setSprinting(false);
		}

		super.onLivingUpdate();
		if (this.mc != null) {
			this.mc.ppm.update();
		}

		WorldTypeFXDispatcher.getInstance().getDispatch(this.world.getWorldType()).playerAnimationTick(this.world, this);
	}

	@Override
	public void wakeUpPlayer(boolean immediately, boolean updateWorld) {
		super.wakeUpPlayer(immediately, updateWorld);
		this.mc.displayScreen(null);
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("Score", this.score);
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.score = tag.getInteger("Score");
	}

	@Override
	public void closeScreen() {
		super.closeScreen();
		this.mc.displayScreen(null);
	}

	@Override
	public void displaySignEditorScreen(TileEntitySign tileEntity) {
		this.mc.displayScreen(new ScreenSignEditor(tileEntity));
	}

	@Override
	public void displayFlagEditorScreen(TileEntityFlag tileEntity) {
		this.mc.displayScreen(new ScreenFlagEditor(this, tileEntity));
	}

	@Override
	public void displayContainerScreen(Container container) {
		this.mc.displayScreen(new ScreenContainer(this.inventory, container));
	}

	@Override
	public void displayChestScreen(Container container, double x, double y, double z) {
		this.displayContainerScreen(container);
	}

	@Override
	public void displayWorkbenchScreen(int x, int y, int z) {
		this.mc.displayScreen(new ScreenCrafting(this.inventory, this.world, x, y, z));
	}

	@Override
	public void displayLabelEditorScreen(ItemStack itemStack, int slot) {
		this.mc.displayScreen(new ScreenLabelEditor(itemStack, slot));
	}

	@Override
	public void
	displayPaintingPickerScreen() {
		this.mc.displayScreen(new ScreenPaintingPicker(this));
	}

	@Override
	public void displayMobPickerScreen(int x, int y, int z) {
		// The cast requires a mob spawner tile entity at these coordinates.
		String currentMobId = ((TileEntityMobSpawner) world.getTileEntity(x, y, z)).getMobId();
		mc.displayScreen(new ScreenMobPicker(currentMobId, x, y, z));
	}

	@Override
	public void displayWandMobPickerScreen(ItemStack itemStack) {
		// Falls back to "Pig" when the item data has no "monster" string.
		String currentMobId = itemStack.getData().getStringOrDefault("monster", "Pig");
		mc.displayScreen(new ScreenWandMobPicker(currentMobId, itemStack));
	}

	@Override
	public void displayFurnaceScreen(TileEntityFurnace tileEntity) {
		this.mc.displayScreen(new ScreenFurnace(this.inventory, tileEntity));
	}

	@Override
	public void displayTrommelScreen(TileEntityTrommel tileEntity) {
		this.mc.displayScreen(new ScreenTrommel(this.inventory, tileEntity));
	}

	@Override
	public void displayDispenserScreen(TileEntityDispenser tileEntity) {
		this.mc.displayScreen(new ScreenDispenser(this.inventory, tileEntity));
	}

	@Override
	public void displayActivatorScreen(TileEntityActivator tileEntity) {
		this.mc.displayScreen(new ScreenActivator(this.inventory, tileEntity));
	}

	@Override
	public void displayGuidebookScreen() {
		// The current screen is handed to the guidebook.
		this.mc.displayScreen(new ScreenGuidebook(this.mc.currentScreen));
	}

	@Override
	public void onItemPickup(Entity entity, ItemStack item) {
		this.addStat(item.getItem().getStat("stat_picked_up"), 1);
		this.mc.particleEngine.add(new ParticlePickupAnimation(this.mc.currentWorld, entity, this, -0.5F));
	}

	public int getPlayerProtectionAmount() {
		return this.inventory.getTotalArmourPoints();
	}

	public void sendChatMessage(String message) {
		this.addToSendHistory(message);
		// A leading "/" runs the rest of the message as a command with a client command source,
		// and syntax errors are echoed in red to local chat. Any other text is only added to the
		// local chat HUD here.
		if (message.startsWith("/")) {
			String command = message.substring(1);
			ClientCommandSource clientCommandSource = new ClientCommandSource(this.mc);

			try {
				this.world.getCommandManager().execute(command, clientCommandSource);
			} catch (CommandSyntaxException e) {
				this.mc.thePlayer.sendMessage(TextFormatting.RED + e.getMessage());
			}
		} else {
			this.mc.hudIngame.addChatMessage("<" + this.getDisplayName() + TextFormatting.RESET + "> " + TextFormatting.WHITE + message);
		}
	}

	public void addToSendHistory(String msg) {
		// Null and empty messages are ignored. Earlier copies of the message are removed and it is
		// appended, so resending a message moves it to the end. The i-- keeps the loop from
		// skipping the element that shifts into the removed slot.
		if (msg != null && !msg.isEmpty()) {
			for (int i = 0; i < this.messageHistory.size(); i++) {
				if (this.messageHistory.get(i).equals(msg)) {
					this.messageHistory.remove(i--);
				}
			}

			this.messageHistory.add(msg);

			// Caps the history at 100 entries by dropping the oldest one.
			if (this.messageHistory.size() > 100) {
				this.messageHistory.remove(0);
			}

		}
	}

	@Override
	public boolean wantSneak() {
		return this.input != null && this.input.sneak && !this.sleeping;
	}

	public void setHealth(int health) {
		// A positive difference is damage: going from 20 to 14 gives damage 6, so lastDamage is 6,
		// prevHealth is 20, and the hurt timers are set to 10. Healing sets the value directly and
		// flashes the hearts for half the usual time, while an unchanged value sets it with no
		// flash.
		int damage = this.getHealth() - health;
		if (damage <= 0) {
			this.setHealthRaw(health);
			if (damage < 0) {
				this.heartsFlashTime = this.heartsHalvesLife / 2;
			}

		} else {
			this.lastDamage = damage;
			this.prevHealth = this.getHealth();
			this.heartsFlashTime = this.heartsHalvesLife;
			this.damageEntity(damage, null);
			this.maxHurtTime = 10;
			this.hurtTime = 10;
		}
	}

	@Override
	public void respawnPlayer() {
		this.mc.respawn(false, 0);
	}

	@Override
	public void animate4() {
	}

	@Override
	public void addStat(Stat stat, int amount) {
		// Null stats are ignored. An achievement counts only when it has no parent or its parent
		// is unlocked, and its toast appears only if it was not already unlocked.
		if (stat == null) {
			return;
		}

		if (stat.isAchievement()) {
			Achievement achievement = (Achievement) stat;
			if (achievement.parent == null || this.mc.statsCounter.isUnlocked(achievement.parent)) {
				if (!this.mc.statsCounter.isUnlocked(achievement)) {
					this.mc.guiToasts.addToast(new AchievementToast(achievement, false));
				}
				this.mc.statsCounter.add(stat, amount);
			}

		} else {

			this.mc.statsCounter.add(stat, amount);
		}
	}

	@Override
	public int getStat(Stat stat) {
		return this.mc.statsCounter.readStat(stat);
	}

	@Override
	protected boolean checkInTile(double x, double y, double z) {
		if (this.noPhysics) {
			return false;
		} else {
			// Short players, either dwarfs or sneaking players, only need a one-block-tall gap, so
			// the block above is not checked for them.
			boolean isShort = this.isDwarf || this.isSneaking();
			int blockX = MathHelper.floor(x);
			int blockY = MathHelper.floor(y);
			int blockZ = MathHelper.floor(z);
			double dX = x - blockX;
			double dZ = z - blockZ;
			// Parsed as: the block itself pushes out, OR (the block above pushes out AND the
			// player is not short).
			if (this.doesBlockPushOut(blockX, blockY, blockZ) || this.doesBlockPushOut(blockX, blockY + 1, blockZ) && !isShort) {
				boolean flagWest = !this.doesBlockPushOut(blockX - 1, blockY, blockZ) && (isShort || !this.doesBlockPushOut(blockX - 1, blockY + 1, blockZ));
				boolean flagEast = !this.doesBlockPushOut(blockX + 1, blockY, blockZ) && (isShort || !this.doesBlockPushOut(blockX + 1, blockY + 1, blockZ));
				boolean flagNorth = !this.doesBlockPushOut(blockX, blockY, blockZ - 1) && (isShort || !this.doesBlockPushOut(blockX, blockY + 1, blockZ - 1));
				boolean flagSouth = !this.doesBlockPushOut(blockX, blockY, blockZ + 1) && (isShort || !this.doesBlockPushOut(blockX, blockY + 1, blockZ + 1));
				Direction pushDirection = Direction.NONE;
				// Picks the nearest open side. With dX 0.2 and dZ 0.7 and every side open, the
				// distances are west 0.2, east 0.8, north 0.7 and south 0.3, so west wins. With no
				// open side, pushDirection stays NONE.
				double minLength = Double.MAX_VALUE;
				if (flagWest && dX < minLength) {
					minLength = dX;
					pushDirection = Direction.WEST;
				}

				if (flagEast && 1.0 - dX < minLength) {
					minLength = 1.0 - dX;
					pushDirection = Direction.EAST;
				}

				if (flagNorth && dZ < minLength) {
					minLength = dZ;
					pushDirection = Direction.NORTH;
				}

				if (flagSouth && 1.0 - dZ < minLength) {
					pushDirection = Direction.SOUTH;
				}

				// Sets horizontal velocity directly, at 0.1 along the chosen direction.
				float pushStrength = 0.1F;
				this.xd = pushDirection.getOffsetX() * pushStrength;
				this.zd = pushDirection.getOffsetZ() * pushStrength;
				return true;
			} else {
				return false;
			}
		}
	}

	public void syncPlacementMode() {
		this.placementModeOverride = this.mc.gameSettings.placementMode.value;
	}

	@Override
	public void sendMessage(String message) {
		mc.hudIngame.addChatMessage(message);
	}

	@Override
	public void sendStatusMessage(String message) {
		// Status messages go to the held-item tooltip line rather than to chat.
		mc.hudIngame.heldItemTooltipElement.setString(message);
	}

	@Override
	public boolean lerpVehicleMotion() {
		return false;
	}

	@Override
	public void handleSpecialVehicleControl() {
		// Boat steering gets the forward and strafe inputs with their signs flipped.
		if (this.vehicle instanceof EntityBoat) {
			((EntityBoat)this.vehicle).controlBoat(-this.input.moveForward, -this.input.moveStrafe);
		}
	}
}
