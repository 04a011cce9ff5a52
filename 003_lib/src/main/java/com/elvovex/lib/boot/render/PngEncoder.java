/*
 * Builds PNG bytes from a Bitmap whose raw data holds four bytes per pixel, alpha first. The
 * output is the signature, then an IHDR, one IDAT and an IEND chunk, each framed by buildChunk
 * with a length, type and CRC. Pixels are always written at 8 bits per channel, as RGBA when the
 * bitmap has visible alpha and as RGB otherwise, with no per-row filtering. Static helpers also
 * test for the signature and read the IHDR bit depth.
 */
package com.elvovex.lib.boot.render;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.loader.ByteSignature;

/**
 * PNG Encoder.
 */
public final class PngEncoder {
	
	/* PNG */
	public static final ByteSignature signature = ByteSignature.of("png", new byte[] {-119, 80, 78, 71, 13, 10, 26, 10});

	/**
	 * Returns if this a PNG byte array.
	 */
	public static boolean isPng(byte[] data) {
		return signature.matchesBytes(data);
	}
	
	/**
	 * Returns if this a 8-bit depth PNG byte array.
	 */
	public static boolean hasEightBitDepth(byte[] data) {
		if (data == null) return false;
		// 25 bytes are needed to reach offset 24.
		if (data.length < 25) return false;

		return getBitDepth(data) == 8;
	}
	
	public static int getBitDepth(byte[] data) {
		// Offset 24 follows 8 signature bytes and IHDR's length, type, width and height (4 bytes
		// each), so it is the bit depth.
		return data[24];
	}

	/**
	 * Encodes to a PNG.
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		// Visible alpha selects colour type 6 with four bytes per pixel; otherwise colour type 2
		// with three.
		return encodeImage(bitmap, bitmap.hasVisibleAlpha());
	}
	
	/**
	 * Encodes to a PNG.
	 */
	private static byte[] encodeImage(Bitmap bitmap, boolean alpha) {
    	return buildImageChunks(bitmap.getWidth(), bitmap.getHeight(), bitmap.rawAltData(), alpha);
	}

	private static byte[] buildImageChunks(int width, int height, byte[] data, boolean alpha) {
		// chunks
		byte[] ihdr = buildIhdrChunk(width, height, alpha);
		byte[] idat = buildIdatChunk(width, height, data, alpha);
		byte[] iend = buildIendChunk();
		
    	// finalize
		GrowableBuffer buffer = new GrowableBuffer(signature.getBytes().length + ihdr.length + idat.length + iend.length);
    	buffer.writeBytes(signature.getBytes());
    	buffer.writeBytes(ihdr);
    	buffer.writeBytes(idat);
    	buffer.writeBytes(iend);
		return buffer.toByteArray();
	}

	/**
	 * IHDR data is always 13 bytes: big-endian 32-bit width and height, then bit depth, colour
	 * type, compression, filter and interlace.
	 */
	private static byte[] buildIhdrChunk(int width, int height, boolean alpha) {
		GrowableBuffer buffer = new GrowableBuffer(13);
		
		buffer.writeByte((byte)((width >>> 24) & 0xFF));
		buffer.writeByte((byte)((width >>> 16) & 0xFF));
		buffer.writeByte((byte)((width >>> 8) & 0xFF));
		buffer.writeByte((byte)((width >>> 0) & 0xFF));
		
		buffer.writeByte((byte)((height >>> 24) & 0xFF));
		buffer.writeByte((byte)((height >>> 16) & 0xFF));
		buffer.writeByte((byte)((height >>> 8) & 0xFF));
		buffer.writeByte((byte)((height >>> 0) & 0xFF));

		buffer.writeByte((byte)8); // bit depth
		buffer.writeByte((byte)(alpha ? 6 : 2)); // color type
		buffer.writeByte((byte)0); // compression method
		buffer.writeByte((byte)0); // filter method
		buffer.writeByte((byte)0); // interlace method

		return buildChunk("IHDR", buffer.toByteArray());
	}

	private static byte[] buildIdatChunk(int width, int height, byte[] data, boolean alpha) {
		// Each row is one filter byte followed by its pixels, so a 2x2 RGBA image needs 4*2*2+2 =
		// 18 bytes.
		byte[] image = new byte[(alpha ? 4 : 3) * width * height + height];
		int source = 0;
		int target = 0;
		for (int row = 0; row < height; row++) {
			image[target++] = 0; // filter-type
			for (int col = 0; col < width; col++) {
				// argb -> rgb:
				image[target++] = data[source + 1];
				image[target++] = data[source + 2];
				image[target++] = data[source + 3];
				if (alpha) image[target++] = data[source + 0];
				source += 4;
			}
		}

		// compress
		byte[] comp = compress(image);

		return buildChunk("IDAT", comp);
	}

	private static byte[] buildIendChunk() {
		return buildChunk("IEND", ArrayUtil.EMPTY_BYTES);
	}
	
	/**
	 * Output is a big-endian length counting only the data, then the four-character type, the data
	 * and the CRC, so data.length + 12 bytes. The type must have exactly four single-byte
	 * characters.
	 */
	private static byte[] buildChunk(String type, byte[] data) {
		GrowableBuffer buffer = new GrowableBuffer(data.length + 12);

		// length
		buffer.writeByte((byte)((data.length >>> 24) & 0xFF));
		buffer.writeByte((byte)((data.length >>> 16) & 0xFF));
		buffer.writeByte((byte)((data.length >>> 8) & 0xFF));
		buffer.writeByte((byte)((data.length >>> 0) & 0xFF));
		
		// type & data
		byte[] typeBytes = new byte[4];
		for (int i=0; i<4; i++) typeBytes[i] = (byte)type.charAt(i);
		buffer.writeBytes(typeBytes);
		buffer.writeBytes(data);
		
		// crc
		int crc = updateCrc(0xffffffff, typeBytes);
		crc = updateCrc(crc, data);
		crc = crc ^ ~0;
		buffer.writeByte((byte)((crc >>> 24) & 0xFF));
		buffer.writeByte((byte)((crc >>> 16) & 0xFF));
		buffer.writeByte((byte)((crc >>> 8) & 0xFF));
		buffer.writeByte((byte)((crc >>> 0) & 0xFF));
		
		return buffer.toByteArray();
	}

	/**
	 * Filled lazily by updateCrc on first use.
	 */
	private static int[] crcTable = null;

	private static void initCrcTable() {
		crcTable = new int[256];
		for (int n=0; n<256; n++) {
			int c = n;
			for (int k=0; k<8; k++) {
				if ((c & 1) > 0) {
					c = 0xedb88320 ^ (c >>> 1);
				} else {
					c = c >>> 1;
				}
			}
			crcTable[n] = c;
		}
	}

	private static int updateCrc(int crc, byte[] buf) {
		if (crcTable == null) initCrcTable();
		for (int index=0; index<buf.length; index++) {
			// One table lookup per byte: the index is the low byte of crc XOR the input byte, then
			// the crc is shifted right by 8.
			crc = crcTable[(crc ^ buf[index]) & 0xff] ^ (crc >>> 8);
		}
		return crc;
	}

	private static byte[] compress(byte[] data) {
        return ZlibStore.compressStored(data);
	}

}
