package com.elvovex.lib.math;

/**
 * A byte array class for robust and efficient exchange.
 */
public final class LittleEndian {

	/**
	 * Reads an integer from the byte array.
	 */
	public static int readIntLittle(byte[] array, int start) {
		int n = 0;
		// Little endian: bytes 0x78,0x56,0x34,0x12 give 0x12345678, the reverse of
		// IntBytes.readInt.
		n += (array[start + 0] & 0xff) << (8 * 0);
		n += (array[start + 1] & 0xff) << (8 * 1);
		n += (array[start + 2] & 0xff) << (8 * 2);
		n += (array[start + 3] & 0xff) << (8 * 3);
		return n;
	}

}
