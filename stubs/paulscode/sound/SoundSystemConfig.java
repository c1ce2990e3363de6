// Stand-in for paulscode's SoundSystemConfig: the registered library class and the codec for each file extension.
package paulscode.sound;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SoundSystemConfig {
	static Class<? extends Library> library;
	private static final Map<String, Class<? extends ICodec>> codecs = new HashMap<>();

	public static void addLibrary(Class<? extends Library> libraryClass) {
		// Replaces any earlier class, whereas paulscode's addLibrary appends to a list of
		// libraries.
		library = libraryClass;
	}

	public static void setCodec(String extension, Class<? extends ICodec> codecClass) {
		codecs.put(extension.toLowerCase(Locale.ROOT), codecClass);
	}

	public static ICodec getCodec(String extension) throws ReflectiveOperationException {
		Class<? extends ICodec> codec = codecs.get(extension.toLowerCase(Locale.ROOT));
		if (codec == null) {
			throw new IllegalArgumentException("No codec for ." + extension);
		}
		return codec.getDeclaredConstructor().newInstance();
	}
}
