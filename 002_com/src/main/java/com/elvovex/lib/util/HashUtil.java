package com.elvovex.lib.util;

/**
 * Class contains utility methods for generating hashes (int numbers)
 * from interesting objects and number sequences.
 * 
 */
public final class HashUtil {

	/**
	 * Finalizes an int so that every input bit affects every output bit; all arithmetic wraps
	 * silently on overflow.
	 */
	public static int mixInt(int value) {
		// mix the high bits into the lower bits
		value = ((value ^ 0x3d) ^ (value >> 16));
		value = value + (value << 3);
		value = value ^ (value >> 4);
		value = value * 0x27d4eb2d;
		value = value ^ (value >> 15);
		return value;
	}
	
	public static int combineHash(int hash1, int hash2) {
		return mixInt((hash1 * 0x1f1f1f1f) ^ hash2);
	}
	
	/**
	 * Each char is fed as two bytes, low byte first, so chars above 255 still change the result;
	 * an empty sequence returns 5381.
	 */
	public static int hashChars(CharSequence text) {
		// djb2 hash function, applied to the low and the high byte of each char
		int hash = 5381;
		for (int i=0; i<text.length(); i++) {
			char character = text.charAt(i);
		    hash = ((hash << 5) + hash) + (character & 0xFF);
		    hash = ((hash << 5) + hash) + (character >> 8);
		}

	    return hash;
	}

}
