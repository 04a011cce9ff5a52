package com.elvovex.lib.boot.handle;

/** Represents a handle to a byte array with a given input.
 */
public final class InputByteHandle implements Handle {
  /**
   * One input shared by every getInput call, so reads move a single cursor.
   */
  private final ByteArrayInput input;
  
  /** Constructor to create a fixed handle to the given input/bytes. */
  public InputByteHandle(byte[] input) {
    this.input = new ByteArrayInput(input);
  }
  
  public ByteInput getInput() {
    return input;
  }
  
  public ByteInput getInput(int position) {
    // The position is ignored; reading always continues from the shared cursor.
    return getInput();
  }
  
  public String toString() {
    // Identity-based text, since the byte content is not shown.
    return "Handle.InputByte@" + Integer.toHexString(hashCode());
  }
}
