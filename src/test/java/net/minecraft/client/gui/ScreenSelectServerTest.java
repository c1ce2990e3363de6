/*
 * Exercises the multiplayer server list against a real servers.dat in a temporary directory.
 * openList writes the given servers to the file before the client starts, then presses the main
 * menu's multiplayer button to reach ScreenSelectServer. Rows are selected through the list's own
 * clickAt, and buttons are pressed by their translated labels. One test edits and deletes entries
 * through their popups and reads the file back after each step. The other opens one listening
 * socket and one closed port, then ticks the screen until its ping threads finish.
 */
package net.minecraft.client.gui;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.popup.PopupScreen;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.SavedServerList;
import net.minecraft.core.net.ServerData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import static org.junit.jupiter.api.Assertions.*;

class ScreenSelectServerTest {
	/**
	 * One fresh directory for each test, holding both servers.dat and the client's own data.
	 */
	@TempDir
	File dir;

	/**
	 * Arguments come in name/address pairs, so an odd count throws on the last index. Every entry
	 * is saved with showIp true.
	 */
	private ScreenSelectServer openList(Minecraft mc, String... nameAddress) {
		SavedServerList list = SavedServerList.readFromFile(new File(dir, "servers.dat"));
		for (int i = 0; i < nameAddress.length; i += 2) list.servers.add(new ServerData(nameAddress[i], nameAddress[i + 1], true));
		// The file is written before startGame, so the screen reads these entries when it opens.
		list.writeToFile();
		mc.startGame(new GameWindowGLFW());
		ScreenMainMenu menu = (ScreenMainMenu) mc.currentScreen;
		press(menu, I18n.getInstance().translateKey("gui.main_menu.button.multiplayer"));
		return (ScreenSelectServer) mc.currentScreen;
	}

	private static void press(Screen screen, String label) {
		// Matches the exact display string and throws if no button has it. The click lands one
		// pixel inside the button's top-left corner.
		ButtonElement button = screen.buttons.stream().filter(b -> b.displayString.equals(label)).findFirst().orElseThrow();
		screen.mouseClicked(button.xPosition + 1, button.yPosition + 1, 0);
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) throws Exception {
		Field f = ScreenSelectServer.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	// The list reads clicks from the mouse button while it draws; this is where such a click lands.
	private static void clickRow(ScreenSelectServer screen, int row) throws Exception {
		ScrolledSelectionList list = field(screen, "serverSlotContainer");
		// The row's centre height is 32 + 4 + 36 per row + 10: row 0 gives 46 and row 1 gives 82.
		list.clickAt(screen.width / 2, 32 + 4 + row * 36 + 10);
	}

	private List<String> onDisk() {
		// One "nickname address showIp" string per saved entry, read back from disk rather than
		// from the screen.
		return SavedServerList.readFromFile(new File(dir, "servers.dat")).servers.stream().map(s -> s.nickname + " " + s.address + " " + s.showIp).toList();
	}

	@Test
	void editAndDeleteThroughTheirPopupsReachTheFile() throws Exception {
		Minecraft mc = new Minecraft(dir);
		ScreenSelectServer screen = openList(mc, "Alpha", "localhost:1", "Beta", "localhost:2");
		// Nothing is selected yet, so edit starts disabled. Selecting row 0 enables edit, delete
		// and connect together.
		assertFalse(screen.buttonEdit.enabled);
		clickRow(screen, 0);
		assertTrue(screen.buttonEdit.enabled && screen.buttonDelete.enabled && screen.buttonConnect.enabled);

		press(screen, screen.buttonEdit.displayString);
		PopupScreen edit = (PopupScreen) mc.currentScreen;
		// The typed '2' is appended to the name, so "Alpha" becomes "Alpha2".
		edit.keyPressed('2', Keyboard.KEY_2, 0, 0);
		edit.render(0, 0, 0F);
		// Pressing the button labelled with the show_ip "on" text turns showIp off for the entry.
		press(edit, I18n.getInstance().translateKey("gui.select_server.button.show_ip.on"));
		// Return confirms the popup: the test then checks that the list screen is back and that
		// the change is on disk.
		edit.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
		assertSame(screen, mc.currentScreen);
		assertEquals(List.of("Alpha2 localhost:1 false", "Beta localhost:2 true"), onDisk());

		clickRow(screen, 1);
		press(screen, screen.buttonDelete.displayString);
		PopupScreen delete = (PopupScreen) mc.currentScreen;
		// Escape cancels the delete popup, so both entries must still be on disk.
		delete.keyPressed('\0', Keyboard.KEY_ESCAPE, 0, 0);
		assertEquals(2, onDisk().size());
		clickRow(screen, 1);
		press(screen, screen.buttonDelete.displayString);
		// Only the popup's confirm button removes row 1, leaving just the edited Alpha2 entry.
		press(mc.currentScreen, I18n.getInstance().translateKey("gui.select_server.button.delete"));
		assertEquals(List.of("Alpha2 localhost:1 false"), onDisk());
	}

	@Test
	void pingMarksAListeningServerUpAndAClosedPortDown() throws Exception {
		InetAddress localhost = InetAddress.getByName("localhost");
		int closedPort;
		// The socket is closed as soon as its port is read, which leaves a local port with nothing
		// listening.
		try (ServerSocket s = new ServerSocket(0, 1, localhost)) {
			closedPort = s.getLocalPort();
		}
		try (ServerSocket listening = new ServerSocket(0, 1, localhost)) {
			Minecraft mc = new Minecraft(dir);
			ScreenSelectServer screen = openList(mc, "Up", "localhost:" + listening.getLocalPort(), "Down", "localhost:" + closedPort);
			Map<ServerData, ?> pings = field(screen, "pingThreads");
			SavedServerList list = field(screen, "savedServerList");
			// Up at the last ping: a failed ping must mark it down again.
			list.servers.get(1).isUp = true;
			// Waits up to 200 × 20 ms, about 4 seconds. Each tick lets the screen take finished
			// pings out of pingThreads.
			for (int i = 0; i < 200 && !pings.isEmpty(); i++) {
				Thread.sleep(20);
				screen.tick();
			}
			assertTrue(pings.isEmpty());
			assertTrue(list.servers.get(0).isUp);
			assertFalse(list.servers.get(1).isUp);
			// Renders the list once with the ping results in place.
			screen.render(0, 0, 0F);
		}
	}
}
