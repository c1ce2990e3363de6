// Stand-in for paulscode's CodecWav: decodes WAV with javax.sound.sampled.
package paulscode.sound.codecs;

import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import paulscode.sound.ICodec;
import paulscode.sound.SoundBuffer;

public class CodecWav implements ICodec {
	/**
	 * Opens the given URL here, whereas paulscode's codecs receive it in initialize and readAll
	 * takes none.
	 */
	@Override
	public SoundBuffer readAll(URL url) throws IOException {
		try (AudioInputStream source = AudioSystem.getAudioInputStream(url)) {
			AudioFormat from = source.getFormat();
			AudioFormat to = new AudioFormat(from.getSampleRate(), 16, from.getChannels(), true, false);
			byte[] bytes = AudioSystem.getAudioInputStream(to, source).readAllBytes();
			short[] samples = new short[bytes.length / 2];
			ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
			return new SoundBuffer(samples, from.getChannels(), (int) from.getSampleRate());
		} catch (UnsupportedAudioFileException e) {
			throw new IOException("Not a WAV file: " + url, e);
		}
	}
}
