package com.elvovex.lib.boot.render;

import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.GrowableBuffer;

/**
 * Helper for packaging file data according to Zlib's specifications, using
 * uncompressed (stored) deflate blocks. It is meant to reduce packaging overhead
 * and not for actual data compression.
 */
final class ZlibStore {

	/**
	 * Packages the data using deflate in Zlib store format.
	 * @param data the uncompressed data.
	 * @return the packaged data.
	 */
	public static byte[] compressStored(byte[] data) {
		// Packaged data...
		GrowableBuffer buffer = new GrowableBuffer(data.length + 6 + data.length / 32000 * 5);
		
		// CMF: CM (compression method) 8 is the DEFLATE algorithm
		// FLG: FCHECK chosen so that (CMF * 256 + FLG) is a multiple of 31
		final int CM = 8;
		// With CM 8 the value 8*256 = 2048 leaves remainder 2048 % 31 = 2, so FLG becomes 29 and
		// 2048 + 29 = 2077 = 67 * 31.
		final int FLG = (31 - ((CM << 8) % 31)) % 31;
		buffer.writeByte((byte)CM);
		buffer.writeByte((byte)FLG);
		//FDICT - no preset dictionary
		//FLEVEL - 0
		//FLAG = (FCHECK + FDICT * 2^5 + FLEVEL * 2^6)
		
		//now we can write the DEFLATE blocks..
		int i = 0;
		// A stored block's LEN field is 16 bits, so the data is split into blocks of at most 32000
		// bytes. Empty data still gets one final block of length 0.
		for (i = 0; (data.length - i) > 32000; i += 32000)
			writeBlock(buffer, false, data, i, (char)32000);
		
		//write last block..
		writeBlock(buffer, true, data, i, (char)(data.length - i));
		
		//adler-32 checksum (big endian)
		//this is calculated over the uncompressed data.
		int a32 = adler32(data);
		
		// Zlib stores the Adler-32 value big endian, most significant byte first.
		buffer.writeByte((byte)((a32 >>> 24) & 0xff));
		buffer.writeByte((byte)((a32 >>> 16) & 0xff));
		buffer.writeByte((byte)((a32 >>> 8) & 0xff));
		buffer.writeByte((byte)((a32 >>> 0) & 0xff));
		
		return buffer.toByteArray();
	}
	
	/**
	 * The first byte holds BFINAL in bit 0 and BTYPE 00 (stored). The remaining bits pad the
	 * header to a byte boundary, and LEN and NLEN follow little endian.
	 */
	private static void writeBlock(ByteWriter out, boolean last, byte[] data, int offset, char length) {
		out.writeByte((byte)(last ? 1 : 0)); //BFINAL
		out.writeByte((byte)((length & 0xff))); //LEN(l)
		out.writeByte((byte)((length & 0xff00) >> 8)); //LEN(m)
		// NLEN is the one's complement of LEN, so that LEN = 32000 (0x7D00) gives NLEN 0x82FF.
		out.writeByte((byte)((~length & 0xff))); //NLEN(l)
		out.writeByte((byte)((~length & 0xff00) >> 8)); //NLEN(m)
		out.writeBytes(data, offset, length);
	}

	/**
	 * 65521 is the Adler-32 modulus. Reducing it on every byte keeps both sums small enough that
	 * the int never overflows.
	 */
	private static int adler32(byte[] data) {
		int s1 = 1;
		int s2 = 0;
		
		for (int i = 0; i < data.length; i++) {
			// Java bytes are signed, so the value is mapped to the range 0..255, which turns -1
			// into 255.
			s1 = (s1 + (data[i] >= 0 ? data[i] : (256 + data[i]))) % 65521; //unsigned int
			s2 = (s2 + s1) % 65521; //unsigned sum 1..n
		}
		
		// The sums are packed as s2 in the high 16 bits and s1 in the low 16 bits. For empty data
		// this is 1.
		return (s2 << 16) + s1;
	}

}
