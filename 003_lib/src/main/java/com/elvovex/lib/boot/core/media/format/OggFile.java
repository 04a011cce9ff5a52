package com.elvovex.lib.boot.core.media.format;

import com.elvovex.lib.loader.ByteSignature;

/**
 * Ogg format (Vorbis or Opus audio).
 */
public final class OggFile {

	public static final ByteSignature OGG_HEADER = ByteSignature.of("ogg", "OggS");

	private OggFile() {
	}

	/**
	 * True if the bytes start with an Ogg page.
	 */
	public static boolean isOgg(byte[] bytes) {
		return OGG_HEADER.matchesBytes(bytes);
	}

	/**
	 * Returns the duration of the audio in milliseconds (the granule position of the last page
	 * over the sample rate of the stream); 0 if unknown.
	 */
	public static long getDuration(byte[] bytes) {
		if ((bytes == null) || (bytes.length < 28) || !isOgg(bytes)) {
			return 0L;
		}

		// first packet (identification header) follows the segment table of the first page
		int packet = 27 + (bytes[26] & 0xFF);
		long sampleRate;
		if ((packet + 16 <= bytes.length) && (bytes[packet] == 1) && matches(bytes, packet + 1, "vorbis")) {
			sampleRate = readLittle(bytes, packet + 12, 4);
		} else if ((packet + 8 <= bytes.length) && matches(bytes, packet, "OpusHead")) {
			// Opus granule positions always count at 48 kHz
			sampleRate = 48000;
		} else {
			return 0L;
		}
		if (sampleRate <= 0) {
			return 0L;
		}

		// granule position of the last page
		for (int pos = bytes.length - 14; pos >= 0; pos--) {
			if (matches(bytes, pos, "OggS")) {
				long granule = readLittle(bytes, pos + 6, 8);
				return granule > 0 ? granule * 1000L / sampleRate : 0L;
			}
		}
		return 0L;
	}

	private static boolean matches(byte[] bytes, int offset, String text) {
		if (offset + text.length() > bytes.length) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (bytes[offset + i] != (byte)text.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	private static long readLittle(byte[] bytes, int offset, int count) {
		long value = 0;
		for (int i = count - 1; i >= 0; i--) {
			value = (value << 8) | (bytes[offset + i] & 0xFF);
		}
		return value;
	}

}
