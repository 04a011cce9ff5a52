package com.elvovex.lib.text.charset;

import com.elvovex.lib.text.StringUtil2;

/**
 * Encodes and decodes strings to a HEX compact format using only numbers 0-9 and letters a-f. Like CharsetHex only with
 * lower-case.
 * 
 * @see CharsetHex
 */
public final class CharsetHexLower extends Charset {
  
  public static final CharsetHexLower INSTANCE = new CharsetHexLower();
  
  private static final char[] DIGITS;
  private static final int[] DIGIT_VALUES;

  static {
    DIGITS = "0123456789abcdef".toCharArray();
    DIGIT_VALUES = new int[128]; // for all ASCII
    for (int i = 0; i < DIGITS.length; i++) {
      // Table covers only ASCII; characters at 128 or above throw an index exception.
      DIGIT_VALUES[DIGITS[i]] = i;
      
      // Also map the uppercase form of each digit, so uppercase input decodes to the same value.
      DIGIT_VALUES[StringUtil2.toUpperChar(DIGITS[i])] = i;
    }
  }
  
  private CharsetHexLower() {
    //
  }
  
  @Override
  public int minByteUnit() {
    return 1;
  }
  
  @Override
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
    // High nibble first, so output order matches CharsetHex but in lowercase.
    int nibble = charIdx == 0 ? (b >>> 4) : (b & 0x0F);
    return DIGITS[nibble]; // character value...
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
  
  @Override
  public String toString() {
    return "HEX-Lower";
  }

}
