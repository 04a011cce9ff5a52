/*
 * Base ByteInput in which each method shown throws RuntimeBootException, so subclasses override
 * only the operations they support and the rest fail at call time.
 */
package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/** Returns a byte input stream used, for example, when reading from a file.
 */
public abstract class AbstractByteInput implements ByteInput {  
  public int available() {
    throw new RuntimeBootException("not supported.");
  }

  public byte peek(int offset) {
    throw new RuntimeBootException("not supported.");
  }
  
  public void skip(int count) {
    throw new RuntimeBootException("not supported.");
  }
  
  public byte read() {
    throw new RuntimeBootException("not supported.");
  }

  public byte[] readBytes(int count) {
    throw new RuntimeBootException("not supported.");
  }

  public void readInto(byte[] buffer) {
    throw new RuntimeBootException("not supported.");
  }

  /**
   * Overriding this form does not make readInto(byte[]) or readBytes work, since each overload
   * here throws on its own.
   */
  public void readInto(byte[] buffer, int offset, int length) {
    throw new RuntimeBootException("not supported.");
  }

  public void close() {
    throw new RuntimeBootException("not supported.");
  }
}
