// Stand-in for paulscode's CodecJOrbis: decodes Ogg Vorbis with LWJGL's STBVorbis.
package paulscode.sound.codecs;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.stb.STBVorbisInfo;

import paulscode.sound.ICodec;
import paulscode.sound.SoundBuffer;

import static org.lwjgl.stb.STBVorbis.*;

public class CodecJOrbis implements ICodec {
	/**
	 * Takes the URL directly, whereas paulscode's codecs get it through initialize and readAll has
	 * no parameter.
	 */
	@Override
	public SoundBuffer readAll(URL url) throws IOException {
		byte[] bytes;
		try (InputStream in = url.openStream()) {
			bytes = in.readAllBytes();
		}
		// The decoder reads from this buffer until it is closed.
		ByteBuffer data = BufferUtils.createByteBuffer(bytes.length).put(bytes).flip();
		int[] error = new int[1];
		long decoder = stb_vorbis_open_memory(data, error, null);
		if (decoder == 0L) {
			throw new IOException("Not Ogg Vorbis (error " + error[0] + "): " + url);
		}
		try (STBVorbisInfo info = STBVorbisInfo.malloc()) {
			stb_vorbis_get_info(decoder, info);
			short[] samples = new short[stb_vorbis_stream_length_in_samples(decoder) * info.channels()];
			stb_vorbis_get_samples_short_interleaved(decoder, info.channels(), samples);
			return new SoundBuffer(samples, info.channels(), info.sample_rate());
		} finally {
			stb_vorbis_close(decoder);
		}
	}
}
