// Stand-in for the host game's server list file (servers.dat): a compound with a "servers" list of {name, ip, showIp}.
package net.minecraft.core.net;

import com.mojang.logging.LogUtils;
import com.mojang.nbt.tags.CompoundTag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class SavedServerList {
	private static final Logger LOGGER = LogUtils.getLogger();
	public final List<ServerData> servers = new ArrayList<>();
	private final File file;

	private SavedServerList(File file) {
		this.file = file;
	}

	/** A missing or unreadable file gives an empty list. */
	public static SavedServerList readFromFile(File file) {
		SavedServerList list = new SavedServerList(file);
		if (!file.exists()) return list;
		try {
			for (CompoundTag tag : CompoundTag.readFromFile(file).getList("servers")) {
				list.servers.add(new ServerData(tag.getString("name"), tag.getString("ip"), tag.getBoolean("showIp")));
			}
		} catch (IOException e) {
			LOGGER.error("Could not read " + file, e);
		}
		return list;
	}

	public void writeToFile() {
		List<CompoundTag> tags = new ArrayList<>();
		for (ServerData server : servers) {
			CompoundTag tag = new CompoundTag();
			tag.putString("name", server.nickname);
			tag.putString("ip", server.address);
			tag.putBoolean("showIp", server.showIp);
			tags.add(tag);
		}
		CompoundTag root = new CompoundTag();
		root.putList("servers", tags);
		try {
			root.writeToFile(file);
		} catch (IOException e) {
			LOGGER.error("Could not write " + file, e);
		}
	}
}
