package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.Closeable;

/** Returns a byte input stream used, for example, when reading from a file.
 */
public interface ByteInput extends Closeable {
  /**
   * Hands over all remaining data through the callback rather than by pulling.
   */
  public void consume(ByteInputCallback callback);
  
  /** Returns the number of available bytes for reading. */
  public int available() throws IoException;

  /** Peeks at the given byte from the beginning. Zero means the first byte of the input stream while
   * two means the third. */
  public byte peek(int offset) throws IoException;
  
  /**
   * Moves the cursor forward without returning the bytes.
   */
  public void skip(int count) throws IoException;
  
  public byte read() throws IoException;

  /** Returns an array of the size defined. Gurantees that the return has always the full size.
   */
  public byte[] readBytes(int count) throws IoException;

  public void readInto(byte[] buffer) throws IoException;

  public void readInto(byte[] buffer, int offset, int length) throws IoException;

  @Override
  public void close();
}
