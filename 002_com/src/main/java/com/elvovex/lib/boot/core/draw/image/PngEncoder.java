package com.elvovex.lib.boot.core.draw.image;

import com.elvovex.lib.codec.AsciiKey;
import com.elvovex.lib.util.codec.AsciiKeys;
import com.elvovex.lib.codec.binary.ChunkedByteArray;
import com.elvovex.lib.boot.draw.Bitmap;

/**
 * A PNG encoder for 8-bit true-color images, with or without alpha.
 */
public final class PngEncoder {
	/**
	 * The eight-byte PNG file signature; every encoded image starts with these bytes and
	 * matchesSignature compares against them.
	 */
	public static final AsciiKey SIGNATURE = AsciiKeys.of(new byte[] {-119, 80, 78, 71, 13, 10, 26, 10});
	
    /**
     * Whether the data matches a PNG image.
     */
    public static boolean matchesSignature(byte[] data) {
    	// is data big enough?
    	if ((data == null) || (data.length < SIGNATURE.getBytes().length)) {
    		return false;
    	}
    	// is signature same?
    	for (int i = 0; i < SIGNATURE.getBytes().length; i++) {
    		// Bytes are compared as signed Java bytes on both sides, so the negative first byte
    		// matches as long as both sides hold the same value.
    		if (data[i] != SIGNATURE.getBytes()[i]) {
    			return false;
    		}
    	}
    	return true;
    }

    /**
     * Whether the image is an 8-bit image.
     */
    public static boolean isEightBit(byte[] data) {
    	// is data big enough?
    	if ((data == null) || (data.length <= 24)) {
    		return false;
    	}
    	// is bit depth 8?
    	return bitDepth(data) == 8;
    }

    /**
     * Returns the bit depth.
     */
    public static int bitDepth(byte[] data) {
    	// Offset 24 is the bit-depth byte of the IHDR chunk: 8 signature bytes, 4 length, 4 type,
    	// 4 width, 4 height. No length check is made here, so short data throws; isEightBit guards
    	// it.
    	return (int)data[24];
    }

    /**
     * Encodes the bitmap into a PNG byte array.
     */
    public static byte[] encode(Bitmap bitmap) {
    	// decide on what is best with transparency
    	return encode(bitmap, bitmap.hasTransparency());
    }

    private static byte[] encode(Bitmap bitmap, boolean transparency) {
    	// encode into PNG
    	return encodeImage(bitmap.getWidth(), bitmap.getHeight(), bitmap.getData(), transparency);
    }

    /**
     * Chunk order is fixed by the format: signature, IHDR first, image data, IEND last.
     */
    private static byte[] encodeImage(int width, int height, final byte[] rgba, boolean transparency) {
    	byte[] ihdr = ihdrChunk(width, height, transparency);
    	byte[] idat = idatChunk(width, height, rgba, transparency);
    	byte[] iend = iendChunk();

    	// combine
    	ChunkedByteArray array = new ChunkedByteArray(SIGNATURE.getBytes().length + ihdr.length + idat.length + iend.length);
        array.write(SIGNATURE.getBytes());
        array.write(ihdr);
        array.write(idat);
        array.write(iend);
        return array.toByteArray();
    }

    /**
     * IHDR data is 13 bytes: big-endian width and height, bit depth, color type, then compression,
     * filter and interlace methods, all 0.
     */
    private static byte[] ihdrChunk(int width, int height, boolean transparency) {
		// prepare
    	ChunkedByteArray array = new ChunkedByteArray(13);
    	// writes the header
    	array.writeByte((byte)((width >>> 24) & 0xFF));
    	array.writeByte((byte)((width >>> 16) & 0xFF));
    	array.writeByte((byte)((width >>> 8) & 0xFF));
    	array.writeByte((byte)((width >>> 0) & 0xFF));
    	array.writeByte((byte)((height >>> 24) & 0xFF));
    	array.writeByte((byte)((height >>> 16) & 0xFF));
    	array.writeByte((byte)((height >>> 8) & 0xFF));
    	array.writeByte((byte)((height >>> 0) & 0xFF));
    	array.writeByte((byte)8); // 8 bits per channel
    	// Color type 6 is RGBA and 2 is RGB; this must agree with the bytes per pixel written in
    	// idatChunk.
    	array.writeByte((byte)(transparency? 6 : 2));
    	array.writeByte((byte)0);
    	array.writeByte((byte)0);
    	array.writeByte((byte)0);
    	return chunk("IHDR", array.toByteArray());
    }

    /**
     * Source data is 4 bytes per pixel in ARGB order whether or not transparency is written, so i
     * always advances by 4 while j advances by 3 or 4.
     */
    private static byte[] idatChunk(int width, int height, byte[] rgba, boolean transparency) {
    	// scanlines, each starting with filter type 0 (none); source pixels are ordered alpha first
    	int j = 0;
    	int i = 0;
    	// One extra byte per row for the filter-type byte. Example: 2x2 with alpha gives 2*2*4 + 2
    	// = 18 bytes.
    	byte array[] = new byte[height * width * (transparency? 4 : 3) + height];
		for (int y = 0; y < height; y++) {
    		array[j++] = (byte)0;
			for (int x = 0; x < width; x++) {
		    	array[j++] = (byte)(rgba[i + 1]); // red
		    	array[j++] = (byte)(rgba[i + 2]); // green
		    	array[j++] = (byte)(rgba[i + 3]); // blue
		    	if (transparency) {
		    		array[j++] = (byte)(rgba[i + 0]); // alpha
		    	}
				i += 4;
			}	    	
    	}

    	// deflate
    	return chunk("IDAT", deflate(array));
    }

    private static byte[] iendChunk() {
    	return chunk("IEND", new byte[0]);
    }

    /**
     * Chunk layout is length (data only, big-endian), four-character type, data, CRC; hence
     * data.length + 12.
     */
    private static byte[] chunk(String type, byte[] data) {
		// prepare
    	ChunkedByteArray array = new ChunkedByteArray(data.length + 12);
    	array.writeByte((byte)((data.length >>> 24) & 0xFF));
    	array.writeByte((byte)((data.length >>> 16) & 0xFF));
    	array.writeByte((byte)((data.length >>> 8) & 0xFF));
    	array.writeByte((byte)((data.length >>> 0) & 0xFF));

    	// construct the chunk type byte
    	byte typeBytes[] = new byte[4];
    	for (int i = 0; i < 4; i++) {
    		// The type must have at least four characters; only the low byte of each char is kept.
    		typeBytes[i] = (byte)type.charAt(i);
    	}
    	array.write(typeBytes);
    	
    	array.write(data);
    	
    	// the crc32 over type and data
    	int crc = ~updateCrc(updateCrc(0xFFFFFFFF, typeBytes), data);
    	array.writeByte((byte)((crc >>> 24) & 0xFF));
    	array.writeByte((byte)((crc >>> 16) & 0xFF));
    	array.writeByte((byte)((crc >>> 8) & 0xFF));
    	array.writeByte((byte)((crc >>> 0) & 0xFF));

    	return array.toByteArray();    	
    }

    /**
     * Built lazily on first CRC use; concurrent first calls may each build the table, which yields
     * identical contents.
     */
    private static int CRC_TABLE[] = null;

    private static void initCrcTable() {
    	CRC_TABLE = new int[256];
        int c;
        for (int i = 0; i < 256; i++) {
            c = i;
            for (int k = 0; k < 8; k++) {
                // Reflected CRC-32 polynomial, processing one bit per step, least significant
                // first.
                c = ((c & 1) > 0) ? 0xEDB88320 ^ (c >>> 1) : (c >>> 1);
            }
            CRC_TABLE[i] = c;
        }
    }

    private static int updateCrc(int crc, byte[] b) {
    	if (CRC_TABLE == null) initCrcTable();
    	for (int i = 0; i < b.length; i++) {
            // The sign-extended byte is masked by & 255 after the XOR, so negative bytes index
            // correctly.
            crc = CRC_TABLE[(crc ^ b[i]) & 255] ^ (crc >>> 8);
        }
    	return crc;
    }
    
    private static byte[] deflate(byte[] data) {
    	// zlib stream with stored (uncompressed) blocks
    	return ZlibEncoder.compress(data);
    }

}
