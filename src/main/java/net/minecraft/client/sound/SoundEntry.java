/*
 * Holds one playable item of a SoundEvent. A FILE entry is resolved under the repository's root
 * folder; an EVENT entry names another sound, which SoundEngine plays by recursing on name. Volume
 * and pitch are factors that SoundEngine multiplies into the caller's values, and
 * attenuationDistance serves as the cull radius and fade distance for positional sounds.
 */
package net.minecraft.client.sound;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import net.minecraft.client.render.texturepack.TexturePack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SoundEntry {
    @NotNull
    public final SoundEvent parent;
    @NotNull
    public final TexturePack pack;
    @NotNull
    public final String name;
    public final int weight;
    public final int attenuationDistance;
    public final float volume;
    public final float pitch;
    public final boolean shouldStream;
    @NotNull
    public final Type type;
    @Nullable
    protected File file;

    /**
     * Only FILE entries get a file path, built from the parent event's repository root and the
     * name, so getURL returns null for EVENT entries.
     */
    public SoundEntry(@NotNull SoundEvent parentEvent, @NotNull TexturePack pack, @NotNull String name, float volume, float pitch, int weight, int attenuationDistance, boolean shouldStream, @NotNull Type type) {
        this.parent = parentEvent;
        this.pack = pack;
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
        this.weight = weight;
        this.attenuationDistance = attenuationDistance;
        this.shouldStream = shouldStream;
        this.type = type;
        if (type == Type.FILE) {
            file = new File(parentEvent.parentRepo.rootFile, name);
        } else {
            file = null;
        }
    }

    /**
     * Checks the disk on every call: a missing file or no file gives null, and SoundEngine then
     * skips playback.
     */
    @Nullable
    public URL getURL() {
        if (this.file != null && this.file.exists()) {
            try {
                return this.file.toURI().toURL();
            } catch (MalformedURLException e) {
                System.err.println("Error getting url for sound '" + this.name + "'");
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "SoundEntry{" +
                "file=" + file +
                ", name='" + name + '\'' +
                ", pack=" + pack +
                ", shouldStream=" + shouldStream +
                '}';
    }

    /**
     * Decides whether name is a file path or the name of another sound.
     */
    public enum Type {
        FILE, // individual files
        EVENT; // sound events
    }
}
