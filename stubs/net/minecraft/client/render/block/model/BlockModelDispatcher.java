// Stand-in for the host's block model registry: every block gets a plain cube model.
package net.minecraft.client.render.block.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.block.Block;

public class BlockModelDispatcher {
	private static final BlockModelDispatcher INSTANCE = new BlockModelDispatcher();
	private final Map<Block<?>, BlockModel> models = new HashMap<>();

	public static BlockModelDispatcher getInstance() {
		return INSTANCE;
	}

	public BlockModel getDispatch(Block<?> block) {
		return this.models.computeIfAbsent(block, BlockModel::new);
	}
}
