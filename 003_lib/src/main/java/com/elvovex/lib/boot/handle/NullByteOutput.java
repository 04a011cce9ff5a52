package com.elvovex.lib.boot.handle;

/** Byte output that discards everything written to it.
 */
class NullByteOutput implements ByteOutput {  
  /**
   * Output that discards all writes and never fails.
   */
  public NullByteOutput() {
  }
  
  public void write(byte data) {
    /* nop */
  }

  public void write(byte[] data) {
    /* nop */
  }

  public void write(byte[] data, int offset, int length) {
    /* nop */
  }
  
  public void flush() {
    /* nop */
  }

  public void close() {
    /* nop */
  }
}
