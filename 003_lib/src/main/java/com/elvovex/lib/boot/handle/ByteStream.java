/*
 * Single object that is both a ByteInput and a ByteOutput, with a reset operation.
 */
package com.elvovex.lib.boot.handle;

public interface ByteStream extends ByteInput, ByteOutput {
  public void reset();
}
