// Stand-in for paulscode's SoundBuffer: decoded 16-bit samples, interleaved by channel.
package paulscode.sound;

public record SoundBuffer(short[] samples, int channels, int sampleRate) {
}
