// Stand-in for the host's entity renderer registry: the bobber's renderer, a plain box for the rest.
package net.minecraft.client.render.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.option.GameSettings;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.EntityFishingBobber;

public class EntityRenderDispatcher {
	public final GameSettings settings;
	/** The view's turn, set by the world pass each frame; sprites face it. */
	public float cameraYaw;
	public float cameraPitch;
	private final Map<Class<?>, EntityRenderer<?>> renderers = new HashMap<>();

	public EntityRenderDispatcher(GameSettings settings) {
		this.settings = settings;
	}

	/** Made on first use, so the bobber's icon is looked up once the textures exist. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
		return (EntityRenderer<T>) renderers.computeIfAbsent(entity.getClass(), type -> {
			EntityRenderer<?> renderer = type == EntityFishingBobber.class ? new EntityRendererFishingBobber() : new EntityRenderer<>();
			renderer.renderDispatcher = this;
			return renderer;
		});
	}
}
