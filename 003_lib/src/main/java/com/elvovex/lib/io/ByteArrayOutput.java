/*
 * Collects bytes in a GrowableBuffer and returns them as an array; the default chunk size is 1024.
 */
package com.elvovex.lib.io;

public class ByteArrayOutput {

  private final GrowableBuffer buffer;


  public ByteArrayOutput() {
    this(1024);
  }

  public ByteArrayOutput(final int initialSize) {
    this.buffer = new GrowableBuffer(initialSize);
  }

  public byte[] toByteArray() {
    return buffer.toByteArray();
  }
  
  /**
   * Package-private; GrowableBuffer.unwrap exposes it.
   */
  final GrowableBuffer getBuffer() {
      return this.buffer;
  }

}
