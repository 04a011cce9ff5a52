/*
 * Static helpers for arrays and numbers: shared empty arrays, decimal and hex parsing and
 * formatting, bracketed string forms of array ranges, byte XOR, null-aware equality, fills, and
 * copying and concatenation. Every method stands alone and keeps no state. Object copies keep the
 * source's runtime component type through reflection. The copy and toString range helpers take a
 * half-open [start, end) span.
 */
package com.elvovex.lib.array;

import com.elvovex.lib.text.StringUtil2;

import java.lang.reflect.Array;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Locale;

/** Utility for arrays. */
public final class ArrayUtil {

	/**
	 * Zero-length arrays have no elements to change, so one shared instance of each can be
	 * returned instead of allocating a new empty array.
	 */
	public static final boolean[] EMPTY_BOOLEANS = {};
	public static final byte[] EMPTY_BYTES = {};
	public static final char[] EMPTY_CHARS = {};
	public static final short[] EMPTY_SHORTS = {};
	public static final int[] EMPTY_INTS = {};
	public static final long[] EMPTY_LONGS = {};
	public static final float[] EMPTY_FLOATS = {};
	public static final double[] EMPTY_DOUBLES = {};
	public static final String[] EMPTY_STRINGS = {};
	public static final Object[] EMPTY_OBJECTS = {};

	//---------------
	// NUMERIC TOOLS
	//---------------
	
	/** Parse the first integer number in the given string. For example "abc123def456" will return the number 123. */
	public static int parseInt(String value) {
		int start = StringUtil2.indexOfOrEnd2(value, "0123456789+-");
		// Integer.parseInt throws NumberFormatException when the selected span is empty or is not
		// a well-formed signed number.
		return Integer.parseInt(value.substring(start, StringUtil2.indexOfNotAnyOrEnd(value, "0123456789+-", start)));
	}
	
	/** Index of the first element equal to value; -1 if absent. */
	public static int indexOf(int[] array, int value) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == value) {
				return i;
			}
		}
		return -1;
	}
	
	public static Number parseNumber(String value) throws ParseException {
		if (value == null) {
			return null;
		}
		// The US locale reads '.' as the decimal point and ',' as grouping. Only a leading number
		// is parsed, so "1,234.5" gives Double 1234.5 and "42abc" gives Long 42. ParseException is
		// thrown only when no number starts the text.
		NumberFormat format = NumberFormat.getInstance(Locale.US);
		return format.parse(value);
	}

	public static String formatNumber(Number number) {
		if (number == null) {
			return null;
		}
		// Uses the Number's own toString, so no locale grouping is applied: 1234.5 gives "1234.5".
		return number.toString();
	}
	
  public static int toPercent(int rgb255) {
    // Integer division truncates: 0 gives 100/255 = 0, 127 gives 12800/255 = 50, and 255 gives
    // 25600/255 = 100.
    return (100 * (rgb255 + 1) / 255);
  }

  public static int fromPercent(int percent100) {
    // Truncates as well: 50 gives 12750/100 = 127 and 100 gives 255, so 127 goes to 50 and back to
    // 127.
    return (255 * percent100 / 100);
  }

  public static boolean isHexDigit(char hex) {
    return ((hex >= '0') && (hex <= '9')) || ((hex >= 'A') && (hex <= 'F')) || ((hex >= 'a') && (hex <= 'f'));
  }

  public static boolean isHexString(String hex, int beginIndex, int length) {
    if (hex != null) {
      // Only a lowercase "0x" prefix is skipped, and length includes it. With "0x1F" and length 4,
      // two digits are checked. A zero-length span returns true, and a span that runs past the
      // string throws StringIndexOutOfBoundsException.
      if ((length >= 2) && (hex.charAt(beginIndex) == '0') && (hex.charAt(beginIndex + 1) == 'x')) {
        beginIndex += 2;
        length -= 2;
      }
      for (int i = 0; i < length; i++) {
        if (!ArrayUtil.isHexDigit(hex.charAt(beginIndex + i))) return false;
      }
      return true;
    }
    return false;
  }

  public static int hexDigitValue(char hex) {
    // The input is assumed to be a valid hex digit: 'f' gives 15, 'B' gives 11, '7' gives 7. Any
    // other character yields a value outside 0..15 instead of an error.
    return (hex >= 'a') ? ((hex - 'a') + 10) : (hex >= 'A') ? ((hex - 'A') + 10) : (hex - '0');
  }

  public static int parseHex(String hex) {
    if (hex != null) {
      return parseHexRange(hex, 0, hex.length());
    }
    return 0;
  }

  public static int parseHexRange(String hex, int beginIndex, int endIndex) {
    if (hex != null) {
      if ((endIndex >= 2) && (hex.charAt(beginIndex) == '0') && (hex.charAt(beginIndex + 1) == 'x')) {
        beginIndex += 2;
        endIndex -= 2;
      }
      int value = 0;
      // endIndex is used as the number of digits read from beginIndex. For "0x1F", beginIndex
      // becomes 2 and the count becomes 2, so value goes 1, then 0x10|0xF = 31. Past 8 digits the
      // older ones shift out, and "ffffffff" gives -1.
      for (int i = 0; i < endIndex; i++) {
        value <<= 4;
        value |= (hexDigitValue(hex.charAt(beginIndex + i)));
      }
      return value;
    }
    return 0;
  }

  /** 0 -> "00" */
  public static String toHexByte(byte byte0_255) {
    // ORing in 0x100 forces three hex digits, so substring(1) keeps two with a leading zero: 10
    // gives "10a" and then "0a". Masking with 0xFF drops sign extension, so (byte)-1 gives "ff".
    return Integer.toHexString(0x100 | (byte0_255 & 0xFF)).substring(1);
  }

  /** -1 -> "ffffffff" */
  public static String toHexInt(int integer0_4G) {
    // Works the same way with bit 32 in a long: 255 gives "000000ff" and -1 gives "ffffffff".
    return Long.toHexString(0x100000000L | (integer0_4G & 0xFFFFFFFFL)).substring(1);
  }

	//--------------
	// ARRAY TOOLS
	//--------------

	public static String arrayToString(Object[] objects, int start, int end) {
		// A null array prints "<null>" and an empty or reversed range prints "[]". Null elements
		// print as "null", and indices past the array throw ArrayIndexOutOfBoundsException.
		// Elements {a,b,c} over 0..2 give "[a, b]".
		if (objects == null) {
			return "<null>";
		} else if (end <= start) {
			return "[]";
		} else {
			StringBuilder builder = new StringBuilder(32);
			builder.append('[');
			// The first element is written before the loop so that ", " appears only between
			// elements.
			builder.append(objects[start++]);
			while (start < end) {
				builder.append(", ");
				builder.append(objects[start++]);
			}
			builder.append(']');
			return builder.toString();
		}
	}

	public static String charsToString(char[] chars, int start, int end) {
		if (chars == null) {
			return "<null>";
		} else if (end <= start) {
			return "[]";
		} else {
			StringBuilder builder = new StringBuilder(32);
			builder.append('[');
			// append(char) adds the character itself, not its numeric code, so {'x','y'} gives
			// "[x, y]".
			builder.append(chars[start++]);
			while (start < end) {
				builder.append(", ");
				builder.append(chars[start++]);
			}
			builder.append(']');
			return builder.toString();
		}
	}

  public static String intsToString(int[] ints, int start, int end) {
    if (ints == null) {
      return "<null>";
    } else if (end <= start) {
      return "[]";
    } else {
      StringBuilder builder = new StringBuilder(32);
      builder.append('[');
      builder.append(ints[start++]);
      while (start < end) {
        builder.append(", ");
        builder.append(ints[start++]);
      }
      builder.append(']');
      return builder.toString();
    }
  }

  public static String floatsToString(float[] floats, int start, int end) {
    if (floats == null) {
      return "<null>";
    } else if (end <= start) {
      return "[]";
    } else {
      StringBuilder builder = new StringBuilder(32);
      builder.append('[');
      // Floats use Float.toString form, so 1f prints as "1.0".
      builder.append(floats[start++]);
      while (start < end) {
        builder.append(", ");
        builder.append(floats[start++]);
      }
      builder.append(']');
      return builder.toString();
    }
  }

	   
	//-----------
	// CRYPOTOOL
	//-----------
	
	public static byte xor(byte a, byte b) {
		return (byte)(a ^ b);
	}

	public static void xorInPlace(byte[] bytes, byte xor) {
		// Applying the same key twice restores the data, since x ^ k ^ k == x.
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = xor(bytes[i], xor);
		}
	}

	public static void xorInPlaceRange(byte[] bytes, byte xor, int offset, int count) {
		// Changes bytes[offset] through bytes[offset + count - 1]. A count of 0 changes nothing.
		for (int i = 0; i < count; i++) {
			bytes[i + offset] = xor(bytes[i + offset], xor);
		}
	}

	
	//------------
	// ARRAY EDIT
	//------------
	
	/** Compare two objects for equality where null == null, null != not_null. */
	public static boolean equalsNullSafe(Object a, Object b) {
		if (a == null) {
			return b == null;
		} else {
			// The result comes from a's equals method, so an asymmetric equals is judged from a's
			// side.
			return a.equals(b);
		}
	}
	
	/** Compare two objects array for full equality. */
	public static boolean arrayEquals(Object[] a, Object[] b) {
		if (a == null) {
			return b == null;
		} else if (b == null) {
			return false;
		}
		if (a.length != b.length) {
			return false;
		}
		// Elements are compared shallowly, so nested arrays match only when they are the same
		// instance, because arrays inherit identity equals.
		for (int i = 0; i < a.length; i++) {
			if (!equalsNullSafe(a[i], b[i])) {
				return false;
			}
		}
		return true;
	}

	/** Compare two byte arrays for full equality. */
	public static boolean bytesEqual(byte[] a, byte[] b) {
		if (a == null) {
			return b == null;
		} else if (b == null) {
			return false;
		}
		if (a.length != b.length) {
			return false;
		}
		for (int i = 0; i < a.length; i++) {
			if (a[i] != b[i]) {
				return false;
			}
		}
		return true;
	}
	
	public static void fill(Object[] array, Object obj) {
		Arrays.fill(array, obj);
	}
	
	public static void fillRange(Object[] array, Object obj, int fromIndex, int toIndex) {
		// The fill value comes before the range here, unlike Arrays.fill. toIndex is exclusive,
		// and fromIndex > toIndex throws IllegalArgumentException.
		Arrays.fill(array, fromIndex, toIndex, obj);
	}

	public static void fillBytes(byte[] bytes, byte fill) {
		Arrays.fill(bytes, fill);
	}

  public static void fillBytesRange(byte[] bytes, byte fill, int fromIndex, int toIndex) {
    Arrays.fill(bytes, fromIndex, toIndex, fill);
  }

  public static void fillCharsRange(char[] chars, char fill, int fromIndex, int toIndex) {
    Arrays.fill(chars, fromIndex, toIndex, fill);
  }

	public static void fillInts(int[] ints, int i) {
		Arrays.fill(ints, i);
	}

	public static void fillLongs(long[] longs, long l) {
		Arrays.fill(longs, l);
	}

  public static Object[] newArray(Class type, int length) {
	 // Array.newInstance with a primitive type such as int.class returns int[], and the Object[]
	 // cast then throws ClassCastException.
	 return (Object[])Array.newInstance(type, length);
  }
	   
  public static Object[] copyOfRange(Object[] objects, int begin, int end) {
    // Passing the source's runtime component type keeps a String[] copy a String[]. A reversed
    // range returns null, and begin == end returns an empty array.
    return (objects == null || end < begin) ? null : copyOfRangeAs(objects, begin, end, objects.getClass().getComponentType());
  }

	public static Object[] copyOfRangeAs(Object[] objects, int begin, int end, Class type) {
		if (objects == null || end < begin) {
			return null;
		} else {
			Object[] objects2 = newArray(type, end - begin);
			// The copy is shallow, with elements shared. A negative begin or an end past the
			// source throws IndexOutOfBoundsException, and elements that do not fit type throw
			// ArrayStoreException.
			System.arraycopy(objects, begin, objects2, 0, end - begin);
			return objects2;
		}
	}

	public static byte[] copyOfRangeBytes(byte[] objects, int begin, int end) {
		if (objects == null || end < begin) {
			return null;
		} else {
			byte[] objects2 = new byte[end - begin];
			System.arraycopy(objects, begin, objects2, 0, end - begin);
			return objects2;
		}
	}

	public static Object[] append(Object[] objects, Object o) {
		// The result keeps the source's component type, so o must fit it or an ArrayStoreException
		// follows. Each call copies the whole array.
		Object[] objects2 = newArray(objects.getClass().getComponentType(), objects.length + 1);
		System.arraycopy(objects, 0, objects2, 0, objects.length);
		objects2[objects2.length - 1] = o;
		return objects2;
	}

	public static byte[] concat(byte[]... bytes) {
	  // compute length
    int length = 0;
    // Summing the lengths first lets the result be allocated once. A null inner array throws
    // NullPointerException. For {1,2}, {}, {3} the length is 3.
    for (int i = 0; i < bytes.length; i++) {
      length += bytes[i].length;
    }
	  byte[] concat = new byte[length];
	  int i2 = 0;
	  for (int i = 0; i < bytes.length; i++) {
	    byte[] byte2 = bytes[i];
	    System.arraycopy(byte2, 0, concat, i2, byte2.length);
	    // i2 is the write offset in the result, moved past each chunk: 0, then 2, 2 and 3 in the
	    // example above.
	    i2 += byte2.length;
	  }
	  return concat;
	}
	
}
