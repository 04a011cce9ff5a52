/*
 * Static byte-array and number-encoding helpers: shared empty arrays, big-endian encodings of int
 * and long, and hashing, concatenation, copying and comparison of byte arrays. It also converts
 * between a float and its bit pattern, in both directions, using logarithms and exponentials with
 * the shared LOG_2 constant rather than the Float bit methods. No mutable state is kept.
 */
package com.elvovex.lib.util;

/**
 * Static utility class. Offers various methods for Array handling.
 * 
 */
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "MagicNumber"})
public final class ArrayUtil {

	public final static boolean[] EMPTY_BOOLEAN_ARRAY = new boolean[0];

	public final static byte[] EMPTY_BYTE_ARRAY = new byte[0];

	public final static char[] EMPTY_CHAR_ARRAY = new char[0];

	public final static short[] EMPTY_SHORT_ARRAY = new short[0];

	public final static int[] EMPTY_INT_ARRAY = new int[0];

	public final static long[] EMPTY_LONG_ARRAY = new long[0];

	public final static float[] EMPTY_FLOAT_ARRAY = new float[0];

	public final static double[] EMPTY_DOUBLE_ARRAY = new double[0];

	public final static String[] EMPTY_STRING_ARRAY = new String[0];

	public final static Object[] EMPTY_OBJECT_ARRAY = new Object[0];


	// The most significant byte comes first, so 0x01020304 gives {1, 2, 3, 4}.
	public static final byte[] intToBytes(int number) {
		// high-endian
		return new byte[] {
			(byte) ((number >>> 24) & 0xFF),
			(byte) ((number >>> 16) & 0xFF),
			(byte) ((number >>>  8) & 0xFF),
			(byte) ((number >>>  0) & 0xFF)
		};
	}

	public static final byte[] longToBytes(long number) {
		// high-endian
		return new byte[] {
				(byte) ((number >>> 56) & 0xFF), // extract the high-order byte 
				(byte) ((number >>> 48) & 0xFF),
				(byte) ((number >>> 40) & 0xFF),
				(byte) ((number >>> 32) & 0xFF),
				(byte) ((number >>> 24) & 0xFF),
				(byte) ((number >>> 16) & 0xFF),
				(byte) ((number >>>  8) & 0xFF),
				(byte) ((number >>>  0) & 0xFF) // extract the low-order byte
		};
	}

	public static int hashBytes(byte[] a) {
		// A null array hashes to 0 and an empty array to 1, which keeps the two apart.
		if (a == null) return 0;
		
		int result = 1;
		for (int i=0; i<a.length; i++) {
			result = 31*result + a[i]; // from Arrays
		}
		return result;
	}

	// Every element must be non-null, because the first pass reads its length; with no arguments
	// the result has length 0.
	public static byte[] concat(byte[]... arrays) {
		// helper method to concat a list of arrays
		int outputSize = 0;
		for (int i=0; i<arrays.length; i++) {
			outputSize += arrays[i].length;
		}

		byte[] output = new byte[outputSize];
		int nextIndex = 0;
		for (int array=0; array<arrays.length; array++) {
			byte[] source = arrays[array];
			for (int i=0; i<source.length; i++) {
				output[nextIndex++] = source[i];
			}
		}
		return output;
	}

	// size must lie between 0 and a.length; a smaller size truncates, and a larger one makes a[i]
	// throw ArrayIndexOutOfBoundsException.
	public static byte[] copyOf(byte[] a, int size) {
		// helper method to copy arrays
		byte[] output = new byte[size];
		for (int i=0; i<size; i++) {
			output[i] = a[i];
		}
		return output;
	}
	
	public static boolean bytesEqual(byte[] a1, byte[] a2) {
		// helper method to check for equality (like String.equal(o))
		if (a1 == null) return a2 == null; // null only if both are null
		if (a2 == null) return false; // a1 is not null here

		if (a1.length != a2.length) return false;
		
		for (int i=0; i<a1.length; i++) {
			if (a1[i] != a2[i]) return false;
		}
		
		return true;
	}
	
	private static final double LOG_2 = Math.log(2.0);

	public static final int floatToIntBits(float value) {
		// computes the IEEE 754 bits without Float.floatToIntBits
		if (Float.isNaN(value))
			return 0x7F800001;
		else if (value == 0.0f)
			if (1.0F/value == Float.NEGATIVE_INFINITY) {
				return 0x80000000;
			} else { // 0.0
				return 0x00000000;
			}
		int sign;
		if (value < 0.0f) {
			value = -value;
			sign = 0x80000000;
		} else {
			sign = 0x00000000;
		}
		if (value == Float.POSITIVE_INFINITY)
			return sign | 0x7F800000;
		else {
			// floor(log2(value)) estimates the exponent; holding it at -126 lets values below
			// 2^-126 come out as subnormals.
			int exponent = (int) Math.floor(Math.log(value) / LOG_2);
			if (exponent < -126)
				exponent = -126;
			// Rounds value * 2^(23 - exponent), which lies in [2^23, 2^24) when the estimate is
			// right; 1.0 gives 0x800000 here and 0x3F800000 at the end.
			int mantissa = (int) (0.5+value*Math.exp(-(exponent-23)*LOG_2));
			// Logarithm rounding can leave the exponent one off, so a mantissa with bit 24 set is
			// halved and one lacking bit 23 is doubled; at exponent -126 the latter is a subnormal
			// and is returned with exponent field 0.
			if ((mantissa & 0x01000000) != 0) {
				mantissa = mantissa >> 1;
				exponent++;
			} else if ((mantissa & 0x00800000) == 0) {
				if (exponent == -126) {
					return sign | mantissa;
				} else {
					mantissa = mantissa << 1;
					exponent--;
				}
			}
			return (sign | (exponent+127)<<23 | (mantissa & 0x007FFFFF)); } }
	
	public static final float intBitsToFloat(int bits) {
		int sign = ((bits >>> 31) == 0)?1:-1;
		int exponent = ((bits >>> 23) & 0xFF);
		int mantissa = bits & 0x007FFFFF;
		// Exponent field 0 scales the raw mantissa by 2^-149, field 255 gives NaN or infinity, and
		// any other field adds the implicit bit 23 and scales by 2^(field - 150); 0x3F800000 gives
		// 2^23 * 2^-23 = 1.
		float value = (exponent == 0)?
				(float)(Math.exp(-149*LOG_2)*mantissa):
					((exponent == 255)?((mantissa != 0)?
							Float.NaN:Float.POSITIVE_INFINITY):
								(float)(Math.exp((exponent-127-23)*LOG_2)*(0x00800000|mantissa)));
		if (sign < 0) {
			return -value;
		} else {
			return value;
		}
	}
	
}
