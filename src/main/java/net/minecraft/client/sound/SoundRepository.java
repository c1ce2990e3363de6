/*
 * Loads a sound manifest of named events, each holding weighted entries, into a map keyed by name,
 * and serves events, random entries and random events by name prefix. load must run first to set
 * rootFile and fill the map; until then every lookup returns null. A single shared instance,
 * SOUNDS, is exposed, and every entry it reads shares the one texture pack held here.
 */
package net.minecraft.client.sound;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.render.texturepack.TexturePack;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * The sound events of sounds.json in the root folder; entry files are resolved against the root.
 */
public class SoundRepository {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final SoundRepository SOUNDS = new SoundRepository();
    private final Map<String, SoundEvent> events = new HashMap<>();
    private final Random random = new Random();
    private final TexturePack pack = new TexturePack();
    public File rootFile;

    /**
     * Replaces the events with those of rootFile/sounds.json; a missing or unreadable manifest is
     * logged and leaves what was read so far.
     */
    public void load(File rootFile) {
        this.rootFile = rootFile;
        // Cleared before the manifest check, so a missing manifest leaves no events from an
        // earlier load.
        events.clear();
        File manifest = new File(rootFile, "sounds.json");
        if (!manifest.exists()) {
            LOGGER.warn("No sound manifest at {}: no sounds", manifest);
            return;
        }
        try (Reader reader = new FileReader(manifest, StandardCharsets.UTF_8)) {
            // Each top-level key names an event, and its object holds an optional subtitle string
            // and a sounds array.
            for (Map.Entry<String, JsonElement> element : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonObject json = element.getValue().getAsJsonObject();
                SoundEvent event = new SoundEvent(this, element.getKey(), json.has("subtitle") ? json.get("subtitle").getAsString() : null);
                for (JsonElement sound : json.getAsJsonArray("sounds")) {
                    event.entries.add(readEntry(event, sound));
                }
                // The event is stored only after all of its entries are read, so one bad entry
                // aborts the whole loop, leaving that event out while the events stored before it
                // stay.
                events.put(event.name, event);
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException also catches JSON shape errors, such as a missing sounds array or
            // an unknown type name, which Gson and valueOf report unchecked.
            LOGGER.error("Could not read the sound manifest {}", manifest, e);
        }
    }

    /**
     * A plain string is a file at full volume and pitch, weight 1, heard up to 16 blocks.
     */
    private SoundEntry readEntry(SoundEvent event, JsonElement sound) {
        if (sound.isJsonPrimitive()) {
            return new SoundEntry(event, pack, sound.getAsString(), 1.0F, 1.0F, 1, 16, false, SoundEntry.Type.FILE);
        }
        JsonObject json = sound.getAsJsonObject();
        // Upper-casing with Locale.ROOT keeps the match independent of the system locale, so
        // "file" always gives FILE; an unknown name throws.
        SoundEntry.Type type = json.has("type") ? SoundEntry.Type.valueOf(json.get("type").getAsString().toUpperCase(Locale.ROOT)) : SoundEntry.Type.FILE;
        boolean stream = json.has("stream") && json.get("stream").getAsBoolean();
        // Weight and attenuation distance are read as floats and truncated, so a weight of 2.7
        // gives 2; name is required.
        return new SoundEntry(event, pack, json.get("name").getAsString(), getFloat(json, "volume", 1.0F), getFloat(json, "pitch", 1.0F), (int) getFloat(json, "weight", 1.0F), (int) getFloat(json, "attenuation_distance", 16.0F), stream, type);
    }

    private static float getFloat(JsonObject json, String key, float fallback) {
        // A key that is present but holds no number makes getAsFloat throw.
        return json.has(key) ? json.get(key).getAsFloat() : fallback;
    }

    @Nullable
    public SoundEvent getSoundEvent(String name) {
        return events.get(name);
    }

    @Nullable
    public SoundEntry getSoundEntry(String name) {
        SoundEvent event = events.get(name);
        // Null both for an unknown name and for an event whose entries have no positive total
        // weight.
        return event == null ? null : event.getRandomEntry();
    }

    /**
     * A random event whose name starts with the prefix, e.g. "music.".
     */
    @Nullable
    public SoundEvent getRandomSoundFromCategory(String prefix) {
        // Filters every event on each call, so the cost is one pass over the map.
        List<SoundEvent> matching = events.values().stream().filter(event -> event.name.startsWith(prefix)).toList();
        // Each matching event is equally likely, however many entries it has.
        return matching.isEmpty() ? null : matching.get(random.nextInt(matching.size()));
    }
}
