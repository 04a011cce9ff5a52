package com.elvovex.lib.boot.render;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.math.LittleEndian;

/**
 * WAV format.
 */
public final class WaveFile {
	
	public static final ByteSignature WAV_HEADER = ByteSignature.of("wav", "WAVEfmt ", 8);
	
	/**
	 * Tries to determine whether audio is in WAV format, false if not or if it's invalid
	 * data.
	 */
	public static boolean isWav(byte[] bytes) {
		return WAV_HEADER.matchesBytes(bytes);
	}
	
	/**
	 * Returns the duration of the audio in milliseconds.
	 */
	public static long getDuration(byte[] bytes) {
		// 44 bytes is the size of the canonical WAV header, so anything shorter reports a duration
		// of 0.
		if ((bytes == null) || (bytes.length < 44)) {
			return 0L;
		}
		
		// byte rate (bytes per second) from the header
		long bytesPerSecond = LittleEndian.readIntLittle(bytes, 28);
		// At a byte rate of 176400, for example, 176444 bytes give (176444 - 44) * 1000 / 176400 =
		// 1000 ms. A byte rate of 0 throws ArithmeticException.
		long duration = (bytes.length - 44L) * 1000L / bytesPerSecond;
		return duration;
	}
	
}
