package com.elvovex.lib.boot.handle;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.exception.IoException;

/** XORs every byte being read with a given key byte: the reading side of XorByteOutput. Applying
 * the same key again gives the original data. This only obscures the data; it is not really
 * secure encryption.
 * Written from its callers (the pack store reads files written through XorByteOutput with the
 * same key).
 */
public final class XorByteInput implements ByteInput {  
  private final ByteInput input;
  private final byte key;
  
  public XorByteInput(ByteInput input, byte key) {
    this.input = input;
    this.key = key;
  }

  public void consume(final ByteInputCallback callback) {
    input.consume(new ByteInputCallback() {
      public void onData(byte[] buffer) {
        // the buffer is handed over by the source, so it is unmasked in place
        ArrayUtil.xorInPlace(buffer, key);
        callback.onData(buffer);
      }

      public void onError(IoException cause) {
        callback.onError(cause);
      }

      public void onEnd() {
        callback.onEnd();
      }
    });
  }

  public int available() throws IoException {
    return input.available();
  }

  public byte peek(int offset) throws IoException {
    return ArrayUtil.xor(input.peek(offset), key);
  }

  public void skip(int count) throws IoException {
    input.skip(count);
  }

  public byte read() throws IoException {
    return ArrayUtil.xor(input.read(), key);
  }

  public byte[] readBytes(int count) throws IoException {
    byte[] data = input.readBytes(count);
    ArrayUtil.xorInPlace(data, key);
    return data;
  }

  public void readInto(byte[] buffer) throws IoException {
    input.readInto(buffer);
    ArrayUtil.xorInPlace(buffer, key);
  }

  public void readInto(byte[] buffer, int offset, int length) throws IoException {
    input.readInto(buffer, offset, length);
    ArrayUtil.xorInPlaceRange(buffer, key, offset, length);
  }

  public void close() {
    input.close();
  }
}
