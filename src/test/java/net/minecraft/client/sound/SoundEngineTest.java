/*
 * Builds a sound engine on generated WAV files and a small sounds.json, with the listener fixed at
 * the origin, and then checks its behaviour through OpenAL queries. The checks cover gain, range
 * culling, event aliasing and when music starts. start() has to run its steps in order: the files
 * are written, the repository loads them, and then the settings and camera are in place before
 * engine.init. Every test shares the one static engine and GameSettings and changes volumes
 * without setting them back.
 */
package net.minecraft.client.sound;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import net.betterthanadventure.sound.LibraryLWJGL3OpenAL;
import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.EntityCamera;
import net.minecraft.core.sound.SoundCategory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.openal.AL10.*;

// Runs on OpenAL Soft's null driver (ALSOFT_DRIVERS=null, set for the tests in the pom).
class SoundEngineTest {
    @TempDir
    static Path dir;
    static Minecraft mc;
    static SoundEngine engine;

    @BeforeAll
    static void start() throws IOException {
        // 8000 Hz for half a second gives 4000 samples, which is 8000 bytes.
        writeWav("click.wav", 8000, 0.5F);
        // ding.wav alone uses 11025 Hz, so eventEntryPlaysTheNamedEventsFile can tell it apart
        // from click.wav by its buffer frequency.
        writeWav("ding.wav", 11025, 0.5F);
        writeWav("song.wav", 8000, 2.0F);
        // The 0.8 on random.click is used in the expected gain. random.alias names random.ding as
        // an event, not as a file.
        Files.writeString(dir.resolve("sounds.json"), """
                {"random.click": {"sounds": [{"name": "click.wav", "volume": 0.8}]},
                 "random.ding": {"sounds": ["ding.wav"]},
                 "random.alias": {"sounds": [{"name": "random.ding", "type": "event"}]},
                 "music.menu": {"sounds": ["song.wav"]}}""");
        SoundRepository.SOUNDS.load(dir.toFile());
        mc = new Minecraft(dir.toFile());
        // Settings are attached directly instead of calling startGame, so no window or renderer is
        // made.
        mc.gameSettings = new GameSettings(mc, dir.toFile());
        // The listener stands at the origin.
        mc.activeCamera = new EntityCamera(mc) {
            @Override
            public double distanceToSqr(double x, double y, double z) {
                // Squared distance from the origin. For the far sound at (20, 0, 0) this gives
                // 400.
                return x * x + y * y + z * z;
            }
        };
        engine = mc.sndManager;
        engine.init(mc.gameSettings);
        // If OpenAL could not open a device, every test in the class fails here.
        assertNotNull(SoundEngine.getSoundSystem(), "no OpenAL device");
    }

    @AfterAll
    static void stop() {
        engine.destroy();
    }

    static void writeWav(String name, int rate, float seconds) throws IOException {
        // The format is 16-bit mono, so each sample takes 2 bytes. (int)(rate * seconds) samples
        // times 2 gives the byte count.
        byte[] pcm = new byte[(int) (rate * seconds) * 2];
        for (int i = 0; i < pcm.length; i += 2) {
            // Only the high byte of each little-endian sample is set. Because i is always even, it
            // steps 0, 2, ... 62 and then wraps, which makes a quiet sawtooth.
            pcm[i + 1] = (byte) (i % 64);
        }
        AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
        // The length argument is in frames, and one frame here is one 2-byte sample.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length / 2), AudioFileFormat.Type.WAVE, new File(dir.toFile(), name));
    }

    static int source(String name) {
        Integer source = ((LibraryLWJGL3OpenAL) SoundEngine.getSoundSystem().library).sources.get(name);
        // 0 marks an id that has no source in the library's map. The far-sound check relies on
        // this.
        return source == null ? 0 : source;
    }

    @Test
    void loudSoundPlaysAtAQuarterAndFarSoundIsDropped() {
        mc.gameSettings.guiSoundsVolume.value = 0.5F;
        engine.playSoundWithID("random.click", SoundCategory.GUI_SOUNDS, 2.0F, 1.0F, "click");
        // For a requested volume of 2.0, the expected gain is 0.25 × 0.5 (GUI volume) × 0.8 (entry
        // volume) = 0.1.
        assertEquals(0.25F * 0.5F * 0.8F, alGetSourcef(source("click"), AL_GAIN), 1e-6F);
        assertEquals(AL_PLAYING, alGetSourcei(source("click"), AL_SOURCE_STATE));

        // 20 blocks away: beyond the 16-block range at volume 1, within it at volume 2.
        engine.playSoundWithIdAtPos("random.click", SoundCategory.WORLD_SOUNDS, 20.0F, 0.0F, 0.0F, 1.0F, 1.0F, "far");
        assertEquals(0, source("far"));
        // This reuses the id "far". The first call left no source under it, so a nonzero source
        // here can only come from this call.
        engine.playSoundWithIdAtPos("random.click", SoundCategory.WORLD_SOUNDS, 20.0F, 0.0F, 0.0F, 2.0F, 1.0F, "far");
        assertNotEquals(0, source("far"));
    }

    @Test
    void eventEntryPlaysTheNamedEventsFile() {
        engine.playSoundWithID("random.alias", SoundCategory.GUI_SOUNDS, 1.0F, 1.0F, "alias");
        // The source's buffer must be at 11025 Hz. That is ding.wav, which is reached through the
        // alias entry.
        assertEquals(11025, alGetBufferi(alGetSourcei(source("alias"), AL_BUFFER), AL_FREQUENCY));
    }

    @Test
    void musicStartsAfterTheCountdownUnlessMuted() {
        // With the countdown already at 0, only the zero music volume can keep music from
        // starting.
        engine.ticksBeforeMusic = 0;
        mc.gameSettings.musicVolume.value = 0.0F;
        engine.tick();
        assertFalse(SoundEngine.getSoundSystem().playing(SoundEngine.BG_MUSIC));

        mc.gameSettings.musicVolume.value = 1.0F;
        engine.ticksBeforeMusic = 1;
        engine.tick();
        // After one tick from a countdown of 1, music is not playing yet. It starts on the next
        // tick.
        assertFalse(SoundEngine.getSoundSystem().playing(SoundEngine.BG_MUSIC));
        engine.tick();
        assertTrue(SoundEngine.getSoundSystem().playing(SoundEngine.BG_MUSIC));
    }
}
