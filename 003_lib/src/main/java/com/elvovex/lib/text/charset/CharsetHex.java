package com.elvovex.lib.text.charset;

import com.elvovex.lib.text.StringUtil2;

/**
 * Encodes and decodes strings to a HEX compact format using only numbers 0-9 and letters A-F.
 */
public final class CharsetHex extends Charset {
  
  public static final CharsetHex INSTANCE = new CharsetHex();
  
  private static final char[] DIGITS;
  private static final int[] DIGIT_VALUES;

  static {
    DIGITS = "0123456789ABCDEF".toCharArray();
    // Only ASCII is covered; characters at 128 or above throw ArrayIndexOutOfBoundsException in
    // encodeByte and pairToByte.
    DIGIT_VALUES = new int[128]; // for all ASCII
    for (int i = 0; i < DIGITS.length; i++) {
      DIGIT_VALUES[DIGITS[i]] = i;
      
      // Lowercase digits map to the same values, so decoding accepts either case while output
      // stays uppercase.
      DIGIT_VALUES[StringUtil2.toLowerChar(DIGITS[i])] = i; // allow lowercase hex too..
    }
  }
  
  private CharsetHex() {
    //
  }
  
  @Override
  public int minByteUnit() {
    return 1;
  }
  
  public int maxByteUnit() {
    return 1;
  }
  
  @Override
  public int maxCharsPerByte() {
    return 2;
  }
  
  @Override
  public int unitCharCount(int bytePos, int byteUnit, byte[] bytes) {
    return byteUnit == 1 ? 2 : 0; // byte => nibbles
  }
  
  /**
   * Returns the first or second nibble of the byte as character.
   */
  @Override
  public char decodeChar(int charIdx, int bytePos, int byteUnit, byte[] bytes) {
    int b = bytes[bytePos] & 0xFF;
    // Character index 0 is the high nibble, so 0x3C turns into '3' then 'C'.
    int nibble = charIdx == 0 ? (b >>> 4) : (b & 0x0F);
    return DIGITS[nibble]; // character value...
  }

  /**
   * Returns the first nibble of a byte as character.
   */
  public char highNibbleDigit(byte b) {
    int hi = (b & 0xFF) >>> 4;
    return DIGITS[hi];
  }

  /**
   * Returns the second nibble of a byte as character.
   */
  public char lowNibbleDigit(byte b) {
    int lo = b & 0x0F;
    return DIGITS[lo];
  }

  @Override
  public int minCharUnit() {
    return 2; // 2 nibbles for a byte...
  }
  
  @Override
  public int maxCharUnit() {
    return 2; // 2 nibbles for a byte...
  }
  
  @Override
  public int maxBytesPerChar() {
    return 1; // 1 byte for a combination of two nibbles...
  }
  
  @Override
  public int unitByteCount(int charPos, int charUnit, char[] chars) {
    return charUnit == 2 ? 1 : 0; // byte
  }
  
  @Override
  public byte encodeByte(int byteIdx, int charPos, int charUnit, char[] chars) {
    // one byte with two nibbles...
    return (byte)((DIGIT_VALUES[chars[charPos]] << 4) + DIGIT_VALUES[chars[charPos + 1]]);
  }
  
  /**
   * Characters that are not hex digits map to 0 instead of raising an error.
   */
  public byte pairToByte(char hi, char lo) {
    return (byte)((DIGIT_VALUES[hi] << 4) + DIGIT_VALUES[lo]);
  }
  
  @Override
  public String toString() {
    return "HEX";
  }

}
