/*
 * Lists the servers saved in servers.dat, pings each one in the background and lets the player
 * join, add, edit, delete or refresh entries. Each ping runs as a ThreadPingServer kept in
 * pingThreads under its ServerData. tick drives finished pings and marks failed ones as down. The
 * inner ServerSlot list reads the same savedServerList and selectedServer that the buttons act on.
 * Edit and delete rewrite servers.dat.
 */
package net.minecraft.client.gui;

import com.mojang.logging.CategorizedLogger;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.popup.PopupBuilder;
import net.minecraft.client.gui.popup.PopupScreen;
import net.minecraft.client.net.thread.ThreadPingServer;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.Global;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.SavedServerList;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.ServerData;
import net.minecraft.core.util.helper.MathHelper;

public class ScreenSelectServer extends Screen {
	private static final CategorizedLogger LOGGER = LogUtils.getLogger();

	protected String screenTitle = "Select server";
	/**
	 * Set on the first connect attempt and never cleared here, so later selectServer calls return
	 * without opening a second connection screen.
	 */
	private boolean selected = false;
	/**
	 * Index into savedServerList.servers, or -1 when nothing is selected.
	 */
	private int selectedServer;
	private SavedServerList savedServerList;
	private ServerSlot serverSlotContainer;
	private boolean deleting;
	public ButtonElement buttonConnect;
	public ButtonElement buttonDirectConnect;
	public ButtonElement buttonAdd;
	public ButtonElement buttonEdit;
	public ButtonElement buttonDelete;
	public ButtonElement buttonRefresh;
	public ButtonElement buttonCancel;

	TooltipElement tooltip;

	/**
	 * Holds pings still pending or not yet handled; refresh uses it to avoid starting a second
	 * ping for a server.
	 */
	private Map<ServerData, ThreadPingServer> pingThreads = new HashMap<>();

	public ScreenSelectServer(Screen parentScreen) {
		super(parentScreen);
	}

	@Override
	public void init() {
		I18n translator = I18n.getInstance();
		screenTitle = translator.translateKey("gui.select_server.label.title");

		// The list must be loaded before ServerSlot is built, because the slot counts and draws
		// its entries.
		loadSavedServers();

		serverSlotContainer = new ServerSlot();

		tooltip = new TooltipElement(mc);

		initButtons();
		refresh();
	}

	private void loadSavedServers() {
		savedServerList = SavedServerList.readFromFile(new File(Global.accessor.getMinecraftDir() + "/servers.dat"));
		// Any reload resets the selection, since indices from the old list no longer apply.
		selectedServer = -1;
	}

	public void initButtons() {
		I18n trans = I18n.getInstance();
		// Both rows span 308 px from x1: three 100 px buttons with a 104 px step, then four 74 px
		// buttons with a 78 px step (x1+234+74 = x1+308). On a 400 px screen x1 is 46.
		int x1 = width / 2 - 154;
		int y1 = height - 52;
		int y2 = height - 28;

		buttonConnect = add(new ButtonElement(0, x1, y1, 100, 20, trans.translateKey("gui.select_server.button.join_server")));
		buttonDirectConnect = add(new ButtonElement(0, x1 + 104, y1, 100, 20, trans.translateKey("gui.select_server.button.direct_connect")));
		buttonAdd = add(new ButtonElement(0, x1 + 208, y1, 100, 20, trans.translateKey("gui.select_server.button.add_server")));

		buttonEdit = add(new ButtonElement(0, x1, y2, 74, 20, trans.translateKey("gui.select_server.button.edit")));
		buttonDelete = add(new ButtonElement(0, x1 + 78, y2, 74, 20, trans.translateKey("gui.select_server.button.delete")));
		buttonRefresh = add(new ButtonElement(0, x1 + 156, y2, 74, 20, trans.translateKey("gui.select_server.button.refresh")));
		buttonCancel = add(new ButtonElement(0, x1 + 234, y2, 74, 20, trans.translateKey("gui.select_server.button.cancel")));

		// Connect, delete and edit need a selection, so they stay off until the list reports one.
		setButtonsEnabled(false);
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		if (!button.enabled) {
			return;
		}
		if (button == buttonDelete) {
			// The button is only enabled after a valid selection, so selectedServer is in range
			// here.
			String serverName = savedServerList.servers.get(selectedServer).nickname;
			if (serverName != null) {
				// deleteServer acts only while this flag is set, so one confirmation removes at
				// most one entry.
				deleting = true;
				I18n i18n = I18n.getInstance();
				// Escape closes with status 0, the same code as cancel. Only status 1 from the
				// delete button reaches deleteServer.
				PopupScreen popup = new PopupBuilder(this, 250)
					.closeOnEsc(0)
					.withLabel("gui.select_server.label.delete_title")
					.withLabel("gui.select_server.label.delete_confirm.1")
					.withLabelLiteral(i18n.translateKeyAndFormat("gui.select_server.label.delete_confirm.2", serverName))
					.withLabelLiteral("")
					.withButtonGroup("endButtons", new String[]{"gui.select_server.button.delete", "gui.select_server.button.cancel"}, new int[]{1, 0})
					.withOnCloseListener((statusCode, results) -> {
						if(statusCode == 1) deleteServer(true, selectedServer);
					})
					.build();
				mc.displayScreen(popup);
			}
		} else if (button == buttonConnect) {
			selectServer(selectedServer);
		} else if (button == buttonDirectConnect) {
			mc.displayScreen(new ScreenConnectToIp(this));
		} else if (button == buttonAdd) {
			mc.displayScreen(new ScreenAddServer(this, savedServerList));
			savedServerList.writeToFile();
		} else if (button == buttonCancel) {
			mc.displayScreen(parentScreen);
		} else if (button == buttonRefresh) {
			refresh();
		} else if (button == buttonEdit) {
			ServerData serverData = savedServerList.servers.get(selectedServer);
			if (serverData != null) {
				PopupScreen popup = new PopupBuilder(this, 140)
					.closeOnEsc(0)
					.closeOnClickOut(0)
					.closeOnEnter(1)
					.withLabel("gui.select_server.label.edit.1")
					.withLabel("gui.select_server.label.edit.2")
					.withTextField("nameField", serverData.nickname)
					.withLabel("gui.select_server.label.edit.3")
					.withTextField("ipField", serverData.address)
					.withButton("showIp", "gui.select_server.button.show_ip", serverData.showIp? 0 : 1, "gui.select_server.button.show_ip.on", "gui.select_server.button.show_ip.off")
					.withButtonGroup("endButtons", new String[]{"gui.select_server.button.done", "gui.select_server.button.cancel"}, new int[]{1, 0})
					.withOnCloseListener((statusCode, results) -> {
						if(statusCode == 1) {
							serverData.nickname = results.get("nameField");
							serverData.address  = results.get("ipField");
							serverData.showIp      = (Integer) results.get("showIp") == 0;
							savedServerList.writeToFile();
							// Reloads servers.dat and pings again so the row reflects the edited
							// address.
							refresh();
						}
					})
					.build();
				mc.displayScreen(popup);
			}
		}
	}

	/**
	 * Called once ping data has arrived. Removing the entry stops tick from driving its handler
	 * again.
	 */
	public void handleIncomingServerInfo(ServerData server) {
		pingThreads.remove(server);
	}

	/**
	 * Clears the selection, reloads the list from disk and starts one ping thread per server. A
	 * server whose earlier ping is finished gets a fresh thread that replaces the old map entry.
	 */
	public void refresh() {
		selectedServer = -1;
		loadSavedServers();
		setButtonsEnabled(false);
		for (ServerData server : savedServerList.servers) {
			// Skip servers that still have a ping in progress
			if (pingThreads.containsKey(server) && !pingThreads.get(server).isDone()) {
				continue;
			}
			ThreadPingServer tps = new ThreadPingServer(this, server);
			pingThreads.put(server, tps);
			tps.start();
		}
	}

	@Override
	public void tick() {
		super.tick();
		try {
			// A handler removes its own entry, so the loop runs over a copy.
			for (ThreadPingServer tps : new ArrayList<>(pingThreads.values())) {
				if (tps.isDone()) {
					tps.tickNetClientHandler();
				}
			}
		} catch (Exception e) {
			LOGGER.error("Server ping handler failed", e);
		}
		for (ServerData server : savedServerList.servers) {
			ThreadPingServer tps = pingThreads.get(server);
			if (tps == null) {
				continue;
			}
			// A finished ping without a handler means the server could not be reached
			if (tps.isDone() && tps.getNetHandler() == null) {
				server.isUp = false;
				pingThreads.remove(server);
			}
		}
	}

	/**
	 * Only the three selection-dependent buttons change; the others stay enabled.
	 */
	public void setButtonsEnabled(boolean selected) {
		buttonConnect.enabled = selected;
		buttonDelete.enabled = selected;
		buttonEdit.enabled = selected;
	}

	public void selectServer(int serverIndex) {
		// The current screen is closed before the guard, so a repeat call still leaves the screen.
		mc.displayScreen(null);
		if (selected) {
			return;
		}
		selected = true;
		// Reads the selectedServer field, not serverIndex. Both callers pass that same value.
		ServerData server = savedServerList.servers.get(selectedServer);
		ServerAddress address = server.getServerAddress();
		mc.displayScreen(new ScreenConnecting(mc, address.getIP(), address.getPort()));
	}

	public void deleteServer(boolean confirmed, int serverIndex) {
		// The flag is cleared before acting, so a second close callback does nothing. serverIndex
		// was captured from the selection when the popup closed.
		if (deleting) {
			deleting = false;
			if (confirmed) {
				savedServerList.servers.remove(serverIndex);
				savedServerList.writeToFile();
			}
			// Runs on both outcomes and returns from the popup to this list.
			mc.displayScreen(this);
		}
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		// Rows are drawn first, then the title and widgets over them.
		serverSlotContainer.render(mx, my, partialTick);
		drawStringCenteredShadow(fontRenderer, screenTitle, width / 2, 20, 0xFFFFFF);
		super.render(mx, my, partialTick);
	}

	class ServerSlot extends ScrolledSelectionList {

		public ServerSlot() {
			// The list runs from y=32 to 64 px above the bottom, with 36 px rows.
			super(ScreenSelectServer.this.mc, ScreenSelectServer.this.width, ScreenSelectServer.this.height, 32, ScreenSelectServer.this.height - 64, 36);
		}

		@Override
		protected int getItemCount() {
			return ScreenSelectServer.this.savedServerList.servers.size();
		}

		@Override
		protected void selectItem(int itemIndex, boolean doubleClicked) {
			ScreenSelectServer.this.selectedServer = itemIndex;
			// Out-of-range indices, such as a click below the last row, leave the
			// selection-dependent buttons disabled.
			boolean enableButtons = ScreenSelectServer.this.selectedServer >= 0 && ScreenSelectServer.this.selectedServer < this.getItemCount();
			ScreenSelectServer.this.setButtonsEnabled(enableButtons);
			// A double click on a valid row joins at once.
			if (doubleClicked && enableButtons) {
				ScreenSelectServer.this.selectServer(itemIndex);
			}
		}

		@Override
		protected boolean isSelectedItem(int itemIndex) {
			return itemIndex == ScreenSelectServer.this.selectedServer;
		}

		@Override
		protected int getMaxPosition() {
			// Total scroll height, e.g. 5 servers give 180 px.
			return ScreenSelectServer.this.savedServerList.servers.size() * 36;
		}

		@Override
		protected void renderHoleBackground() {
			ScreenSelectServer.this.renderBackground();
		}

		@Override
		protected void renderItem(int index, int x, int y, int height, Tessellator tessellator) {
			ServerData server = ScreenSelectServer.this.savedServerList.servers.get(index);
			String line1 = server.nickname;
			String line2 = server.address;
			ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, line1, x + 2, y + 1, 0xFFFFFF);
			if (server.showIp) {
				ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, line2, x + 2, y + 12 + 10, 0x404040);
			}
			// Reachable, but on a different protocol version than this client
			if (server.isUp && server.protocolVersion != ServerData.PROTOCOL_VERSION) {
				String outdated = I18n.getInstance().translateKey("gui.select_server.label.outdated");
				int width = MathHelper.ceil(ScreenSelectServer.this.fontRenderer.stringWidthDouble(outdated));
				ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, outdated, x + 220 - width - 4, y + 1, 0xFF0000);
				width = MathHelper.ceil(ScreenSelectServer.this.fontRenderer.stringWidthDouble(server.version));
				ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, server.version, x + 220 - width - 4, y + 12, 0xFF0000);
				ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, server.motd, x + 2, y + 12, 0x808080);
			} else if (server.isUp) {
				String latency = server.latency + "ms";
				int width = MathHelper.ceil(ScreenSelectServer.this.fontRenderer.stringWidthDouble(latency));
				// Fade latency colour from green to red as it approaches 500ms
				float green = 1f - MathHelper.clamp(server.latency / 500f, 0f, 1f);
				float red = 1f - green;
				int argb = 0xFF000000 | ((int)(255f * red) << 16) | ((int)(255f * green) << 8);
				ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, latency, x + 220 - width - 4, y + 1, argb);
				String players = server.currentPlayers + "/" + server.maxPlayers;
				width = MathHelper.ceil(ScreenSelectServer.this.fontRenderer.stringWidthDouble(players));
				ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, players, x + 220 - width - 4, y + 12, 0x808080);
				ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, server.motd, x + 2, y + 12, 0x808080);
			} else {
				String down = I18n.getInstance().translateKey("gui.select_server.label.down");
				int width = MathHelper.ceil(ScreenSelectServer.this.fontRenderer.stringWidthDouble(down));
				ScreenSelectServer.this.drawStringShadow(ScreenSelectServer.this.fontRenderer, down, x + 220 - width - 4, y + 1, 0xFF0000);
			}
		}
	}
}
