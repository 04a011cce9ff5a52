/*
 * Adapts a ByteOutput to ByteWriter by forwarding each write, flush, close and toString call
 * unchanged.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.boot.handle.ByteOutput;

// for wrapping ByteOutput on other ByteWriter objects
public final class WrappingOutput implements ByteWriter {

  private final ByteOutput delegate;

  public WrappingOutput(ByteOutput delegate) {
    this.delegate = delegate;
  }
  
  @Override
  public void writeByte(final byte b) {
    this.delegate.write(b);
  }
  
  @Override
  public void writeBytes(final byte[] b) {
    // A whole-array write becomes a ranged write covering the entire array.
    this.delegate.write(b, 0, b.length);
  }
  
  @Override
  public void writeBytes(final byte[] b, final int offset, final int length) {
    this.delegate.write(b, offset, length);
  }
  
  @Override
  public void flush() {
    this.delegate.flush();
  }
  
  @Override
  public void close() {
    // Closing this wrapper also closes the wrapped ByteOutput.
    this.delegate.close();
  }
  
  @Override
  public String toString() {
    return this.delegate.toString();
  }
  
}
