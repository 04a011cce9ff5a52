/*
 * Maps each byte to exactly one char and back, so the base class decode and encode loops settle on
 * a unit of one and advance one position per step.
 */
package com.elvovex.lib.text.charset;

/**
 * Single-byte character set: every character is stored in one byte (lower 8 bits).
 */
public final class CharsetAscii extends Charset {
  
  public static final CharsetAscii INSTANCE = new CharsetAscii();
  
  private CharsetAscii() {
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
    return 1;
  }

  @Override
  public int unitCharCount(int bytePos, int byteUnit, byte[] bytes) {
    return byteUnit == 1 ? 1 : 0;
  }

  @Override
  public char decodeChar(int charIdx, int bytePos, int byteUnit, byte[] bytes) {
    // Masking with 0xFF keeps bytes 0x80 to 0xFF as chars 128 to 255 rather than sign-extending
    // them.
    return (char)(bytes[bytePos] & 0xFF);
  }

  public int minCharUnit() {
    return 1;
  }

  public int maxCharUnit() {
    return 1;
  }

  public int maxBytesPerChar() {
    return 1;
  }

  public int unitByteCount(int charPos, int charUnit, char[] chars) {
    return charUnit == 1 ? 1 : 0;
  }

  public byte encodeByte(int byteIdx, int charPos, int charUnit, char[] chars) {
    // Only the low 8 bits survive, e.g. char 0x0141 is written as 0x41.
    return (byte)(chars[charPos] & 0xFF);
  }

  public String toString() {
    return "ASCII";
  }

}
