package com.elvovex.lib.boot.handle;

/** Represents a handle to a byte array with a given input.
 */
public final class InputByteHandle implements Handle {
  /** The bytes that every getInput call reads from the start, with a fresh input each call. */
  private final byte[] bytes;
  
  /** Constructor to create a fixed handle to the given input/bytes. */
  public InputByteHandle(byte[] input) {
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
