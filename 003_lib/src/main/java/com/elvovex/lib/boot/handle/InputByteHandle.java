package com.elvovex.lib.boot.handle;

/** Represents a handle to a byte array with a given input.
 */
public final class InputByteHandle implements Handle {
  /**
   * Input built from the bytes at construction; getInput returns a fresh input each call.
   */
  private final ByteArrayInput input;
  
  /** The bytes that every getInput call reads from the start. */
  private final byte[] bytes;
  
  /** Constructor to create a fixed handle to the given input/bytes. */
  public InputByteHandle(byte[] input) {
    this.input = new ByteArrayInput(input);
    this.bytes = input;
  }
  
  public ByteInput getInput() {
    return new ByteArrayInput(bytes);
  }
  
  public ByteInput getInput(int position) {
    // The position is ignored; reading always starts from the beginning.
    return getInput();
  }
  
  public String toString() {
    // Identity-based text, since the byte content is not shown.
    return "Handle.InputByte@" + Integer.toHexString(hashCode());
  }
}
