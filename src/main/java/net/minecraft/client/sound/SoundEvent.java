package net.minecraft.client.sound;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A named sound of the manifest with its playable entries.
 */
public class SoundEvent {
    private static final Random RANDOM = new Random();
    @NotNull
    public final SoundRepository parentRepo;
    @NotNull
    public final String name;
    /**
     * Translation key of the subtitle, null for none.
     */
    @Nullable
    public final String subtitle;
    public final List<SoundEntry> entries = new ArrayList<>();

    public SoundEvent(@NotNull SoundRepository parentRepo, @NotNull String name, @Nullable String subtitle) {
        this.parentRepo = parentRepo;
        this.name = name;
        this.subtitle = subtitle;
    }

    /**
     * Each entry is picked with a chance proportional to its weight; null when no entry has any.
     */
    @Nullable
    public SoundEntry getRandomEntry() {
        int total = 0;
        for (SoundEntry entry : entries) {
            total += entry.weight;
        }
        int pick = total > 0 ? RANDOM.nextInt(total) : 0;
        for (SoundEntry entry : entries) {
            pick -= entry.weight;
            if (pick < 0) {
                return entry;
            }
        }
        return null;
    }

    public boolean hasSubtitle() {
        return subtitle != null;
    }
}
