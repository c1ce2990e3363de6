/*
 * Wraps a single static paulscode SoundSystem that every instance shares, guarded by one static
 * reentrant lock that each public method takes. init stores the settings and loads the library
 * when any category is enabled; after that, tick schedules background music and the play methods
 * create named sources. Sound names resolve to entries through SoundRepository.SOUNDS: FILE
 * entries are played from their URL, while EVENT entries recurse by name with volume and pitch
 * multiplied in. Positional sounds beyond their attenuation range from the camera are dropped
 * before any source is made.
 */
package net.minecraft.client.sound;

import com.mojang.logging.LogUtils;

import java.net.URL;
import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import net.betterthanadventure.sound.LibraryLWJGL3OpenAL;
import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.codecs.CodecWav;

public class SoundEngine {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Ticks of music delay: the first delay is 0..5999, and the delay after each track is
     * 6000..11999.
     */
    private static final int MUSIC_INTERVAL = 6000;
    @Nullable
    private static SoundSystem soundSystem;
    /**
     * Reentrant, because locked methods call loadLibrary and other locked overloads, which lock
     * again on the same thread.
     */
    private static Lock lock = new ReentrantLock();
    /**
     * loadLibrary sets this even when building the SoundSystem failed, so isLoaded also checks for
     * null.
     */
    private static boolean loaded = false;
    /**
     * Source name for music started by tick; STREAMING is the source name used by playMusic.
     */
    public static final String BG_MUSIC = "BgMusic";
    public static final String STREAMING = "Streaming";
    /**
     * Cycles 0..255 in playSound and playSoundAt, so generated source names repeat every 256
     * calls.
     */
    private int idCounter = 0;
    @Nullable
    private GameSettings options;
    private final Random random = new Random();
    private Minecraft mc;
    public int ticksBeforeMusic;
    private boolean muted = false;

    public SoundEngine() {
        ticksBeforeMusic = random.nextInt(MUSIC_INTERVAL);
    }

    /**
     * Clearing both fields lets a later init or updateOptions load the library again.
     */
    public void destroy() {
        try {
            lock.lock();
            if (isLoaded()) {
                soundSystem.cleanup();
                loaded = false;
                soundSystem = null;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Ignored while unloaded. Muting zeroes only BG_MUSIC's volume; new sounds are blocked through
     * canPlaySounds.
     */
    public void setMuted(boolean muted) {
        try {
            lock.lock();
            if (!isLoaded()) {
                return;
            }
            this.muted = muted;
            if (this.muted) {
                soundSystem.setVolume(BG_MUSIC, 0.0F);
            } else {
                soundSystem.setVolume(BG_MUSIC, SoundCategoryHelper.getEffectiveVolume(SoundCategory.MUSIC, options));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Interpolates the previous and current pose by partialTick and places the listener at head
     * height. For yRot 0 the angle is -180°, cos=-1 and sin≈0, so the look vector is (0,0,1), with
     * up along +Y.
     */
    public void updateListener(Mob player, float partialTick) {
        try {
            lock.lock();
            if (!canPlaySounds()) {
                return;
            }
            if (player != null) {
                float yRot = MathHelper.lerp(player.yRotO, player.yRot, partialTick);
                double playerX = MathHelper.lerp(player.xo, player.x, partialTick);
                double playerY = MathHelper.lerp(player.yo, player.y, partialTick);
                double playerZ = MathHelper.lerp(player.zo, player.z, partialTick);
                float yCos = MathHelper.cos(MathHelper.toRadians(-yRot - 180.0F));
                float ySin = MathHelper.sin(MathHelper.toRadians(-yRot - 180.0F));
                float xa = -ySin;
                float za = -yCos;
                soundSystem.setListenerPosition((float) playerX, (float) playerY + player.getHeadHeight(), (float) playerZ);
                soundSystem.setListenerOrientation(xa, 0.0F, za, 0.0F, 1.0F, 0.0F);
            }
        } finally {
            lock.unlock();
        }
    }

    public void init(GameSettings gamesettings) {
        try {
            lock.lock();
            // Stored before loadLibrary, which reads and saves these settings.
            options = gamesettings;
            if (!isLoaded() && SoundCategoryHelper.isAnyEnabled(gamesettings)) {
                loadLibrary();
            }
            mc = Minecraft.getMinecraft();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Loads the library if needed without checking whether any category is enabled, then stops
     * BG_MUSIC at zero music volume or applies the new volume.
     */
    public void updateOptions() {
        try {
            lock.lock();
            if (!isLoaded()) {
                loadLibrary();
            }
            if (soundSystem != null && loaded) {
                if (SoundCategoryHelper.getEffectiveVolume(SoundCategory.MUSIC, options) == 0.0F) {
                    soundSystem.stop(BG_MUSIC);
                } else {
                    soundSystem.setVolume(BG_MUSIC, SoundCategoryHelper.getEffectiveVolume(SoundCategory.MUSIC, options));
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void tick() {
        try {
            lock.lock();
            if (!isLoaded() || SoundCategoryHelper.getEffectiveVolume(SoundCategory.MUSIC, options) == 0.0F) {
                return;
            }
            // The countdown pauses while either music source is playing.
            if (soundSystem.playing(BG_MUSIC) || soundSystem.playing(STREAMING)) {
                return;
            }
            if (ticksBeforeMusic > 0) {
                ticksBeforeMusic--;
                return;
            }
            SoundEvent event;
            // Underground, meaning the player's block cannot see the sky, picks the cave ambience;
            // otherwise a random sound whose name starts with "music." is chosen.
            if (mc != null && mc.thePlayer != null && !mc.thePlayer.world.canBlockSeeTheSky(MathHelper.floor(mc.thePlayer.x), MathHelper.floor(mc.thePlayer.y), MathHelper.floor(mc.thePlayer.z))) {
                event = SoundRepository.SOUNDS.getSoundEvent("ambient.cave");
            } else {
                event = SoundRepository.SOUNDS.getRandomSoundFromCategory("music.");
            }
            if (event != null) {
                SoundEntry entry = event.getRandomEntry();
                if (entry != null) {
                    // The delay resets only when an entry was found; if none is found, the next
                    // tick tries again.
                    ticksBeforeMusic = random.nextInt(MUSIC_INTERVAL) + MUSIC_INTERVAL;
                    soundSystem.backgroundMusic(BG_MUSIC, entry.getURL(), entry.name, false);
                    soundSystem.setPitch(BG_MUSIC, entry.pitch);
                    // Final volume is the effective music volume times the entry's own volume.
                    soundSystem.setVolume(BG_MUSIC, SoundCategoryHelper.getEffectiveVolume(SoundCategory.MUSIC, options) * entry.volume);
                    soundSystem.play(BG_MUSIC);
                }
            }
        } catch (Exception e) {
            LOGGER.error("Unexpected exception while ticking sound engine!", e);
        } finally {
            lock.unlock();
        }
    }

    public void playSound(String name, SoundCategory category, float volume, float pitch) {
        playSound(SoundRepository.SOUNDS.getSoundEntry(name), category, volume, pitch);
    }

    public void playSound(SoundEntry entry, SoundCategory category, float volume, float pitch) {
        try {
            lock.lock();
            // For example, idCounter 255 becomes 0 and the sound is named "sound_0".
            idCounter = (idCounter + 1) % 256;
            String soundName = "sound_" + idCounter;
            playSoundWithID(entry, category, volume, pitch, soundName);
        } finally {
            lock.unlock();
        }
    }

    public void playSoundAt(String name, SoundCategory category, float x, float y, float z, float volume, float pitch) {
        playSoundAt(SoundRepository.SOUNDS.getSoundEntry(name), category, x, y, z, volume, pitch);
    }

    public void playSoundAt(SoundEntry entry, SoundCategory category, float x, float y, float z, float volume, float pitch) {
        try {
            lock.lock();
            idCounter = (idCounter + 1) % 256;
            String soundName = "sound_" + idCounter;
            playSoundWithIdAtPos(entry, category, x, y, z, volume, pitch, soundName);
        } finally {
            lock.unlock();
        }
    }

    public void playSoundWithID(String name, SoundCategory category, float volume, float pitch, String soundID) {
        playSoundWithID(name, category, volume, pitch, soundID, true);
    }

    private void playSoundWithID(String name, SoundCategory category, float volume, float pitch, String soundID, boolean allowSubtitle) {
        playSoundWithID(SoundRepository.SOUNDS.getSoundEntry(name), category, volume, pitch, soundID, allowSubtitle);
    }

    public void playSoundWithID(SoundEntry entry, SoundCategory category, float volume, float pitch, String soundID) {
        playSoundWithID(entry, category, volume, pitch, soundID, true);
    }

    /**
     * Non-positional playback: the source sits at the origin with attenuation model 0. A null
     * entry does nothing. The subtitle is reported even when sounds cannot play.
     */
    private void playSoundWithID(SoundEntry entry, SoundCategory category, float volume, float pitch, String soundID, boolean allowSubtitle) {
        try {
            lock.lock();
            if (entry != null) {
                if (canPlaySounds()) {
                    if (entry.type == SoundEntry.Type.FILE) {
                        URL url = entry.getURL();
                        if (url != null) {
                            if (entry.shouldStream) {
                                soundSystem.newStreamingSource(false, soundID, url, entry.name, false, 0.0F, 0.0F, 0.0F, 0, 0.0F);
                            } else {
                                soundSystem.newSource(false, soundID, url, entry.name, false, 0.0F, 0.0F, 0.0F, 0, 0.0F);
                            }
                            // Volume is clamped to 1 and then quartered; for example 2.0 becomes
                            // 1.0, then 0.25, before the category and entry factors are applied.
                            if (volume > 1.0F) {
                                volume = 1.0F;
                            }
                            volume *= 0.25F;
                            soundSystem.setPitch(soundID, pitch * entry.pitch);
                            soundSystem.setVolume(soundID, volume * SoundCategoryHelper.getEffectiveVolume(category, options) * entry.volume);
                            soundSystem.play(soundID);
                        }
                    } else if (entry.type == SoundEntry.Type.EVENT) {
                        // Passing false means the nested entry reports no subtitle, so only the
                        // outer entry's subtitle is heard.
                        playSoundWithID(entry.name, category, volume * entry.volume, pitch * entry.pitch, soundID, false);
                    }
                }
                if (allowSubtitle && entry.parent.hasSubtitle()) {
                    mc.subtitleTracker.heardSound(entry.parent, 0.0, 0.0, 0.0);
                }
            }
        } catch (Exception e) {
            LOGGER.error("Unexpected exception while playing sound '{}' at {} {} {}!", entry, e);
        } finally {
            lock.unlock();
        }
    }

    public void playSoundWithIdAtPos(String name, SoundCategory category, float x, float y, float z, float volume, float pitch, String soundID) {
        playSoundWithIdAtPos(name, category, x, y, z, volume, pitch, soundID, true);
    }

    private void playSoundWithIdAtPos(String name, SoundCategory category, float x, float y, float z, float volume, float pitch, String soundID, boolean allowSubtitle) {
        playSoundWithIdAtPos(SoundRepository.SOUNDS.getSoundEntry(name), category, x, y, z, volume, pitch, soundID, allowSubtitle);
    }

    public void playSoundWithIdAtPos(SoundEntry entry, SoundCategory category, float x, float y, float z, float volume, float pitch, String soundID) {
        playSoundWithIdAtPos(entry, category, x, y, z, volume, pitch, soundID, true);
    }

    /**
     * A volume above 1 widens the audible range: attenuation 16 at volume 2 gives 32. The range
     * check compares squared distances.
     */
    private void playSoundWithIdAtPos(SoundEntry entry, SoundCategory category, float x, float y, float z, float volume, float pitch, String soundID, boolean allowSubtitle) {
        try {
            lock.lock();
            if (entry == null) {
                return;
            }
            float soundDistance = entry.attenuationDistance;
            if (volume > 1.0F) {
                soundDistance *= volume;
            }
            // This check runs before canPlaySounds, so mc must be set by init first.
            if (mc.activeCamera.distanceToSqr(x, y, z) > soundDistance * soundDistance) {
                return;
            }
            if (canPlaySounds()) {
                if (entry.type == SoundEntry.Type.FILE) {
                    URL url = entry.getURL();
                    if (url != null) {
                        if (entry.shouldStream) {
                            // Volume above 1 marks the source as priority; model 2 is paulscode's
                            // linear attenuation, fading out over soundDistance.
                            soundSystem.newStreamingSource(volume > 1.0F, soundID, url, entry.name, false, x, y, z, 2, soundDistance);
                        } else {
                            soundSystem.newSource(volume > 1.0F, soundID, url, entry.name, false, x, y, z, 2, soundDistance);
                        }
                        if (volume > 1.0F) {
                            volume = 1.0F;
                        }
                        soundSystem.setPitch(soundID, pitch * entry.pitch);
                        soundSystem.setVolume(soundID, volume * SoundCategoryHelper.getEffectiveVolume(category, options) * entry.volume);
                        soundSystem.play(soundID);
                    }
                } else if (entry.type == SoundEntry.Type.EVENT) {
                    playSoundWithIdAtPos(entry.name, category, x, y, z, volume * entry.volume, pitch * entry.pitch, soundID, false);
                }
            }
            if (allowSubtitle && entry.parent.hasSubtitle()) {
                mc.subtitleTracker.heardSound(entry.parent, x, y, z);
            }
        } catch (Exception e) {
            LOGGER.error("Unexpected exception while playing sound '{}' at {} {} {}!", entry, x, y, z, e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Stops any STREAMING sound first, so a null entry or a volume of 0 acts as a stop request.
     */
    public void playMusic(String name, float x, float y, float z, float volume, float pitch) {
        playMusic(SoundRepository.SOUNDS.getSoundEntry(name), x, y, z, volume, pitch);
    }

    public void playMusic(SoundEntry entry, float x, float y, float z, float volume, float pitch) {
        try {
            lock.lock();
            if (!canPlaySounds()) {
                return;
            }
            if (soundSystem.playing(STREAMING)) {
                soundSystem.stop(STREAMING);
            }
            if (entry == null) {
                return;
            }
            if (volume > 0.0F) {
                // Playing a track through STREAMING also stops the automatic background music.
                if (soundSystem.playing(BG_MUSIC)) {
                    soundSystem.stop(BG_MUSIC);
                }
                if (entry.type == SoundEntry.Type.FILE) {
                    URL url = entry.getURL();
                    if (url == null) {
                        return;
                    }
                    soundSystem.newStreamingSource(true, STREAMING, url, entry.name, false, x, y, z, 2, entry.attenuationDistance);
                    soundSystem.setPitch(STREAMING, pitch * entry.pitch);
                    // Uses the master volume rather than a category volume.
                    soundSystem.setVolume(STREAMING, volume * entry.volume * options.masterVolume.value);
                    soundSystem.play(STREAMING);
                } else if (entry.type == SoundEntry.Type.EVENT) {
                    // The nested entry is looked up by name and gets the caller's volume and
                    // pitch, not the entry's factors.
                    playMusic(entry.name, x, y, z, volume, pitch);
                }
            }
        } catch (Exception e) {
            LOGGER.error("Unexpected exception while playing music '{}' at {} {} {}!", entry, x, y, z, e);
        } finally {
            lock.unlock();
        }
    }

    public void stopMusic() {
        try {
            lock.lock();
            if (!isLoaded()) {
                return;
            }
            soundSystem.stop(BG_MUSIC);
            soundSystem.stop(STREAMING);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Records each category's volume before creating the SoundSystem and restores it afterward,
     * saving the options both times. The OpenAL library and the ogg, mus and wav codecs are
     * registered by file extension. A failure is only logged; loaded still becomes true, but
     * soundSystem stays null.
     */
    private void loadLibrary() {
        try {
            lock.lock();
            try {
                float[] volumeStore = new float[SoundCategory.values().length];
                for (int i = 0; i < SoundCategory.values().length; i++) {
                    volumeStore[i] = SoundCategoryHelper.getVolume(SoundCategory.values()[i], options);
                }
                options.saveOptions();
                SoundSystemConfig.addLibrary(LibraryLWJGL3OpenAL.class);
                SoundSystemConfig.setCodec("ogg", CodecJOrbis.class);
                SoundSystemConfig.setCodec("mus", CodecMus.class);
                SoundSystemConfig.setCodec("wav", CodecWav.class);
                soundSystem = new SoundSystem();
                for (int i = 0; i < SoundCategory.values().length; i++) {
                    SoundCategoryHelper.setVolume(SoundCategory.values()[i], options, volumeStore[i]);
                }
                options.saveOptions();
            } catch (Throwable throwable) {
                LOGGER.error("Error linking with the LibraryJavaSound plug-in", throwable);
            }
            loaded = true;
        } finally {
            lock.unlock();
        }
    }

    private boolean isLoaded() {
        return loaded && soundSystem != null;
    }

    /**
     * Requires a loaded library, not muted, and at least one enabled category.
     */
    private boolean canPlaySounds() {
        return isLoaded() && !muted && SoundCategoryHelper.isAnyEnabled(options);
    }

    @Nullable
    public static SoundSystem getSoundSystem() {
        return soundSystem;
    }
}
