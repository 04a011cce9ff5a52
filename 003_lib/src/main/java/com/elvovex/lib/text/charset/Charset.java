package com.elvovex.lib.text.charset;

/**
 * Represents a character encoding/decoding capability for strings.
 */
public abstract class Charset {

  /**
   * Returns the minimum allowed encoded byte unit size.
   */
  public abstract int minByteUnit();

  /**
   * Returns the maximum allowed encoded byte unit size.
   */
  public abstract int maxByteUnit();

  /**
   * Returns the maximum number of characters a byte unit can decode to.
   */
  public abstract int maxCharsPerByte();

  /**
   * Gives the number of characters for a given unit of given length in a given position.
   * 
   * @param bytePos The position from where to count the byte unit.
   * @param byteUnit The number of bytes making up a byte unit.
   * @param bytes The byte sequence the position refers to.
   */
  public abstract int unitCharCount(int bytePos, int byteUnit, byte[] bytes);

  /**
   * Returns a decoded character from a given byte unit of given length in a given position.
   * 
   * @param charIdx The position of the character within the given byte unit.
   * @param bytePos The position from where to read the byte unit.
   * @param byteUnit The number of bytes making up a byte unit.
   * @param bytes The byte sequence the position refers to.
   */
  public abstract char decodeChar(int charIdx, int bytePos, int byteUnit, byte[] bytes);

  public String decode(byte[] bytes) {
    if (bytes == null) return null;
    
    // Capacity is the worst case of characters per byte over the smallest unit; +1 covers
    // integer-division remainder.
    final StringBuilder temp = new StringBuilder(bytes.length * maxCharsPerByte() / minByteUnit() + 1); // +1 for any remainder
    int bytePos = 0;
    // If no unit size in range matches, bytePos does not advance and this loop does not end, so
    // every subclass must accept some unit at each position.
    while (bytePos < bytes.length) {

      // find byte sequence processable (from minimum bytes to maximum bytes)
      int byteUnit = minByteUnit();
      // Tries unit sizes from smallest to largest and takes the first one the charset accepts at
      // this position.
      for (; byteUnit <= maxByteUnit(); byteUnit++) {
        
        // process the bytes....
        int count = unitCharCount(bytePos, byteUnit, bytes);
        // A count of zero means this unit length does not fit here; the next larger one is tried.
        if (count > 0) {
          for (int i = 0; i < count; i++) {
            char ch = decodeChar(i, bytePos, byteUnit, bytes);
            temp.append(ch);
          }
          bytePos += byteUnit;
          break;
        }
      }
    }

    return temp.toString();
  }

  /**
   * Returns the minimum allowed character unit size.
   */
  public abstract int minCharUnit();

  /**
   * Returns the maximum allowed character unit size.
   */
  public abstract int maxCharUnit();

  /**
   * Returns the maximum number of bytes a character unit can encode to.
   */
  public abstract int maxBytesPerChar();

  /**
   * Gives the number of bytes for a given unit of given length in a given position.
   * 
   * @param charPos The position from where to count the character unit.
   * @param charUnit The number of character making up a character unit.
   * @param chars The character sequence the position refers to.
   */
  public abstract int unitByteCount(int charPos, int charUnit, char[] chars);

  /**
   * Returns an encoded byte from a given character unit of given length in a given position.
   * 
   * @param byteIdx The position of the byte within the given character unit.
   * @param charPos The position from where to read the character unit.
   * @param charUnit The number of characters making up a character unit.
   * @param chars The character sequence the position refers to.
   */
  public abstract byte encodeByte(int byteIdx, int charPos, int charUnit, char[] chars);

  public byte[] encode(String s) {
    if (s == null) return null;

    // assume this is more than enough (should normally be much less)
    char[] chars = s.toCharArray();
    // Worst-case output size so the loop writes without growing; the array is trimmed afterwards.
    final byte[] temp = new byte[chars.length * maxBytesPerChar() / minCharUnit() + 1];

    // write down all bytes
    int idx = 0;
    int charPos = 0;
    // Like decode, this loop relies on some unit size being accepted at each position to make
    // progress.
    while (charPos < chars.length) {
      
      // find character sequence encodable (from minimum characters to maximum characters)
      int byteUnit = minCharUnit();
      // Same smallest-first search as decode, over character units instead of byte units.
      for (; byteUnit <= maxCharUnit(); byteUnit++) {

        // process the characters....
        int byteCount = unitByteCount(charPos, byteUnit, chars);
        if (byteCount > 0) {
          for (int i = 0; i < byteCount; i++) {
            temp[idx] = encodeByte(i, charPos, byteUnit, chars);
            idx++;
          }
          charPos += byteUnit;
          break;
        }
      }
    }

    // make a trimmed array...
    byte[] result = new byte[idx];
    System.arraycopy(temp, 0, result, 0, idx);

    return result;
  }

}
