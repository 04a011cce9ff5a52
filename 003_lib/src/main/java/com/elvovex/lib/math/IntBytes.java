package com.elvovex.lib.math;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A byte array class for robust and efficient exchange.
 */
public final class IntBytes {

	/**
	 * Gets an int array from big endian bytes. Array length
	 * needs to be multiple of four bytes (of int).
	 */
	public static int[] toInts(byte[] array) {
		if (array != null) {
			// check array length
			if (array.length % 4 != 0) {
				// A trailing partial int would otherwise be silently dropped.
				throw new RuntimeBootException("Array length not a multiple of 4 (to fit int).");
			}
			// convert into ints
			int[] intArray = new int[array.length / 4];
			for (int i=0; i<intArray.length; i++) {
				// The caller must supply start + 3 < array.length, or an index exception is
				// thrown.
				intArray[i] = readInt(array, i * 4);
			}
			return intArray;
		} else {
			// A null input gives null, not an empty array.
			return null;
		}
	}
	
	/**
	 * Reads an integer from the byte array.
	 */
	public static int readInt(byte[] array, int start) {
		// Big endian: bytes 0x12,0x34,0x56,0x78 give 0x12345678. Masking with 0xff stops sign
		// extension of negative bytes.
		int n = 0;
		n += (array[start + 0] & 0xff) << (8 * 3);
		n += (array[start + 1] & 0xff) << (8 * 2);
		n += (array[start + 2] & 0xff) << (8 * 1);
		n += (array[start + 3] & 0xff) << (8 * 0);
		return n;
	}

	/**
	 * Converts each byte of the integer into and array sized 4.
	 */
	public static byte[] intToBytes(int v) {
		byte[] array = new byte[4];
		writeInt(v, array, 0);
		return array;

	}
	
	/**
	 * Writes an integer to the byte array.
	 */
	public static void writeInt(int v, byte[] array, int index) {
		// Unsigned shifts and masks keep the byte order big endian, matching readInt.
		array[index + 0] = (byte)((v >>> 24) & 0xFF);
		array[index + 1] = (byte)((v >>> 16) & 0xFF);
		array[index + 2] = (byte)((v >>> 8) & 0xFF);
		array[index + 3] = (byte)(v & 0xFF);
	}

	/**
	 * Converts each byte of the long into and array sized 8.
	 */
	public static byte[] longToBytes(long v) {
		byte[] array = new byte[8];
		writeLong(v, array, 0);
		return array;
	}
	
	/**
	 * Writes an long to the byte array.
	 */
	public static void writeLong(long v, byte[] array, int index) {
		// The most significant byte is written first; index..index+7 must fit inside the array.
		array[index + 0] = (byte)((v >>> 56) & 0xFF);
		array[index + 1] = (byte)((v >>> 48) & 0xFF);
		array[index + 2] = (byte)((v >>> 40) & 0xFF);
		array[index + 3] = (byte)((v >>> 32) & 0xFF);
		array[index + 4] = (byte)((v >>> 24) & 0xFF);
		array[index + 5] = (byte)((v >>> 16) & 0xFF);
		array[index + 6] = (byte)((v >>> 8) & 0xFF);
		array[index + 7] = (byte)(v & 0xFF);
	}
}
