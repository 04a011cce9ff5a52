/*
 * Wraps bytes in a zlib stream without compressing them. The stream is a two-byte header, then
 * stored deflate blocks of at most 32000 bytes with only the last one flagged final, then the
 * Adler-32 checksum of the input in big-endian order.
 */
package com.elvovex.lib.boot.core.draw.image;

import com.elvovex.lib.codec.binary.ByteSink;
import com.elvovex.lib.codec.binary.ChunkedByteArray;

/**
 * Wraps data in a zlib stream made of stored (uncompressed) deflate blocks.
 */
final class ZlibEncoder {

	public static byte[] compress(byte data[]) {
		// prepare
		ChunkedByteArray array = new ChunkedByteArray(data.length + 6 + (data.length / 32000) * 5);

		// zlib header
		int cm = 8; // 8 => deflate
		array.writeByte((byte)cm);
		// check bits so that the header is a multiple of 31
		array.writeByte((byte)((31 - ((cm << 8) % 31)) % 31));
		int remaining = data.length;
		int i = 0;
		// 70000 bytes give blocks of 32000, 32000 and a final 6000. Empty input gives one empty
		// final block.
		while (remaining > 32000) {
			// write uncompressed
			writeStoredBlock(array, false, data, i, (char)32000);
			i += 32000;
			remaining -= 32000;
		}
		// write last
		writeStoredBlock(array, true, data, i, (char)remaining);

		// adler32
		int adler32 = adler32(data);
    	array.writeByte((byte)((adler32 >>> 24) & 0xFF));
    	array.writeByte((byte)((adler32 >>> 16) & 0xFF));
    	array.writeByte((byte)((adler32 >>> 8) & 0xFF));
    	array.writeByte((byte)((adler32 >>> 0) & 0xFF));
		
		return array.toByteArray();
	}

	private static void writeStoredBlock(ByteSink array, boolean last, byte data[], int offset, char length) {
		array.writeByte((byte)(last? 1 : 0));
		array.writeByte((byte)(length & 0x00FF));
		array.writeByte((byte)((length & 0xFF00) >> 8));
		// The length is followed by its ones' complement, and both are written low byte first.
		array.writeByte((byte)(~length & 0x00FF));
		array.writeByte((byte)((~length & 0xFF00) >> 8));
		array.write(data, offset, (int)length);
	}

	private static int adler32(byte data[]) {
		int s1 = 1;
		int s2 = 0;
		for (int i = 0; i < data.length; i++) {
			int bi = (data[i] >= 0)? (int)data[i] : data[i] + 256; // unsigned
			s1 = (s1 + bi) % 65521;
			s2 = (s2 + s1) % 65521;
		}
		return (s2 << 16) + s1;
	}

}
