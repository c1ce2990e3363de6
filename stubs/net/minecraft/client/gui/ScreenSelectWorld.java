// Stand-in for the world list: plays the one world in saves/world (the saved one, or a new flat one) and saves it again.
package net.minecraft.client.gui;

import com.mojang.logging.LogUtils;
import com.mojang.nbt.tags.CompoundTag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.LevelData;
import net.minecraft.core.world.World;

import org.slf4j.Logger;

/**
 * Unlike the game's world list, which offers every world folder under saves, this stub has one
 * fixed world and keeps only its changed blocks in level.dat rather than in chunk files.
 */
public class ScreenSelectWorld extends ScreenTitled {
	private static final Logger LOGGER = LogUtils.getLogger();

	public ScreenSelectWorld(Screen parent) {
		super(parent, "Select world");
	}

	private static File saveFile(Minecraft mc) {
		return new File(mc.mcDataDir, "saves/world/level.dat");
	}

	@Override
	public void init() {
		this.add(new ButtonElement(0, this.width / 2 - 100, this.height / 4 + 48, saveFile(this.mc).exists() ? "Play world" : "Create new world"));
		this.add(new ButtonElement(1, this.width / 2 - 100, this.height / 4 + 72, "Cancel"));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		if (button.id == 0) {
			playWorld(this.mc);
		} else {
			this.mc.displayScreen(this.parentScreen);
		}
	}

	/** Enters the saved world, or a new flat one when there is none or it cannot be read. */
	public static void playWorld(Minecraft mc) {
		CompoundTag tag = null;
		try {
			if (saveFile(mc).exists()) tag = CompoundTag.readFromFile(saveFile(mc));
		} catch (IOException e) {
			LOGGER.error("Could not read the saved world, making a new one", e);
		}
		World world = new World(Dimension.OVERWORLD, new LevelData(tag != null ? tag.getLong("Seed") : new Random().nextLong()));
		// The save keeps no difficulty: the world plays at the one last chosen in the options.
		world.setDifficulty(mc.gameSettings.difficulty.value, false);
		if (tag != null) {
			world.setWorldTime(tag.getLong("Time"));
			for (CompoundTag b : tag.getList("Blocks")) {
				world.setBlockAndMetadataWithNotify(b.getInteger("x"), b.getInteger("y"), b.getInteger("z"), b.getInteger("id"), b.getInteger("meta"));
			}
			for (CompoundTag e : tag.getList("Entities")) {
				Entity entity = Entity.load(world, e);
				if (entity != null) world.addEntity(entity);
			}
		}
		mc.startWorld(world, new PlayerControllerSP(mc));
		if (tag != null && tag.containsKey("Player")) {
			CompoundTag p = tag.getCompound("Player");
			mc.thePlayer.setPos(p.getDouble("x"), p.getDouble("y"), p.getDouble("z"));
			mc.thePlayer.yRot = p.getFloat("yRot");
			mc.thePlayer.xRot = p.getFloat("xRot");
			mc.thePlayer.readAdditionalSaveData(p);
		} else {
			mc.thePlayer.moveToSpawn();
		}
	}

	/** Writes the overworld's time, changed blocks and entities, and the player, to saves/world/level.dat. */
	public static void saveWorld(Minecraft mc) {
		World world = mc.worlds.getOrDefault(0, mc.currentWorld);
		CompoundTag tag = new CompoundTag();
		tag.putLong("Seed", world.getRandomSeed());
		tag.putLong("Time", world.getWorldTime());
		List<CompoundTag> blocks = new ArrayList<>();
		for (Map.Entry<World.BlockPos, Integer> e : world.changedBlocks.entrySet()) {
			CompoundTag b = new CompoundTag();
			b.putInt("x", e.getKey().x());
			b.putInt("y", e.getKey().y());
			b.putInt("z", e.getKey().z());
			b.putInt("id", e.getValue() >> 8);
			b.putInt("meta", e.getValue() & 255);
			blocks.add(b);
		}
		tag.putList("Blocks", blocks);
		List<CompoundTag> entities = new ArrayList<>();
		for (Entity entity : world.getLoadedEntityList()) {
			if (!(entity instanceof Player)) entities.add(entity.save());
		}
		tag.putList("Entities", entities);
		tag.putCompound("Player", mc.thePlayer.save());
		File file = saveFile(mc);
		try {
			file.getParentFile().mkdirs();
			tag.writeToFile(file);
		} catch (IOException e) {
			LOGGER.error("Could not save the world", e);
		}
	}
}
