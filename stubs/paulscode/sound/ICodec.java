// Stand-in for paulscode's ICodec: decodes a whole sound file.
package paulscode.sound;

import java.io.IOException;
import java.net.URL;

public interface ICodec {
	SoundBuffer readAll(URL url) throws IOException;
}
