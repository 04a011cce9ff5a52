package com.elvovex.lib.boot.handle;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.exception.IoException;

/** XORs every byte being output with a given key byte before passing it on. This only
 * obscures the data; it is not really secure encryption.
 */
public final class XorByteOutput implements ByteOutput {  
  /**
   * Each byte is XORed with one fixed key byte; applying the same key again gives the original
   * data.
   */
  private final ByteOutput output;
  private final byte key;
  
  public XorByteOutput(ByteOutput output, byte key) {
    this.output = output;
    this.key = key;
  }
  
  public void write(byte data) {
    output.write(ArrayUtil.xor(data, key));
  }

  public void write(byte[] data) throws IoException {
    // Changes the caller's array in place before writing, so callers get the XORed bytes back.
    ArrayUtil.xorInPlace(data, key); //xor
    output.write(data);
  }

  public void write(byte[] data, int offset, int length) {
    // Only the given range of the caller's array is XORed in place.
    ArrayUtil.xorInPlaceRange(data, key, offset, length); //xor
    output.write(data, offset, length);
  }
  
  public void flush() {
    output.flush();
  }

  public void close() {
    output.close();
  }
}
