package com.elvovex.lib.math;

/**
 * Useful hash functions for (un)hashing data as well as
 * for assembling hashes from multiple parts.
 */
public final class Hash {
	
	/**
	 * Turns an int into a hash value.
	 */
	public static int mixInt(int a) {
		a = a ^ 61 ^ (a >> 16);     // 61 = 0x3d
		a = a + (a << 3);		
		a = a ^ (a >> 4);		
		// Multiplication overflows and wraps by design; only the low 32 bits are kept.
		a = a * 0x27d4eb2d;	    // 668265261 
		a = a ^ (a >> 15);
		return a;
	}
	
	/**
	 * Creates a hash from two integer (which could be
	 * the hashes).
	 */
	public static int hashPair(final int a, final int b) {
		// The multiply makes the result depend on order, so hashPair(a, b) usually differs from
		// hashPair(b, a).
		return mixInt((a * 0x1F1F1F1F) ^ b);  //522133279 = 0x1F1F1F1F
	}
	
	public static int hashLong(long value) {
		// Folds the high half into the low half, like Long.hashCode.
		return (int)(value ^ (value >>> 32));
	}
	
	/**
	 * General hash function for byte arrays.
	 */
	public static int hashBytes(byte[] a) {
		if (a == null) {
			// Null and arrays of every length start differently: null gives 0, an empty array
			// gives 1.
			return 0;
		}

		int h = 1;
		for (int i = 0; i < a.length; i++) {
			// Bytes are signed, so values of 0x80 and above add negative amounts, as in
			// Arrays.hashCode.
			h = 31 * h + a[i];
		}
		
		return h;
	}
	
	/**
	 * Fast hash function for byte arrays, processing four bytes
	 * per step.
	 * 
	 * Works by folding bytes into the integer using the powers
	 * 29791, 961 and 31 of 31.
	 */
	public static int hashBytesFast(byte[] a) {
		if (a == null) {
			return 0;
		}
		final int length = a.length;
		
		int h = 1;
		int index = 0;
		for (index=0; index+3 < length; index +=4) {
			// 29791 * 31 is 31^4, so each four-byte step matches four steps of hashBytes and both
			// give equal results.
			h = 29791 * 31 * h + 29791 * a[index + 0] + 961 * a[index + 1] + 31 * a[index + 2] + a[index + 3];
		}
		// Handles the 0 to 3 leftover bytes one at a time.
		for (; index < length; index++) {
			h = 31 * h + a[index];
		}
		
		return h;
	}

	/**
	 * General hash function for strings.
	 */
	public static int hashString(final CharSequence a) {
		if (a == null) {
			return 0;
		}
		
		int h = 5381;
		for (int i = 0; i < a.length(); i++) {
			char c = a.charAt(i);
			// Hashes both bytes of each UTF-16 char, low byte first, using h * 33 + byte.
			h = ((h << 5) + h) + ( c       & 0xFF);
			h = ((h << 5) + h) + ((c >> 8) & 0xFF);
		}
		
		return h;
	}
	
	/**
	 * General hash function for Object arrays.
	 */
	public static int hashArray(Object[] a) {
		if (a == null) {
			return 0;
		}
		
		int h = 1;
		for (int i = 0; i < a.length; i++) {
			// Null elements add 0, as in Arrays.hashCode.
			h = 31 * h + (a[i] != null ? a[i].hashCode() : 0);
		}
		
		return h;
	}

}
