/*
 * Supplies a ByteOutput; HandleCopier.copy writes into the output it obtains from one.
 */
package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;

public interface OutputProvider {
  public ByteOutput getOutput() throws IoException;
}
