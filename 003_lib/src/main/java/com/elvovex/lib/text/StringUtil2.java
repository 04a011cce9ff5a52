package com.elvovex.lib.text;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.bidi.DevanagariChars;
import com.elvovex.lib.bidi.GeorgianChars;
import com.elvovex.lib.text.bidi.ArabicShaper;
import com.elvovex.lib.bidi.ThaiChars;

import java.util.regex.Pattern;

/**
 * General utilities for working with Strings.
 *
 * @see StringBuilder
 */
public final class StringUtil2 {
	
	
	/**
	 * Unicode ellipsis character (…  [2026]).
	 */
	public static final String ELLIPSIS = String.valueOf('\u2026');
	
	/**
	 * Regex whitespace pattern used across methods.
	 */
	private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
	
	/**
	 * Regex newline pattern used across methods.
	 */
	private static final Pattern NEWLINE_PATTERN = Pattern.compile("\\r?\\n");
	
	/**
	 * Map of characters to their look-alikes. [character, alternative]
	 * 
	 * Note: the characters include plain letters such as "x", the alternatives
	 * are visually similar characters from other scripts.
	 */
	private static final char[] ACCENT_MAP = new char[]{ '!',  '\u01C3', 'A',  '\u0391', 'B', '\u0392', 'C', '\u0421', 
		'E', '\u0395', 'H', '\u0397', 'I',  '\u0399', 'J', '\u0408', 'K', '\u039A', 'M', '\u039C', 'N', '\u039D', 
		'O', '\u039F', 'P', '\u03A1', 'S',  '\u0405', 'T', '\u03A4', 'X', '\u03A7', 'Y', '\u03A5', 'Z', '\u0396', 
		'a', '\u0430', 'c', '\u0441', 'd',  '\u0501', 'e', '\u0435', 'h', '\u04BB', 'i', '\u0456', 'j', '\u03F3', 
		'o', '\u03BF', 'p', '\u0440', 's',  '\u0455', 'x', '\u0445', 'y', '\u0443', '\u00C6', '\u04D4', '\u00D0', 
		'\u0110', '\u00E6', '\u04D5', '\u0138', '\u043A', '\u0182', '\u0411', '\u018F', '\u04D8', '\u019F', 
		'\u04E8', '\u01A9', '\u03A3', '\u01DD', '\u0259', '\u0245', '\u039B', '\u0259', '\u04D9', '\u025B', 
		'\u03B5', '\u0269', '\u03B9', '\u026A', '\u04CF', '\u0275', '\u04E9', '\u0292', '\u04E1', '\u0299', 
		'\u0432', '\u029C', '\u043D', '\u0393', '\u0413', '\u03A0', '\u041F', '\u03B1', '\u237A', '\u03B9', 
		'\u2373', '\u03C1', '\u2374', '\u03C9', '\u2375', '\u0433', '\u1D26', '\u043B', '\u1D2B', '\u043F', 
		'\u1D28', '\u101D', '\u1040', '\u17A2', '\u17A3', '\u1835', '\u1855', '\u199E', '\u19D0', '\u19B1', 
		'\u19D1', '\u1A45', '\u1A80', '\u1A45', '\u1A90', '\u1B0D', '\u1B52', '\u1B11', '\u1B53', '\u1B28', 
		'\u1B58', '\u1B50', '\u1B5C', '\u1D0D', '\u043C', '\u1D18', '\u1D29', '\u1D1B', '\u0442', '\u2C67', 
		'\u04A2', '\u2C69', '\u049A', '\uA9D0', '\uA9C6' , 'P', '\u0420', '\u00EF', '\u0457'}; 
	
	
	/**
	 * Converts an array of CharSequence objects to an array of String objects (equivalent 1:1
	 * in order and contents for easy conversion). It will return null for a null input.
	 */
 	public static String[] toStrings(CharSequence[] sequences) {
		if (sequences == null) {
			return null;
			
		} else {
			String[] ss = new String[sequences.length];
			for (int i=0; i<sequences.length; i++) {
				ss[i] = (sequences[i] != null)? sequences[i].toString() : null;
			}
			return ss;
		}
	}
	
	/**
	 * Returns how many characters are different from the first string to the second
	 * string. It will handle each of the strings identical to a null string gracefully.
	 * This version allows fuzzy matching by extra spaces in between.
	 */
	public static int countMismatches(String text, String other) {
		if (text == null) {
			if (other == null) {
				return 0; // same
			} else {
				// One more than the length, so a null compared to an empty string still counts as
				// a mismatch.
				return other.length()+1; // not same
			}
		} else {
			if (other == null) {
				return text.length()+1; // not same
			} else {
				int mismatch = 0; // default
				// both text & other are not null
				if (text.length() > other.length()) {
					// swap text & other, so that "text" is the shorter string
					String tmp = text;
					text = other;
					other = tmp;
				}
				
				// compute
				int numSpaceAddedToOther = other.length() - text.length();
				int otherIndex = 0;
				for (int textIndex=0, textIndexMax=text.length(); textIndex<textIndexMax; textIndex++) {
					char ch = text.charAt(textIndex);
					// Advances in step with text; since other is never shorter, each match
					// consumes one char of other, and a skip below may move this index further
					// ahead.
					char otherCh = other.charAt(otherIndex);

					// Both sides are mapped to their base character before the case-insensitive
					// compare, so a look-alike from another script counts as equal.
					ch = normalizeLookalike(ch);
					otherCh = normalizeLookalike(otherCh);
					
					// do low/up-case insensitive compare with accent/similar letter conform (but not exactly equal)
					if (StringUtil2.toLowerChar(ch) != StringUtil2.toLowerChar(otherCh)) {
						mismatch++;
						
						ch = StringUtil2.toLowerChar(ch);
						
						// we try if next chars in other match better (take spaces from other into account)
						// this addresses when "otherIndex + zz" is "equal" to "textIndex"
						int zzMax = MathUtil.max(0, numSpaceAddedToOther-(otherIndex-textIndex));
						// A skip only pays off when the later character of other matches; the
						// mismatch counted above is kept either way.
						for (int zz=1; zz<=zzMax; zz++) { // no space to count on at zz=0
							char otherZzCh = other.charAt(otherIndex+zz);
							otherZzCh = normalizeLookalike(otherZzCh);
							if (ch == StringUtil2.toLowerChar(otherZzCh)) {
								// jump "zz" in other (with "+1" in for loop)
								otherIndex += zz;
								break; // next character
							}
						}
					}
					otherIndex++; // for this text ok / not ok letter we move ahead in other too
				}
				
				// characters of other never reached count as mismatches too
				mismatch += other.length() - otherIndex;
				return mismatch;
			}
		}
	}
	
	/**
	 * Normalizes look alike characters back to the character they resemble.
	 */
	public static char normalizeLookalike(char ch) {
		// map look-alike back to its base character
		for (int i=0, iMax=ACCENT_MAP.length; i<iMax; i+=2) {
			// Odd slots hold look-alikes and even slots the base character; the first entry found
			// wins, so a look-alike listed twice maps to its earlier base.
			if (ch == ACCENT_MAP[i+1]) {
				return ACCENT_MAP[i];
			}
		}
		
		// no look-alike
		return ch;
	}
	
	/**
	 * Returns whether the given character is a space. This will match the
	 * simple space (hex:20 / int:32) only.
	 */
	public static boolean isSpace(char ch) {
		return (ch == ' ');
	}
	
	/**
	 * Returns whether the given sequence contains the given sub-sequence.
	 * A null sequence returns true only if the sub-sequence is null as well, a null
	 * sub-sequence in a non-null sequence returns false. Note that an empty string
	 * is contained in any non-null string.
	 */
	public static boolean contains(CharSequence sequence, CharSequence subSequence) {
		if (sequence == null) {
			return (subSequence == null);
		} else if (subSequence == null) {
			return false;
		} else {
			// a longer sub-sequence cannot be contained
			if (subSequence.length() <= sequence.length()) {
				// only for long enough
				int max = (sequence.length() - subSequence.length() + 1);
				
				for (int i=0; i<max; i++) {
					// check if string matches at this pos
					boolean contained = true;
					for (int j=0; j<subSequence.length(); j++) {
						if (sequence.charAt(i+j) != subSequence.charAt(j)) {
							// definitely does NOT match
							contained = false;
							break;
						}
					}
					
					// match?
					if (contained) {
						return true;
					}
				}
			}
			
			// not found
			return false;
		}
	}
	
	/**
	 * Returns whether the given sequence contains the given sub-sequence, comparing
	 * characters in their lower case form. Null handling is as in contains().
	 */
	public static boolean containsNormalized(CharSequence sequence, CharSequence subSequence) {
		if (sequence == null) {
			return (subSequence == null);
		} else if (subSequence == null) {
			return false;
		} else {
			// a longer sub-sequence cannot be contained
			if (subSequence.length() <= sequence.length()) {
				// only for long enough
				int max = (sequence.length() - subSequence.length() + 1);
				
				for (int i=0; i<max; i++) {
					// check if string matches at this pos
					boolean contained = true;
					for (int j=0; j<subSequence.length(); j++) {
						// NOTE: "toLowerChar" normalizes to internal lower case FORM
						if (toLowerChar(sequence.charAt(i+j)) != toLowerChar(subSequence.charAt(j))) {
							// definitely does NOT match
							contained = false;
							break;
						}
					}
					
					// match?
					if (contained) {
						return true;
					}
				}
			}
			
			// not found
			return false;
		}
	}
	
	/**
	 * Check if given character is a UTF8 or ISO 8859-1 lower case character. Note
	 * that for a special character like space the result is true!
	 */
	public static boolean isLower(char ch) {
		return (toLowerChar(ch) == ch);
	}
	
	/**
	 * Get the lower case character of the UTF8 or ISO 8859-1 character set. Note
	 * that for special characters, you will get the character itself.
	 */
	public static char toLowerChar(char ch) {
		// Both tables must stay the same length and in the same order, since the index found in
		// one is used to read the other.
		int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜËÏÁÉÍÓÚÝÀÈÌÒÙÂÊÎÔÛÃÑÕÅÇØÆÞ".indexOf(ch);
		return (index >= 0)
			? "abcdefghijklmnopqrstuvwxyzäöüëïáéíóúýàèìòùâêîôûãñõåçøæþ".charAt(index)
			: ch;
	}
	
	/**
	 * Get the lower case String of the UTF8 or ISO 8859-1 character set. Note
	 * that for special characters, you will get the character itself.
	 *
	 * @see #toLowerChar(char)
	 * @see String#toLowerCase()
	 */
	public static String toLower(String str) {
		if (str == null) {
			return null;
		} else {
			// we try w/o allocating a new string
			char[] tmp = null;
			for (int i=0; i<str.length(); i++) {
				// Same paired tables as toLowerChar; any edit must be made in both places.
				int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜËÏÁÉÍÓÚÝÀÈÌÒÙÂÊÎÔÛÃÑÕÅÇØÆÞ"
						.indexOf(str.charAt(i));
				if (index >= 0) {
					// we have to use a new char array as the original string is immutable!
	                if (tmp == null) {
	                   // The array is only allocated at the first character that changes; the
	                   // chars before it are copied over, so a string with no upper case returns
	                   // the same object.
	                   tmp = new char[str.length()];
	                   for (int j = 0; j < i; j++) {
	                	   tmp[j] = str.charAt(j);
	                   }
	                }
	                tmp[i] = "abcdefghijklmnopqrstuvwxyzäöüëïáéíóúýàèìòùâêîôûãñõåçøæþ"
	                	.charAt(index);
				} else {
					if (tmp != null) {
						// keep copy
						tmp[i] = str.charAt(i);
					}
				}
			}
			// Returns the input itself when nothing changed, so callers must not rely on getting a
			// new instance.
			return (tmp == null)? str : new String(tmp); // new string if allocated
		}
	}
	
	/**
	 * Check if given character is a UTF8 or ISO 8859-1 upper case character. Note
	 * that for a special character like space the result is true!
	 */
	public static boolean isUpper(char ch) {
		return (toUpperChar(ch) == ch);
	}
	
	/**
	 * Get the upper case character of the UTF8 or ISO 8859-1 character set. Note
	 * that for special characters, you will get the character itself.
	 */
	public static char toUpperChar(char ch) {
		int index = "abcdefghijklmnopqrstuvwxyzäöüëïáéíóúýàèìòùâêîôûãñõåçøæþ".indexOf(ch);
		return (index >= 0)
			?"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜËÏÁÉÍÓÚÝÀÈÌÒÙÂÊÎÔÛÃÑÕÅÇØÆÞ".charAt(index)
			: ch;
	}
	
	/**
	 * Get the upper case String of the UTF8 or ISO 8859-1 character set. Note
	 * that for special characters, you will get the character itself.
	 *
	 * @see #toUpperChar(char)
	 * @see String#toUpperCase()
	 */
	public static String toUpper(String str) {
		if (str == null) {
			return null;
		} else {
			// we try w/o allocating a new string
			char[] tmp = null;
			for (int i=0; i<str.length(); i++) {
				int index = "abcdefghijklmnopqrstuvwxyzäöüëïáéíóúýàèìòùâêîôûãñõåçøæþ".indexOf(str.charAt(i));
				if (index >= 0) {
					// we have to use a new char array as the original string is immutable!
	                if (tmp == null) {
	                   // Same lazy copy as toLower: the prefix before the first changed char is
	                   // copied once.
	                   tmp = new char[str.length()];
	                   for (int j = 0; j < i; j++) {
	                	   tmp[j] = str.charAt(j);
	                   }
	                }
	                tmp[i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜËÏÁÉÍÓÚÝÀÈÌÒÙÂÊÎÔÛÃÑÕÅÇØÆÞ"
	                	.charAt(index);
				} else {
					if (tmp != null) {
						// keep copy
						tmp[i] = str.charAt(i);
					}
				}
			}
			return (tmp == null)? str : new String(tmp); // new string if allocated
		}
	}
	
	/**
	 * Capitalizes the given string (makes first character upper case.)
	 * @see #capitalizeWords(String, boolean)
	 */
	public static String capitalize(String str) {
		if (str == null) {
			return null;
		} else {
			// Characters outside the table count as upper case here, so a string starting with a
			// digit or space is returned unchanged.
			if ((str.length() < 1) || isUpper(str.charAt(0))) {
				// no changes
				return str;
			} else {
				// upper case the first character
				return toUpperChar(str.charAt(0)) + str.substring(1);
			}
		}
	}
	
	/**
	 * Capitalized all words in the given string (makes first character
	 * of each word upper case.)
	 *
	 * @see #capitalize(String)
	 */
	public static String capitalizeWords(String str, boolean capitalizeFirstWord) {
		if (str == null) {
			return null;
		} else {
			if (capitalizeFirstWord) {
				// capitalize first word first...
				str = capitalize(str);
			}
			
			for (int i=0; i<str.length(); i++) {
				// Every one of these characters ends a word, including punctuation like
				// apostrophes and hyphens, so "don't" becomes "Don'T" and "x-y" becomes "X-Y".
				if ((" \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n.:;!?()[]<>"
					+ "+-*/|\\&@~\"'").indexOf(str.charAt(i)) >= 0) { // a word starts after a sentence separator
					// A separator at the last position has no following character to capitalize.
					if (str.length() >= i+2) { // is there another word?
						if (isLower(str.charAt(i+1))) { // first char of next word is lower?
							// The string is rebuilt on each change, so a text with many words is
							// O(n²).
							str = str.substring(0, i+1) + toUpperChar(str.charAt(i+1))
								+ str.substring(i+2); // cap the char
						}
					}
				}
			}
			
			return str;
		}
	}
	
	/**
	 * Replaces the character from "from" to "to" in the given base. If base is null,
	 * or contained no character to replace, the identical object will be returned.
	 */
	public static String replaceChar(String base, char from, char to) {
		if ((base == null) || (base.indexOf(from) < 0) || (from == to)) {
			return base;
		} else {
			return base.replace(from, to);
		}
	}
	
	/**
	 * @see String#replace(CharSequence, CharSequence)
	 */
	public static String replace(String str, String from, String to) {
		if (str == null) {
			return null;
		} else if (from.length() == 0) {
			// An empty "from" would match at every position and replaceFrom would never advance.
			return str; // avoids an endless loop
		} else {
			// we look for the string to be replaced
			int pos = str.indexOf(from);
			if (pos < 0) {
				// nothing to replace
				return str;
			}
			
			// replace in candidate
			// note: string builder should be fast here
			StringBuilder candidate = new StringBuilder(str);
			replaceFrom(candidate, from, to, pos);
			return candidate.toString();
		}
	}
	
	/**
	 * Replace part that relies on the String Builder to be fast
	 * at replacing large Strings.
	 */
	private static void replaceFrom(StringBuilder candidate, String from, String to, int pos) {
		final int fromLength = from.length();
		final int toLength = to.length();
		
		// replace & advance
		do {
			// The builder is updated in place; pos always refers to the current contents, not the
			// original string.
			candidate.replace(pos, pos+fromLength, to);
			// The search resumes after the inserted text, so a "to" that contains "from" is not
			// replaced again.
			pos = candidate.indexOf(from, pos+toLength); // next pos (after replacement!)
		} while (pos >= 0);
	}
	
	/**
	 * Shift all characters in base by the given offset.
	 */
	public static String shiftChars(String base, int offset) {
		if ((base == null) || (base.length() == 0)) {
			// nothing to modify
			return base;
		} else {
			// new string
			char[] chars = new char[base.length()];
			
			// every char is shifted
			for (int i=0; i<base.length(); i++) {
				chars[i] = (char)(base.charAt(i) + offset);
			}
			
			// return modified string
			return String.valueOf(chars);
		}
	}
	
	/**
	 * Returns a trimmed version of the given string (using the builtin
	 * String.trim() method). A null String returns a null string.
	 */
	public static String trimmed(String base) {
		if (base == null) {
			return null;
		} else {
			return base.trim(); // Java trim's at 0x000020 or below (0x20)
		}
	}
	
	/**
	 * Return a String containing the given number of space characters.
	 * @see #repeatChar(char, int)
	 */
	public static String spaces(int count) {
		return repeatChar(' ', count);
	}
	
	/**
	 * Return a String containing the given number of repeated characters.
	 */
	public static String repeatChar(char ch, int count) {
		char[] chars = new char[count];
		for (int i=0; i<count; i++) {
			chars[i] = ch;
		}
		return String.valueOf(chars);
	}
	
	/**
	 * Return a String containing the given string as often as repeated.
	 */
	public static String repeatString(String string, int count) {
		// A null string throws here; a negative count makes the array size negative and throws as
		// well.
		final char[] chars = new char[string.length()*count];
		int pos = 0;
		for (int i=0; i<count; i++) {
			for (int j=0; j<string.length(); j++) {
				chars[pos++] = string.charAt(j);
			}
		}
		return String.valueOf(chars);
	}
	
	/**
	 * Joins the given objects to a String (by calling Object#toString().)
	 * Each object is joined with ", " as a separator.
	 */
	public static String join(Object[] objects) {
		return joinWith(objects, ", ");
	}
	
	/**
	 * Joins the given objects to a String (by calling Object#toString().)
	 * Each object is joined with the given text as a separator.
	 */
	public static String joinWith(Object[] objects, String sep) {
		return joinQuoted(objects, sep, "");
	}
	
	/**
	 * Joins the given objects (in a quoted manner) to a String (by calling
	 * Object#toString().) Each object is joined with the given text as a
	 * separator.
	 */
	public static String joinQuoted(Object[] objects, String sep, String quote) {
		// The initial capacity is only a sizing hint; a null array throws here.
		final StringBuilder builder = new StringBuilder(8*objects.length);
		for (int i=0; i<objects.length; i++) {
			if (i > 0) {
				builder.append(sep);
			}
			
			final Object o = objects[i];
			if (o != null) {
				builder.append(quote);
				builder.append(o);
				builder.append(quote);
			} else {
				// A null element is written without quotes so it stays distinct from the text
				// "null".
				builder.append("<null>");
			}
		}
		return builder.toString();
	}
	
	/**
	 * Creates a string representation of the given number (allows to force
	 * numbers with leading zeroes for alignment/sorting purpose.)
	 */
	public static String padNumber(long number, int length) {
		if (number >= 0) {
			return padLeft(String.valueOf(number), length, '0');
		} else {
			// For Long.MIN_VALUE the negation overflows and stays negative, giving a double minus
			// sign. Zeros are padded after the minus sign, e.g. -5 at length 3 gives "-05".
			return "-" + padLeft(String.valueOf(-number), length - 1, '0');
		}
	}
	
	/**
	 * Creates a string representation of the given hex number (allows to force
	 * numbers with leading zeroes for alignment/sorting purpose.)
	 */
	public static String padHex(long number, int length) {
		// Negative numbers give their two's-complement form of 16 hex digits, which already meets
		// any length up to 16.
		return padLeft(Long.toHexString(number), length, '0');
	}

	/**
	 * Creates a string representation of the given string (allows to force
	 * strings to a given length with a pad character to the left.)
	 */
	public static String padLeft(String value, int length, char pad) {
		// A value already at or beyond the length is returned unchanged, never cut.
		if (value.length() < length) {
			final char[] more = new char[length];
			final int offset = (length-value.length());
			ArrayUtil.fillCharsRange(more, pad, 0, offset);
			for (int i=0, iMax=value.length(); i<iMax; i++) {
				more[offset+i] = value.charAt(i);
			}
			value = String.valueOf(more);
		}
		return value;
	}
	
	/**
	 * Returns the parent from the given string (the string minus the final part
	 * after the very last dot "." or the string as is if it contains no dot.)
	 */
	public static String parentOf(String str) {
		final int index = lastIndexOf(str, '.');
		// An index of 0 (a leading dot) also returns the string whole, so the result is never
		// empty.
		if (index > 0) {
			return str.substring(0, index);
		} else {
			return str;
		}
	}
	
	/**
	 * Whether this string is a plain String. This returns false as soon
	 * as it detects a character of one of the checked special scripts.
	 */
	public static boolean isPlain(CharSequence string) {
		if (string != null) {
			for (int i=0, iMax=string.length(); i<iMax; i++) {
				final char ch = string.charAt(i);
				if (ArabicShaper.isArabic(ch) || DevanagariChars.isDevanagari(ch) ||
						GeorgianChars.isGeorgian(ch) || ThaiChars.isThai(ch)) {
					return false; // not plain
				}
			}
		}
		return true; // plain
	}
	
	/**
	 * Escapes the given delimiters in the given string using the given escape character.
	 */
	public static String escape(String str, String delimiters, String escapeCharStr) {
		if (str == null) {
			return null;
		} else if (delimiters.contains(escapeCharStr)) {
			// no sense really...
			throw new IllegalArgumentException("Escape character '"+ escapeCharStr +"' found in delimiter list.");
		} else {
			// first escape the escape char itself
			str = StringUtil2.replace(str, escapeCharStr, escapeCharStr + escapeCharStr);
			
			// escape delimiters
			for (int i=0; i<delimiters.length(); i++) {
				final char ch = delimiters.charAt(i);
				str = StringUtil2.replace(str, String.valueOf(ch), escapeCharStr + ch);
			}
		}
		return str;
	}
	
	/**
	 * Unescapes the given delimiters in the given string using the given escape character.
	 */
	public static String unescape(String str, String delimiters, String escapeCharStr) {
		if (str == null) {
			return null;
		} else if (delimiters.contains(escapeCharStr)) {
			// no sense really...
			throw new IllegalArgumentException("Escape character '"+ escapeCharStr +"' found in delimiter list.");
		} else {
			// unescape the delimiters
			for (int i=0; i<delimiters.length(); i++) {
				final char ch = delimiters.charAt(i);
				str = StringUtil2.replace(str, escapeCharStr + ch, String.valueOf(ch));
			}
			
			// now unescape the escape char
			str = StringUtil2.replace(str, escapeCharStr+escapeCharStr, escapeCharStr);
			
		}
		return str;
	}
	
	/**
	 * Returns the given string truncated with an ellipsis (…) to max the given
	 * maxLength. If the given string has length smaller or equal, the string will
	 * returned as is.
	 */
	public static String truncate(String str, int maxLength) {
		return truncateWith(str, maxLength, ELLIPSIS);
	}
	
	/**
	 * Returns the given string truncated with the given suffix to max the given
	 * maxLength. If the given string has length smaller or equal, the string will
	 * returned as is. Note that the suffix itself is inside the maxLength not
	 * added to it.
	 */
	public static String truncateWith(String str, int maxLength, String suffix) {
		if (str == null) {
			return null;
		} else if (str.length() <= maxLength) {
			return str;
		} else {
			// The suffix counts toward maxLength; if it is longer than maxLength, the whole suffix
			// alone is returned, which can be longer than maxLength.
			int newLength = maxLength - suffix.length();
			if (newLength < 0) {
				newLength = 0;
			}
			return str.substring(0, newLength) + suffix;
		}
	}
	
	/**
	 * Returns the number of occurrences of the given String "item" in the given String 
	 * "base," starting at the beginning of "base."
	 */
	public static int countOf(String base, String item) {
		int count = 0;
		if ((base != null) && (base.length() != 0) && (item != null) && (item.length() != 0)) {
			int pos = 0;
			while ((pos = indexOf4(base, item, pos)) >= 0) {
				count++;
				// Skips the whole match, so overlapping matches are not counted: "aaa" contains
				// "aa" once.
				pos += item.length(); // skip one from found one
			}
		}
		return count;
	}
	
	public static int countChar(CharSequence base, char item) {
		if (base == null) {
			return 0;
		} else {
			int count = 0;
			for (int i=base.length()-1; i>=0; i--) {
				if (base.charAt(i) == item) {
					count++;
				}
			}
			return count;
		}
	}
	
	public static int countAnyOf(CharSequence base, CharSequence items) {
		if (base == null) {
			return 0;
		} else {
			int count = 0;
			for (int i=0, iMax=items.length(); i<iMax; i++) {
				char item = items.charAt(i);
				// A character listed twice in items is counted twice.
				for (int j=base.length()-1; j>=0; j--) {
					if (base.charAt(j) == item) {
						count++;
					}
				}
			}
			return count;
		}
	}
	
	public static int countWords(CharSequence base) {
		if (base == null) {
			return 0;
		} else {
			int count = 0;
			// Starts true so a word at index 0 is counted.
			boolean space = true;
			for (int i=0; i<base.length(); i++) {
				if (" \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n"
						.indexOf(base.charAt(i)) >= 0) {
					space = true;
				} else {
					if (space) {
						count++;
					}
					space = false;
				}
			}
			return count;
		}
	}
	
	/**
	 * @see String#indexOf(String)
	 */
	public static int indexOf2(String str, String sub) {
		return indexOf4(str, sub, 0);
	}
	
	/**
	 * @see String#indexOf(String, int)
	 */
	public static int indexOf4(String str, String sub, int offset) {
		if ((str == null) || (sub == null)) {
			return -1;
		} else {
			return str.indexOf(sub, offset);
		}
	}
	
	/**
	 * Returns the index of the first occurrence of the character from
	 * the given chars in the given sequence, starting at index 0, or -1
	 * if no character from chars was found.
	 */
	public static int indexOfOrEnd(CharSequence sequence, CharSequence chars) {
		return indexOfAny(sequence, chars, 0);
	}

	/**
	 * Returns the index of the first occurrence of any character from chars
	 * at or after the given offset, or -1 if none was found.
	 */
	public static int indexOfAny(CharSequence sequence, CharSequence chars, int offset) {
		if ((sequence == null) || (chars == null)) {
			return -1;
		} else {
			// A negative offset is clamped to 0, unlike indexOf5, which would throw.
			offset = MathUtil.max(0, offset);
			for (int i=offset, iMax=sequence.length(); i<iMax; i++) {
				final char ch = sequence.charAt(i);
				for (int j=0, jMax=chars.length(); j<jMax; j++) {
					if (ch == chars.charAt(j)) {
						return i;
					}
				}
			}
			return -1;
		}
	}
	
	/**
	 * @see String#indexOf(int)
	 */
	public static int indexOf3(CharSequence str, char ch) {
		return indexOf5(str, ch, 0);
	}
	
	/**
	 * @see String#indexOf(int, int)
	 */
	public static int indexOf5(CharSequence str, char ch, int offset) {
		if (str == null) {
			return -1;
		} else {
			// loop
			for (int i=offset, iMax=str.length(); i<iMax; i++) {
				if (str.charAt(i) == ch) {
					// matched at pos "i"
					return i;
				}
			}
			// not found
			return -1;
		}
	}
	
	/**
	 * Returns the index of the first character at or after the given offset that
	 * is not contained in chars, or -1 if there is none.
	 */
	public static int indexOfNotAny(CharSequence sequence, CharSequence chars, int offset) {
		if ((sequence == null) || (chars == null)) {
			return -1;
		} else {
			offset = MathUtil.max(0, offset);
			for (int i=offset, iMax=sequence.length(); i<iMax; i++) {
				// check if character contained
				final char ch = sequence.charAt(i);
				boolean containsChar = false;
				for (int j=0, jMax=chars.length(); j<jMax; j++) {
					if (ch == chars.charAt(j)) {
						containsChar = true;
						break;
					}
				}
				
				if (!containsChar) {
					// no character found
					return i;
				}
			}
			return -1;
		}
	}
	
	/**
	 * @see String#lastIndexOf(String, int)
	 */
	public static int lastIndexOf(String str, String sub, int last) {
		if ((str == null) || (sub == null)) {
			return -1;
		} else {
			return str.lastIndexOf(sub, last);
		}
	}

	/**
	 * Returns the index of the last occurrence of any character from chars
	 * at or before the given index, or -1 if none was found.
	 */
	public static int lastIndexOfAny(CharSequence sequence, CharSequence chars, int last) {
		if ((sequence == null) || (chars == null)) {
			return -1;
		} else {
			// loop
			for (int i=MathUtil.min(last, sequence.length()-1); i>=0; i--) {
				char ch = sequence.charAt(i);
				for (int k=0, kMax=chars.length(); k<kMax; k++) {
					if (ch == chars.charAt(k)) {
						// matched at pos "i"
						return i;
					}
				}
			}
			// not found
			return -1;
		}
	}

	/**
	 * @see String#lastIndexOf(int)
	 */
	public static int lastIndexOf(String str, char ch) {
		// A null string passes through with a dummy index and returns -1 in the callee.
		return lastIndexOf(str, ch, (str != null)? (str.length()-1) : 0);
	}

	/**
	 * @see String#lastIndexOf(int, int)
	 */
	public static int lastIndexOf(String str, char ch, int last) {
		if (str == null) {
			return -1;
		} else {
			return str.lastIndexOf(ch, last);
		}
	}

	/**
	 * Returns the index of the first occurrence of the given sub-string, or the
	 * string's length if no occurrence was found.
	 */
	public static int lastIndexOf2(String str, String sub) {
		// Unlike the name suggests, this searches forward from the start.
		return indexOfOrEnd(str, sub, 0);
	}

	/**
	 * Returns the index of the first occurrence of the given sub-string
	 * starting at the given offset. Returns the string's length if no
	 * occurrence was found.
	 * 
	 * @see String#indexOf(String, int)
	 */
	public static int indexOfOrEnd(String str, String sub, int offset) {
		int pos = indexOf4(str, sub, offset);
		if (pos == -1) {
			// A null string gives -1, not 0, unlike the CharSequence overloads.
			return (str != null)? str.length() : -1; // not found
		} else {
			return pos; // found
		}
	}
	
	/**
	 * Returns the index of the first occurrence of the character from
	 * the given chars in the given sequence, starting at index 0, or the
	 * sequence length if no character from chars was found.
	 */
	public static int indexOfOrEnd2(CharSequence sequence, CharSequence chars) {
		return indexOfOrEnd(sequence, chars, 0);
	}

	/**
	 * Returns the index of the first occurrence of any character from chars
	 * at or after the given offset, or the sequence length if none was found.
	 */
	public static int indexOfOrEnd(CharSequence sequence, CharSequence chars, int offset) {
		int pos = indexOfAny(sequence, chars, offset);
		if (pos == -1) {
			// A null sequence gives 0 here, while indexOfOrEnd(CharSequence, char, int) returns
			// -1.
			return (sequence != null)? sequence.length() : 0; // end of sequence...
		} else {
			return pos; // found
		}
	}
	
	/**
	 * Returns the index of the first occurrence of the given character, or the
	 * sequence length if it was not found.
	 */
	public static int indexOfOrEnd(CharSequence sequence, char ch) {
		return indexOfOrEnd(sequence, ch, 0);
	}

	/**
	 * @see String#indexOf(int, int)
	 */
	public static int indexOfOrEnd(CharSequence sequence, char ch, int offset) {
		if (sequence == null) {
			return -1;
		} else {
			// loop
			for (int i=offset, iMax=sequence.length(); i<iMax; i++) {
				if (sequence.charAt(i) == ch) {
					// matched at pos "i"
					return i;
				}
			}
			// not found
			return sequence.length();
		}
	}

	/**
	 * Returns the index of the first character not contained in chars, or the
	 * sequence length if there is none.
	 */
	public static int indexOfNotAnyOrEnd(CharSequence sequence, CharSequence chars, int offset) {
		int pos = indexOfNotAny(sequence, chars, offset);
		if (pos == -1) {
			return (sequence != null)? sequence.length() : 0; // not found
		} else {
			return pos; // found
		}
	}

	/**
	 * @see String#lastIndexOf(String)
	 */
	public static int lastIndexOf(String sequence, String chars) {
		return lastIndexOf2(sequence, chars, (sequence != null)? sequence.length()-1 : 0);
	}

	/**
	 * @see String#lastIndexOf(String, int)
	 */
	public static int lastIndexOf2(String sequence, String chars, int last) {
		return lastIndexOf(sequence, chars, last);
	}

	/**
	 * Returns the index of the last occurrence of any character from chars.
	 */
	public static int lastIndexOf(CharSequence sequence, String chars) {
		return lastIndexOf(sequence, chars, (sequence != null)? sequence.length()-1 : 0);
	}

	/**
	 * Returns the index of the last occurrence of any character from chars
	 * at or before the given index.
	 */
	public static int lastIndexOf(CharSequence sequence, String chars, int last) {
		return lastIndexOfAny(sequence, chars, last);
	}

	/**
	 * @see String#lastIndexOf(int)
	 */
	public static int lastIndexOf2(String str, char ch) {
		return lastIndexOf2(str, ch, (str != null)? str.length()-1 : 0);
	}

	/**
	 * @see String#lastIndexOf(int, int)
	 */
	public static int lastIndexOf2(String str, char ch, int last) {
		return lastIndexOf(str, ch, last);
	}

	/**
	 * Splits the given string by whitespace (regex "\s") into a string array after
	 * trimming it. An empty or blank string returns an empty array.
	 */
	public static String[] splitWords(String str) {
		if (str == null) {
			return null;
		} else {
			str = str.trim();
			if (str.length() == 0) {
				// we return an empty array, not null
				return ArrayUtil.EMPTY_STRINGS;
			} else {
				// split by whites
				return WHITESPACE_PATTERN.split(str);
			}
		}
	}
	
	/**
	 * Split into the lines: handles the case of separating lines by \n or \r\n
	 * and keeps trailing empty lines.
	 */
	public static String[] splitLines(String str) {
		if (str == null) {
			return null;
		} else {
			// The limit of -1 keeps trailing empty lines; a lone "\r" is not a separator.
			return NEWLINE_PATTERN.split(str, -1);
		}
	}
	
	/**
	 * Split the string on the given character.
	 */
	public static String[] splitChar(String str, char sep) {
		return split(str, String.valueOf(sep));
	}
	
	/**
	 * Split the string on the given separator (taken literally, not as a regular expression).
	 */
	public static String[] split(String str, String sep) {
		if (str == null) {
			return null;
		} else {
			// Quoting makes the separator literal; String.split still drops trailing empty parts.
			return str.split(Pattern.quote(sep));
		}
	}
}
