/*
 * Plays sounds through OpenAL by way of LWJGL. init opens the default device and makes a context
 * current before any other call, and cleanup releases everything at the end. newSource decodes a
 * whole sound file, using the codec chosen by the file's extension, into one AL buffer and
 * attaches it to a new source stored under the sound's name. The other per-name methods look that
 * source up and do nothing for an unknown name. Buffers of non-streamed sounds are cached by
 * identifier and shared, so delete frees a buffer only when the cache does not hold it.
 */
package net.betterthanadventure.sound;

import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

import org.lwjgl.openal.AL;
import org.lwjgl.openal.AL10;
import org.lwjgl.openal.ALC;

import paulscode.sound.Library;
import paulscode.sound.SoundBuffer;
import paulscode.sound.SoundSystemConfig;

import static org.lwjgl.openal.AL10.*;
import static org.lwjgl.openal.AL11.AL_LINEAR_DISTANCE_CLAMPED;
import static org.lwjgl.openal.ALC10.*;

/**
 * Plays through LWJGL's OpenAL: one source per name, each with a whole decoded buffer.
 */
public class LibraryLWJGL3OpenAL extends Library {
    /**
     * The attModel value that makes newSource fade a source with distance; any other value leaves
     * the source at full gain, relative to the listener.
     */
    private static final int ATTENUATION_LINEAR = 2;
    private long device;
    private long context;
    /**
     * Maps each sound name to its AL source id; entries are removed only through delete, which
     * also frees the AL source.
     */
    public final Map<String, Integer> sources = new HashMap<>();
    /**
     * Buffers of non-streamed sounds by identifier, reused by later sources; a streamed buffer
     * belongs to its source alone.
     */
    private final Map<String, Integer> buffers = new HashMap<>();

    @Override
    public void init() {
        // A null device name asks OpenAL for its default output device.
        device = alcOpenDevice((ByteBuffer) null);
        if (device == 0L) {
            throw new IllegalStateException("No OpenAL device could be opened");
        }
        context = alcCreateContext(device, (IntBuffer) null);
        // If the context cannot be made current, the device is closed before the exception so it
        // is not left open.
        if (context == 0L || !alcMakeContextCurrent(context)) {
            alcCloseDevice(device);
            throw new IllegalStateException("No OpenAL context could be made");
        }
        // AL calls here and in every later method depend on these capabilities, which need the
        // current context set just above.
        AL.createCapabilities(ALC.createCapabilities(device));
        // With the reference distance of 0 and rolloff of 1 that newSource sets, gain is 1 -
        // d/max, clamped: for max distance 16, a source 4 away plays at 0.75, and one 16 or more
        // away is silent.
        alDistanceModel(AL_LINEAR_DISTANCE_CLAMPED);
    }

    /**
     * Replaces any source of that name. Linear attenuation (model 2 with a distance) places the
     * source in the world, fading to silence at that distance; otherwise it sits at the given
     * offset from the listener at full gain.
     */
    @Override
    public void newSource(boolean stream, String name, URL url, String identifier, boolean loop, float x, float y, float z, int attModel, float distance) throws IOException {
        // The keys are copied because delete removes entries from the map. The same pass also
        // frees every source that has finished, so sources do not pile up.
        for (String old : new ArrayList<>(sources.keySet())) {
            if (old.equals(name) || alGetSourcei(sources.get(old), AL_SOURCE_STATE) == AL_STOPPED) {
                delete(old);
            }
        }
        // A streamed sound is decoded afresh every time and never enters the cache.
        Integer buffer = stream ? null : buffers.get(identifier);
        if (buffer == null) {
            buffer = decode(url);
            if (!stream) {
                buffers.put(identifier, buffer);
            }
        }
        // For example, attModel 2 with distance 16 fades the source in the world, but attModel 2
        // with distance 0 falls back to the listener-relative case.
        boolean linear = attModel == ATTENUATION_LINEAR && distance > 0.0F;
        int source = alGenSources();
        alSourcei(source, AL_BUFFER, buffer);
        alSourcei(source, AL_LOOPING, loop ? AL_TRUE : AL_FALSE);
        // A non-linear source is placed relative to the listener, and the rolloff of 0 below keeps
        // it at full gain whatever its offset.
        alSourcei(source, AL_SOURCE_RELATIVE, linear ? AL_FALSE : AL_TRUE);
        alSource3f(source, AL_POSITION, x, y, z);
        alSourcef(source, AL_ROLLOFF_FACTOR, linear ? 1.0F : 0.0F);
        alSourcef(source, AL_REFERENCE_DISTANCE, 0.0F);
        if (linear) {
            alSourcef(source, AL_MAX_DISTANCE, distance);
        }
        sources.put(name, source);
    }

    /**
     * Picks the codec from the text after the last dot, so "/a/step.ogg" gives "ogg". A path
     * without a dot passes the whole path, because lastIndexOf returns -1. One channel is loaded
     * as 16-bit mono and any other count as 16-bit stereo.
     */
    private int decode(URL url) throws IOException {
        String path = url.getPath();
        SoundBuffer sound;
        try {
            sound = SoundSystemConfig.getCodec(path.substring(path.lastIndexOf('.') + 1)).readAll(url);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        int buffer = alGenBuffers();
        alBufferData(buffer, sound.channels() == 1 ? AL_FORMAT_MONO16 : AL_FORMAT_STEREO16, sound.samples(), sound.sampleRate());
        return buffer;
    }

    private void delete(String name) {
        // Unboxing requires the name to be present; both callers pass only existing keys.
        int source = sources.remove(name);
        int buffer = alGetSourcei(source, AL_BUFFER);
        alDeleteSources(source);
        // A cached buffer may be attached to later sources, so only cleanup deletes it.
        if (!buffers.containsValue(buffer)) {
            alDeleteBuffers(buffer);
        }
    }

    private void withSource(String name, IntConsumer action) {
        Integer source = sources.get(name);
        if (source != null) {
            action.accept(source);
        }
    }

    @Override
    public void play(String name) {
        withSource(name, AL10::alSourcePlay);
    }

    @Override
    public void stop(String name) {
        withSource(name, AL10::alSourceStop);
    }

    @Override
    public boolean playing(String name) {
        Integer source = sources.get(name);
        return source != null && alGetSourcei(source, AL_SOURCE_STATE) == AL_PLAYING;
    }

    @Override
    public void setVolume(String name, float volume) {
        withSource(name, source -> alSourcef(source, AL_GAIN, volume));
    }

    @Override
    public void setPitch(String name, float pitch) {
        withSource(name, source -> alSourcef(source, AL_PITCH, pitch));
    }

    @Override
    public void setListenerPosition(float x, float y, float z) {
        alListener3f(AL_POSITION, x, y, z);
    }

    @Override
    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
        alListenerfv(AL_ORIENTATION, new float[]{lookX, lookY, lookZ, upX, upY, upZ});
    }

    @Override
    public void cleanup() {
        // Sources are deleted first, so no buffer is still attached when the cached buffers are
        // freed.
        new ArrayList<>(sources.keySet()).forEach(this::delete);
        buffers.values().forEach(buffer -> alDeleteBuffers(buffer));
        buffers.clear();
        // The context is released from being current before it is destroyed.
        alcMakeContextCurrent(0L);
        alcDestroyContext(context);
        alcCloseDevice(device);
    }
}
