package net.minecraft.client.sound;

import paulscode.sound.codecs.CodecJOrbis;

/**
 * .mus files are plain Ogg Vorbis.
 */
public class CodecMus extends CodecJOrbis {
}
