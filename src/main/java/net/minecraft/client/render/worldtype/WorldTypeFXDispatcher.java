package net.minecraft.client.render.worldtype;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.world.type.WorldType;

/**
 * Gives each world type its client effects, made once per type: the nether type gets
 * WorldTypeFXNether, every other type the overworld's base effects.
 */
public class WorldTypeFXDispatcher {
	private static final WorldTypeFXDispatcher INSTANCE = new WorldTypeFXDispatcher();
	private final Map<WorldType, WorldTypeFX> dispatches = new HashMap<>();

	public static WorldTypeFXDispatcher getInstance() {
		return INSTANCE;
	}

	public WorldTypeFX getDispatch(WorldType worldType) {
		return dispatches.computeIfAbsent(worldType, type -> type == WorldType.NETHER ? new WorldTypeFXNether(type) : new WorldTypeFX(type));
	}
}
