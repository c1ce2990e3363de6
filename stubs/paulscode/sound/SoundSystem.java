// Stand-in for paulscode's SoundSystem: hands each call to the library registered with SoundSystemConfig.addLibrary.
package paulscode.sound;

import java.io.IOException;
import java.net.URL;

/**
 * Calls run at once on the caller's thread, unlike paulscode, which queues commands for its own
 * thread; the priority flag is ignored.
 */
public class SoundSystem {
	public final Library library;

	/**
	 * Throws when the library cannot open an audio device.
	 */
	public SoundSystem() throws ReflectiveOperationException {
		library = SoundSystemConfig.library.getDeclaredConstructor().newInstance();
		library.init();
	}

	public void newSource(boolean priority, String name, URL url, String identifier, boolean loop, float x, float y, float z, int attModel, float distance) throws IOException {
		library.newSource(false, name, url, identifier, loop, x, y, z, attModel, distance);
	}

	public void newStreamingSource(boolean priority, String name, URL url, String identifier, boolean loop, float x, float y, float z, int attModel, float distance) throws IOException {
		library.newSource(true, name, url, identifier, loop, x, y, z, attModel, distance);
	}

	public void backgroundMusic(String name, URL url, String identifier, boolean loop) throws IOException {
		library.newSource(true, name, url, identifier, loop, 0.0F, 0.0F, 0.0F, 0, 0.0F);
	}

	public void play(String name) {
		library.play(name);
	}

	public void stop(String name) {
		library.stop(name);
	}

	public boolean playing(String name) {
		return library.playing(name);
	}

	public void setVolume(String name, float volume) {
		library.setVolume(name, volume);
	}

	public void setPitch(String name, float pitch) {
		library.setPitch(name, pitch);
	}

	public void setListenerPosition(float x, float y, float z) {
		library.setListenerPosition(x, y, z);
	}

	public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
		library.setListenerOrientation(lookX, lookY, lookZ, upX, upY, upZ);
	}

	public void cleanup() {
		library.cleanup();
	}
}
