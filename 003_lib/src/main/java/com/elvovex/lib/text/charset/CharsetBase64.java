/*
 * Sits in the Charset hierarchy under the name Base64 but converts nothing: the constructor throws
 * a RuntimeBootException, and since the class is final no instance can ever exist. Every other
 * override throws the same exception except toString. Base64 conversion is done by the static
 * Base64 class through Base64Codec instead.
 */
package com.elvovex.lib.text.charset;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Base64 encoding character 'set'. Not implemented: every operation throws.
 */
public final class CharsetBase64 extends Charset {
  
  /**
   * Because construction always fails here, none of the instance methods below can actually be
   * reached; callers needing base64 use Base64.encode and Base64.decode.
   */
  public CharsetBase64() {
    // impossible: Base 64 needs to have an internal state to work...
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  /**
   * Overriding decode itself means the base class loop, which would call minByteUnit and
   * unitCharCount, is not used for this type.
   */
  @Override
  public String decode(byte[] bytes) {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  @Override
  public int minByteUnit() {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  @Override
  public int maxByteUnit() {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  @Override
  public int maxCharsPerByte() {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  @Override
  public int unitCharCount(int bytePos, int byteUnit, byte[] bytes) {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  @Override
  public char decodeChar(int charIdx, int bytePos, int byteUnit, byte[] bytes) {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }

  /**
   * Overridden for the same reason as decode, so the base class encode loop and its buffer sizing
   * never run for this type.
   */
  @Override
  public byte[] encode(String s) {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }

  @Override
  public int minCharUnit() {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  @Override
  public int maxCharUnit() {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  @Override
  public int maxBytesPerChar() {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }

  @Override
  public int unitByteCount(int charPos, int charUnit, char[] chars) {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  @Override
  public byte encodeByte(int byteIdx, int charPos, int charUnit, char[] chars) {
    throw new RuntimeBootException("not implemented: CharsetBase64 needs to be instantiated because it has an internal state (which byte).");
  }
  
  /**
   * The only member that returns normally; it gives the same name as Base64.toString.
   */
  @Override
  public String toString() {
    return "Base64";
  }
  
}
