// Stand-in for the host's resource download: copies a local source (-Dresources.source=folder or file: address) into resources/, then reloads the sounds.
package net.minecraft.client.render;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sound.SoundRepository;

import org.slf4j.Logger;

public class DownloadResourcesThread extends Thread {
	private static final Logger LOGGER = LogUtils.getLogger();
	private final Minecraft mc;
	public volatile boolean downloading;
	public final AtomicInteger downloadProgress = new AtomicInteger();
	public volatile int toDownload;

	public DownloadResourcesThread(Minecraft mc) {
		super("Resource download");
		this.mc = mc;
		this.setDaemon(true);
	}

	@Override
	public void run() {
		// In this stub the files come from a local folder or file: address named by the
		// resources.source system property, and nothing happens when the property is unset,
		// whereas the game's class fetches the resource files over the network.
		String source = System.getProperty("resources.source");
		if (source == null || !this.mc.gameSettings.downloadSoundfiles.value) return;
		Path from = source.startsWith("file:") ? Path.of(URI.create(source)) : Path.of(source);
		Path to = new File(this.mc.mcDataDir, "resources").toPath();
		try (Stream<Path> walk = Files.walk(from)) {
			List<Path> files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
			this.toDownload = files.size();
			this.downloading = true;
			for (Path file : files) {
				Path target = to.resolve(from.relativize(file).toString());
				Files.createDirectories(target.getParent());
				Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
				this.downloadProgress.incrementAndGet();
			}
			SoundRepository.SOUNDS.load(to.toFile());
		} catch (Exception e) {
			LOGGER.error("Resource download from {} failed", source, e);
		} finally {
			this.downloading = false;
		}
	}
}
