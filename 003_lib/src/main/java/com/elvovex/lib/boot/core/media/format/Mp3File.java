package com.elvovex.lib.boot.core.media.format;

import com.elvovex.lib.loader.ByteSignature;

/**
 * MP3 format (MPEG audio layer III, with or without a leading ID3v2 tag).
 */
public final class Mp3File {

	/** ID3v2 tag in front of the audio frames. */
	public static final ByteSignature ID3_HEADER = ByteSignature.of("mp3", "ID3");
	/** Frame sync of an MPEG-1, MPEG-2 and MPEG-2.5 layer III frame without CRC. */
	public static final ByteSignature MPEG1_HEADER = ByteSignature.of("mp3", new byte[] {(byte)0xFF, (byte)0xFB});
	public static final ByteSignature MPEG2_HEADER = ByteSignature.of("mp3", new byte[] {(byte)0xFF, (byte)0xF3});
	public static final ByteSignature MPEG25_HEADER = ByteSignature.of("mp3", new byte[] {(byte)0xFF, (byte)0xE3});

	/** Bit rates in kbit/s by [MPEG-1 ? 0 : 1][layer I, II, III][index]. */
	private static final int[][][] BIT_RATES = {
		{
			{0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
			{0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
			{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}
		},
		{
			{0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
			{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160},
			{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}
		}
	};

	/** MPEG-1 sample rates; halved for MPEG-2 and quartered for MPEG-2.5. */
	private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

	private Mp3File() {
	}

	/**
	 * True if the bytes start with an ID3v2 tag or a layer III frame.
	 */
	public static boolean isMp3(byte[] bytes) {
		return ID3_HEADER.matchesBytes(bytes) || MPEG1_HEADER.matchesBytes(bytes) || MPEG2_HEADER.matchesBytes(bytes) || MPEG25_HEADER.matchesBytes(bytes);
	}

	/**
	 * Returns the duration of the audio in milliseconds, counted over all frames; 0 if there are
	 * none.
	 */
	public static long getDuration(byte[] bytes) {
		if (bytes == null) {
			return 0L;
		}

		// skip an ID3v2 tag (size is stored in 4 x 7 bits, plus 10 bytes footer if flagged)
		int pos = 0;
		if ((bytes.length >= 10) && ID3_HEADER.matchesBytes(bytes)) {
			int size = ((bytes[6] & 0x7F) << 21) | ((bytes[7] & 0x7F) << 14) | ((bytes[8] & 0x7F) << 7) | (bytes[9] & 0x7F);
			pos = 10 + size + (((bytes[5] & 0x10) != 0) ? 10 : 0);
		}

		long samples = 0;
		int sampleRate = 0;
		while (pos + 4 <= bytes.length) {
			int b1 = bytes[pos + 1] & 0xFF;
			int b2 = bytes[pos + 2] & 0xFF;
			if (((bytes[pos] & 0xFF) != 0xFF) || ((b1 & 0xE0) != 0xE0)) {
				// not at a frame: look further
				pos++;
				continue;
			}
			int version = (b1 >> 3) & 3;   // 0: MPEG-2.5, 2: MPEG-2, 3: MPEG-1
			int layer = (b1 >> 1) & 3;     // 1: III, 2: II, 3: I
			int bitRateIndex = (b2 >> 4) & 0xF;
			int sampleRateIndex = (b2 >> 2) & 3;
			int padding = (b2 >> 1) & 1;
			if ((version == 1) || (layer == 0) || (bitRateIndex == 0) || (bitRateIndex == 15) || (sampleRateIndex == 3)) {
				pos++;
				continue;
			}
			int rate = SAMPLE_RATES[sampleRateIndex] >> (version == 3 ? 0 : (version == 2 ? 1 : 2));
			int bitRate = BIT_RATES[version == 3 ? 0 : 1][3 - layer][bitRateIndex] * 1000;
			int frameSamples = (layer == 3) ? 384 : (((layer == 2) || (version == 3)) ? 1152 : 576);
			int frameLength = (layer == 3) ? (12 * bitRate / rate + padding) * 4 : frameSamples / 8 * bitRate / rate + padding;
			samples += frameSamples;
			sampleRate = rate;
			pos += frameLength;
		}
		return sampleRate > 0 ? samples * 1000L / sampleRate : 0L;
	}

}
