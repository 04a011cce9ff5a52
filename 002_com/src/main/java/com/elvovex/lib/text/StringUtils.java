package com.elvovex.lib.text;

import com.elvovex.lib.util.ArrayUtil;
import com.elvovex.lib.math.MathUtil;

import java.util.regex.Pattern;

public final class StringUtils {

	public static boolean isSpace(char c) {
		// Only the ASCII space counts; tabs and other whitespace do not.
		return (c==' ');
	}
	
	public static boolean isDigit(char c) {
		return "0123456789".indexOf(c)>=0;
	}

	// true if other occurs anywhere in str, ignoring the case of a-z
	public static boolean startsWith(CharSequence str, CharSequence other) {
		if (str == null) return other == null;
		if (other == null) return false;
		if (other.length()>str.length()) return false;
		// Number of start positions; "abcd" with "bc" gives 4-2+1 = 3 (0, 1, 2).
		int maxIndex = str.length()-other.length()+1;
		for (int i=0; i<maxIndex; i++) {
			boolean hasOther = true;
			for (int j=0; j<other.length(); j++) {
				if (toLowerChar(str.charAt(i+j))!=toLowerChar(other.charAt(j))) {
					hasOther = false;
					break;
				}
			}
			if (hasOther) return true;
		}
		return false;
	}
	
	public static char toLowerChar(char c) {
		// Only A-Z are mapped; all other characters, including accented letters, are returned
		// unchanged.
		int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(c);
		if (index>=0) {
			return "abcdefghijklmnopqrstuvwxyz".charAt(index);
		} else {
			return c;
		}
	}
	
	public static String toLowerCase(String str) {
		if (str == null) return null;
	
		// The array is created lazily at the first upper-case letter, so a string without one is
		// returned as the same instance.
		char[] chars = null;		
		for (int i=0; i<str.length(); i++) {		
			int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(str.charAt(i));
			if (index>=0) {
				if (chars==null) {
					// initialize new charaters
					chars = new char[str.length()];
					// correct existing characters
					for (int j=0; j<i; j++) {
						chars[j] = str.charAt(j);
					}
				}
				// correct character
				chars[i] = "abcdefghijklmnopqrstuvwxyz".charAt(index);				
			} else {
				if (chars!=null) {
					// correct character
					chars[i] = str.charAt(i);
				}
			}
		}
		
		if (chars==null) {
			return str;
		} else {
			return new String(chars);
		}
	}

	public static boolean isUpperCase(char c) {
		// True for any character without an a-z mapping, so digits and symbols count as upper
		// case.
		return toUpperChar(c)==c;
	}
	
	//XXX: only letters a-z supported
	public static char toUpperChar(char c) {
		int index = "abcdefghijklmnopqrstuvwxyz".indexOf(c);
		if (index>=0) {
			return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(index);
		} else {
			return c;			
		}
	}

	public static String toUpperCase(String str) {
		if (str == null) return null;
		
		char[] chars = null;		
		for (int i=0; i<str.length(); i++) {		
			int index = "abcdefghijklmnopqrstuvwxyz".indexOf(str.charAt(i));
			if (index>=0) {
				if (chars==null) {
					// initialize new charaters
					chars = new char[str.length()];
					// correct existing characters
					for (int j=0; j<i; j++) {
						chars[j] = str.charAt(j);
					}
				}
				// correct character
				chars[i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(index);				
			} else {
				if (chars!=null) {
					// correct character
					chars[i] = str.charAt(i);
				}
			}
		}
		
		if (chars==null) {
			return str;
		} else {
			return new String(chars);
		}
	}
	
	public static String capitalize(String str) {
        if (str != null) {
            if (str.length()>=1 && !isUpperCase(str.charAt(0))) {
                // Works only for a-z; for example "apple" gives "Apple".
                return toUpperChar(str.charAt(0)) + str.substring(1);
            } else {
                // already upper-case capitalized
                return str;
            }
        } else {
            // null string
            return null;
        }
	}
	
	/**
	 * Repeats the given character as often as given.
	 * 
	 * @param c The character to repeat.
	 * @param count The number of times to repeat.
	 * @return The string representing the repeated character.
	 */
	public static String repeat(char c, int count) {
		// A negative count throws NegativeArraySizeException.
		char[] chars = new char[count];
		for (int i=0; i<count; i++) {
			chars[i] = c;
		}
		return String.valueOf(chars);
	}
	
	/**
	 * Repeats the given string as often as given.
	 * 
	 * @param str The string to repeat.
	 * @param count The number of times to repeat.
	 * @return The string as repeated.
	 */
	public static String repeat(String str, int count) {
		// The product can overflow int for large inputs; for example, "ab" repeated 3 times needs
		// 6 chars.
		char[] chars = new char[str.length()*count];
		int index = 0;
		for (int i=0; i<count; i++) {
			for (int j=0; j<str.length(); j++) {
				chars[index++] = str.charAt(j);
			}
		}
		return String.valueOf(chars);
	}
		
	/**
	 * Pads the decimal representation of the given number with zeros on the left-hand side to have
	 * the requested length.
	 * 
	 * @param value The number to pad.
	 * @param size The requested size to pad to.
	 * @return The padded string or the unpadded string if the size was larger.
	 */
	public static String padLeft(long value, int size) {
		if (value >= 0) {
			return padLeft(String.valueOf(value), size, '0');
		} else {
			// Sign stays in front of the padding: -42 with size 5 gives "-0042", since the minus
			// counts toward the length.
			return "-" + padLeft(String.valueOf(-value), size - 1, '0');
		}
	}
	
	/**
	 * Pads the hexadecimal representation of the given number with zeros on the left-hand side to have
	 * the requested length.
	 * 
	 * @param value The number to pad.
	 * @param size The requested size to pad to.
	 * @return The padded string or the unpadded string if the size was larger.
	 */
	public static String toHexPadded(long value, int size) {
		// Negative values give the two's-complement form, 16 hex digits long.
		return padLeft(Long.toHexString(value), size, '0');
	}
	
	/**
	 * Pads the given string on the left-hand side to have 
	 * the requested length.
	 * 
	 * @param str A string.
	 * @param size The requested size to pad to.
	 * @param padding The padding character to use.
	 * @return The padded string or the original string if the size was larger.
	 */
	private static String padLeft(String str, int size, char padding) {
		// Each step builds a new string; sizes not greater than the length leave the input
		// unchanged.
		while (str.length()<size) {
			str = padding + str;
		}
		return str;
	}

	/**
	 * Pads the characters of the given CharSequence with spaces inserted in between.
	 * 
	 * @param word A CharSequence.
	 * @return The padded string or the original string if too short.
	 */
	public static String spaceOut(CharSequence word) {
		if (word == null) return null;
		if (word.length()<=1) return word.toString();
		
		// Exact size: n characters plus n-1 spaces, for example "abc" gives "a b c" of 5.
		StringBuilder str = new StringBuilder(word.length()*2-1);
		str.append(word.charAt(0));
		for (int i=1; i<word.length(); i++) {
			str.append(' ');
			str.append(word.charAt(i));
		}
		return str.toString();
	}
		
	public static String escape(String str, String delimiters, String escape) {
		// Escape must not be a delimiter, or escaped delimiters could not be told apart from
		// escaped escapes.
		if (delimiters.indexOf(escape)>=0) {
			throw new IllegalArgumentException("Escape character '"+escape+"' found in delimiter list.");
		}
		// The escape is doubled first so escapes added for delimiters below are not doubled again.
		String s = str.replace(escape, escape+escape);
		for (int i=0; i<delimiters.length(); i++) {
			char ch = delimiters.charAt(i);
			s = s.replace(String.valueOf(ch), escape+ch);
		}
		return s;
	}
	
	public static String unescape(String str, String delimiters, String escape) {
		if (delimiters.indexOf(escape)>=0) {
			throw new IllegalArgumentException("Escape character '"+escape+"' found in delimiter list.");
		}
		String s = str;
		for (int i=0; i<delimiters.length(); i++) {
			char ch = delimiters.charAt(i);
			s = s.replace(escape+ch, String.valueOf(ch));
		}
		// Doubled escapes are undone last, mirroring the order in escape().
		return s.replace(escape+escape, escape);
	}
	
	private static final String ELLIPSIS = ""+((char)8230);

	public static String abbreviate(String str, int maxLength) {
		return abbreviate(str, maxLength, ELLIPSIS);
	}
	
	public static String abbreviate(String str, int maxLength, String ellipsis) {
		if (str != null) {
			if (str.length()<=maxLength) {
				return str;
			} else {
				// Result is maxLength long including the ellipsis; "abcdefgh" with 5 and "..."
				// gives "ab...". If the ellipsis is longer than maxLength, only the ellipsis is
				// returned.
				int cutImportant = maxLength-ellipsis.length();
				if (cutImportant<0) cutImportant = 0;
				return str.substring(0,cutImportant)+ellipsis;
			}
		} else {
			// nothing to do
			return null;
		}		
	}
	
	public static int countChar(CharSequence text, char c) {
		if (text == null) return 0;
		
		int count = 0;
		for (int i=0; i<text.length(); i++) {
			if (text.charAt(i)==c) count++;
		}
		return count;
	}
	
	public static int countWords(CharSequence text) {
		if (text == null) return 0;
		
		// Word separators include ASCII whitespace and the Unicode spaces from U+2000 to U+200B; a
		// run of them counts once.
		String SPACE = " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n";
	
		int count = 0;
		boolean isSpace = true;
		for (int i=0; i<text.length(); i++) {
			if (SPACE.indexOf(text.charAt(i))>=0) {
				isSpace = true;
			} else {
				if (isSpace) {
					count++;
					isSpace = false;
				}				
			}
		}
		
		return count;
	}
	
	public static int indexOf(String text, String what, int from) {
		if (text == null) return -1;
		if (what == null) return -1;
		
		return text.indexOf(what, from);
	}
	
	public static int indexOfAny(CharSequence text, CharSequence chars) {
		return indexOfAny(text, chars, 0);
	}

	public static int indexOfAny(CharSequence text, CharSequence chars, int from) {
		if (text == null) return -1;
		if (chars == null) return -1;
		
		// A negative start index is clamped to 0.
		int start = MathUtil.maxInt(0, from);
		int to = text.length();
	
		for (int i=start; i<to; i++) {
			char ch = text.charAt(i);
			for (int j=0; j<chars.length(); j++) {
				if (ch == chars.charAt(j)) return i;
			}
		}
		
		// not found
		return -1;
	}
	
	public static int lastIndexOfAny(CharSequence text, CharSequence chars, int from) {
		if (text == null) return -1;
		if (chars == null) return -1;
		
		// Search runs backward from the start index, which is clamped to the last index; an empty
		// text gives -1.
		int start = MathUtil.minInt(from, text.length()-1);
		for (int i=start; i>=0; i--) {
			char ch = text.charAt(i);
			for (int j=0; j<chars.length(); j++) {
				if (ch == chars.charAt(j)) return i;
			}
		}
		
		// not found
		return -1;
	}

	public static int indexOfChar(CharSequence text, char c) {
		return indexOfChar(text,c,0);
	}
	
	// returns -1 for a null text and the text length if the character is not found
	public static int indexOfChar(CharSequence text, char c, int from) {		
		if (text == null) return -1;
		
		int to = text.length();		
		for (int i=from; i<to; i++) {
			if (text.charAt(i) == c) return i;
		}
		
		// not found
		return to;
	}
	
	public static int indexOfOrLength(String str, String other) {
		return indexOfOrLength(str, other, 0);
	}
	
	public static int indexOfOrLength(String str, String other, int from) {
		int pos = indexOf(str, other, from);
		if (pos == -1) {
			if (str != null) {
				return str.length();
			} else {
				return -1;
			}
		} else { 
			return pos;
		}
	}

	public static int indexOfOrLength(CharSequence text, CharSequence chars, int from) {
		int pos = indexOfAny(text, chars, from);
		if (pos == -1) {
			if (text != null) {				
				return text.length();
			} else {
				// A null text gives 0 here, but -1 in the string overload above.
				return 0;
			}
		} else {
			return pos;
		}
	}
	
	public static int indexOfString(CharSequence text, String chars) {
		// Despite the name this finds the last occurrence of any one of the characters, not the
		// substring.
		return indexOfString(text, chars, text != null ? text.length()-1 : 0);
	}
	
	public static int indexOfString(CharSequence text, String chars, int from) {
		return lastIndexOfAny(text, chars, from);
	}

	
	private static Pattern WHITESPACE = null;
	
	public static String[] splitWords(String str) {
		if (str != null) {
			str = str.trim();
			if (str.length() == 0) {
				// empty string array
				return ArrayUtil.EMPTY_STRING_ARRAY;
			} else {
				// Compiled lazily on first use; concurrent first calls may both compile, which is
				// harmless since the patterns are equal.
				if (WHITESPACE == null) WHITESPACE = Pattern.compile("\\s+");
				return WHITESPACE.split(str);
			}
		} else {
			// null string array			
			return null;
		}
	}
	
	private static Pattern NEWLINE = null;
	
	public static String[] splitLines(String str) {
		if (str != null) {
			if (NEWLINE == null) NEWLINE = Pattern.compile("\\r?\\n");
			// A limit of -1 keeps trailing empty lines, so "a\n" gives ["a", ""]; both LF and CRLF
			// endings are split.
			return NEWLINE.split(str, -1);
		} else {
			// null string array			
			return null;
		}
	}

}
