// Stand-in for paulscode's Library: the playback calls SoundSystem hands to the registered library.
package paulscode.sound;

import java.io.IOException;
import java.net.URL;

public abstract class Library {
	/**
	 * Throws when no audio device opens.
	 */
	public abstract void init();

	public abstract void newSource(boolean stream, String name, URL url, String identifier, boolean loop, float x, float y, float z, int attModel, float distance) throws IOException;

	public abstract void play(String name);

	public abstract void stop(String name);

	public abstract boolean playing(String name);

	public abstract void setVolume(String name, float volume);

	public abstract void setPitch(String name, float pitch);

	public abstract void setListenerPosition(float x, float y, float z);

	public abstract void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ);

	public abstract void cleanup();
}
