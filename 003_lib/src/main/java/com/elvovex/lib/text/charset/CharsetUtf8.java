package com.elvovex.lib.text.charset;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Encodes and decodes strings using UTF-8 (characters of up to 16 bits, 1 to 3 bytes each).
 */
public final class CharsetUtf8 extends Charset {
  
  public static final CharsetUtf8 INSTANCE = new CharsetUtf8();
  
  /**
   * Byte order mark (BOM) for Unicode UTF-8.
   */
  public final static byte[] BOM = new byte[] { (byte)0xEF, (byte)0xBB, (byte)0xBF };

  private CharsetUtf8() {
    //
  }
  
  @Override
  public int minByteUnit() {
    return 1;
  }
  
  public int maxByteUnit() {
    return 3;
  }
  
  @Override
  public int maxCharsPerByte() {
    return 1;
  }
  
  @Override
  public int unitCharCount(int bytePos, int byteUnit, byte[] bytes) {
    // Checks are ordered from most leading ones to fewest, so a three-byte lead is never taken for
    // a two-byte lead.
    int b1 = bytes[bytePos] & 0xFF;
    
    if ((b1 & 0xE0) == 0xE0) { // check upper 3 bits: b111xxxxx
      return byteUnit == 3 ? 1 : 0; // always 3 bytes => 1 character
    } else if ((b1 & 0xC0) == 0xC0) { // check upper 2 bits: b11xxxxxx
      return byteUnit == 2 ? 1 : 0; // always 2 bytes => 1 character
    } else if (b1 < 128) { // check = b0xxxxxxx
      return byteUnit == 1 ? 1 : 0; // always 1 byte => 1 character
    } else { // invalid leading byte
      throw new RuntimeBootException("Error decoding UTF-8.");
    }
  }
  
  @Override
  public char decodeChar(int charIdx, int bytePos, int byteUnit, byte[] bytes) {
    int b1 = bytes[bytePos] & 0xFF;
    if ((b1 & 0xE0) == 0xE0) { // check upper 3 bits: b111xxxxx
      // A truncated sequence at the end of the array throws ArrayIndexOutOfBoundsException.
      int b2 = bytes[bytePos + 1] & 0xFF;
      int b3 = bytes[bytePos + 2] & 0xFF;
      // Four payload bits from the lead and six from each continuation byte give the 16-bit char.
      int ch = ((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F);
      return (char)ch;
    } else if ((b1 & 0xC0) == 0xC0) { // check upper 2 bits: b11xxxxxx
      int b2 = bytes[bytePos + 1] & 0xFF;
      int ch = ((b1 & 0x1F) << 6) | (b2 & 0x3F);
      return (char)ch;
    } else if (b1 < 128) { // check = b0xxxxxxx
      return (char)b1;
    } else { // invalid leading byte
      throw new RuntimeBootException("Error decoding UTF-8.");
    }
  }
  
  @Override
  public int minCharUnit() {
    return 1;
  }
  
  @Override
  public int maxCharUnit() {
    return 1;
  }
  
  @Override
  public int maxBytesPerChar() {
    return 3;
  }
  
  @Override
  public int unitByteCount(int charPos, int charUnit, char[] chars) {
    // A char is at most 0xFFFF, so the last branch is never reached; surrogate halves are each
    // encoded on their own as three bytes.
    int ch = chars[charPos] & 0xFFFF;
    
    if (ch < (1 << 7)) {
      return 1; // 1 byte for all characters below 0x80
    } else if (ch < (1 << 11)) {
      return 2; // 2 bytes for all characters below 0x800
    } else if (ch < (1 << 16)) {
      return 3; // 3 bytes for all other characters (that can be encoded by a char = 16bits)
    } else {
      throw new RuntimeBootException("Error encoding UTF-8.");
    }
  }
  
  @Override
  public byte encodeByte(int byteIdx, int charPos, int charUnit, char[] chars) {
    final int ch = chars[charPos] & 0xFFFF;
    
    if (ch < (1 << 7)) { // 7 character bits
      return (byte)ch; // 1 byte for all characters below 0x80
    } else if (ch < (1 << 11)) { // 11 character bits
      if (byteIdx == 0) {
        // encode upper 5 bits: b110xxxxx 
        return (byte)(0xC0 | (ch >> 6));
      } else { // byteIdx == 1
        // encode lower 6 bits: b10xxxxxx
        return (byte)(0x80 | (ch & 0x3F));
      }
    } else if (ch < (1 << 16)) { // 16 character bits
      if (byteIdx == 0) {
        // encode upper 4 bits: b1110xxxx
        return (byte)(0xE0 | (ch >> 12));
      } else if (byteIdx == 1) {
        // encode middle 6 bits: b10xxxxxx
        return (byte)(0x80 | ((ch >> 6) & 0x3F));
      } else { // byteIdx == 2
        // encode lower 6 bits: b10xxxxxx
        return (byte)(0x80 | (ch & 0x3F));
      }
    } else {
      throw new RuntimeBootException("Error encoding UTF-8.");
    }
  }
  
  @Override
  public String toString() {
    return "UTF8";
  }

}
