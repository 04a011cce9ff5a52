package com.elvovex.lib.text.charset;

import com.elvovex.lib.array.ArrayUtil;

/**
 * Implements the base64 encoding using safe characters only. The characters are A-Z a-z 0-9 + and /, padded with =.
 */
final class Base64Codec {
  private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

  // mapping of the ASCII characters up to 128 to our numbers... everything else is invalid (unsupported encoding)
  private final static byte[] DECODE_TABLE;

  static {
    // Characters outside the alphabet stay at 0, so invalid input decodes silently as 'A' instead
    // of failing.
    DECODE_TABLE = new byte[128];
    for (int i = 0; i < CHARS.length; i++) {
      DECODE_TABLE[CHARS[i]] = (byte)i;
    }
  }

  public static byte[] decode(String str) {
    if (str == null) return null;
    final int strLen = str.length();
    
    // Checked only with assertions enabled; without them a length not a multiple of four can read
    // past the end.
    assert strLen % 4 == 0; // assertion: must be multiple of 4 characters (properly padded)

    // empty?
    if (strLen == 0) {
      return ArrayUtil.EMPTY_BYTES;
    }

    // remove the =/padding
    int byteLen = 3 * (strLen / 4);
    // Each trailing '=' removes one byte, e.g. "QQ==" gives 3 - 2 = 1 byte.
    if (str.charAt(strLen - 2) == '=') byteLen--;
    if (str.charAt(strLen - 1) == '=') byteLen--;

    // decode them
    final byte[] temp = new byte[byteLen];

    // every 4 characters (6 bits each) are combined into 24 bits and split into up to 3 bytes
    int strPos = 0; // position in the string
    int bytePos = 0; // position in the bytes
    while (strPos < strLen) {

      // group together corresponding bits for the bytes
      int part = (DECODE_TABLE[(int)str.charAt(strPos++) & 0xFF] << 18) | (DECODE_TABLE[(int)str.charAt(strPos++) & 0xFF] << 12) | (DECODE_TABLE[(int)str.charAt(strPos++) & 0xFF] << 6) | DECODE_TABLE[(int)str.charAt(strPos++) & 0xFF];
      temp[bytePos++] = (byte)(part >> 16); // align on 8 bits
      // Stops before the padded positions so the last group writes only the bytes counted above.
      if (bytePos == byteLen) break;
      temp[bytePos++] = (byte)(part >> 8); // align on 8 bits
      if (bytePos == byteLen) break;
      temp[bytePos++] = (byte)part; // right aligned... (rest is already lost)
    }

    return temp;
  }
  
  public static String encode(byte[] bytes) {
    if (bytes == null) return null;
    int len = bytes.length; // there is no +1 in here! we always return a multiple of 4 because every 3 bytes => 4 chars
    if (len == 0) return "";
    
    // pad the charactes
    char[] result = new char[4 * ((len + 2) / 3)]; // + 2 so we get a multiple of three, then it gives us 4bytes of 24bits each.. => 4 characters (for remainder...)
    int pos = 0; // refers to the result
    int strPos = 0;
    int remaining = len;
    while (remaining > 0) { // all groups must contain at least one character
      // Masks with 0xFF so negative bytes do not spread sign bits into the upper word.
      int word = (bytes[strPos++] & 0xFF) << 16;
      word |= ((remaining > 1) ? (bytes[strPos++] & 0xFF) : 0) << 8;
      word |= (remaining > 2) ? (bytes[strPos++] & 0xFF) : 0;
      
      // split into 4 6bit rows...
      int row1 = (word >> 18) & 0x3F;
      int row2 = (word >> 12) & 0x3F;
      int row3 = (word >> 6) & 0x3F;
      int row4 = word & 0x3F;

      // note: if c1 or c2 are trailing at the end they are aligned appropriately...
      result[pos++] = CHARS[row1]; // 6bits
      result[pos++] = CHARS[row2]; // 6bits
      // With one input byte left only two characters hold data, so the last two become '='.
      result[pos++] = (remaining > 1) ? CHARS[row3] : '='; // 6bits or 4bits or 2bits
      result[pos++] = (remaining > 2) ? CHARS[row4] : '='; // 6bits or 2bits
      
      // next....
      remaining -= 3;
    }
    
    return new String(result);
  }

}
