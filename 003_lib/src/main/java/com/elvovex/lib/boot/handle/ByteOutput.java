package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.Closeable;

/** Returns a byte output stream used, for example, when writing to a file.
 */
public interface ByteOutput extends Closeable {
  /**
   * Shared output that discards all writes.
   */
  public static final ByteOutput NULL_OUTPUT = new NullByteOutput();
  
  public void write(byte data);

  public void write(byte[] data) throws IoException;

  public void write(byte[] data, int offset, int length);

  public void flush();

  /** Closes this output stream. */
  @Override
  public void close();
}
