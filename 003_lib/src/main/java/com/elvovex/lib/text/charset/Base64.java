package com.elvovex.lib.text.charset;

/** 
 * Encodes and decodes bytes to a compact format using the base64 encoding which uses only numbers, letters,
 * and a few symbols.
 * 
 * @see Charset
 */
public final class Base64  {

  /**
   * Encodes the given bytes to a String of characters.
   * 
   * @return The String representation of the bytes.
   */
  public static String encode(byte[] bytes) {
    // Static helpers only; all work is delegated to Base64Codec.
    return Base64Codec.encode(bytes);
  }

  /**
   * Decodes the given String to bytes.
   * 
   * @return The bytes encoded in the String.
   */
  public static byte[] decode(String str) {
    return Base64Codec.decode(str);
  }

  /**
   * This instance method is reachable only if an instance exists, and the class declares no
   * constructor of its own.
   */
  @Override
  public String toString() {
    return "Base64";
  }

}
