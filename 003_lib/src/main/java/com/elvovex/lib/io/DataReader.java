/*
 * Decodes big-endian values from the FixedByteQueue given by a BufferDataWriter, keeping its own
 * read position. Each read fetches the queue afresh and advances the position by the value's
 * width; skips only move the position. Only readString and readBytes check the remaining length up
 * front. The caller must read or skip in exactly the written order, or later values decode from
 * the wrong offsets.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.FixedByteQueue;
import com.elvovex.lib.array.FloatBits;

public final class DataReader implements DataInput {

  // NOTE: We write out all data in big-endian!
  
  private final BufferDataWriter source;
  /**
   * Index of the next unread byte; every read and skip moves it forward.
   */
  private int position;

  public DataReader(final BufferDataWriter source) {
    this.source = source;
    this.position = 0;
  }
  
  // direct access, no caching
  private FixedByteQueue currentBytes() {
    return this.source.getBuffer();
  }

  // verifies the given number of bytes can still be read
  private void checkAvailable(final long byteCount) {
    // The try exists only so the checked IoException can leave through rethrow without a throws
    // clause.
    try {
      // Compared as long so that 2L * length cannot overflow. For example, size 10 at position 4
      // allows at most 6 bytes.
      if (byteCount > (long)currentBytes().size() - position) {
        throw new IoException("Length exceeds available data: " + byteCount);
      }
    } catch(Throwable th) { throw rethrow(th); }
  }

  // rethrows the given exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    // The cast is erased, so th is thrown unchanged; the return type only lets callers write throw
    // rethrow(th).
    throw (T) th;
  }

  @Override
  public boolean readBoolean() {
    // Any nonzero byte reads as true.
    return (currentBytes().get(position++) != (byte)0x00);
  }

  @Override
  public void skipBoolean() {
      position++;
  }

  @Override
  public byte readByte2() {
      return currentBytes().get(position++);
  }

  @Override
  public void skipByte() {
    position++;
  }

  @Override
  public char readChar() {
    return (char) ((((currentBytes().get(position++) & 0xFF) << 8) << 0) + (( (currentBytes().get(position++) & 0xFF) << 0)));
  }

  @Override
  public void skipChar() {
      position += 2;
  }

  @Override
  public short readShort() {
    // The sum is cast to short, so bytes 0xFF, 0xFE give -2.
    return (short) ((((currentBytes().get(position++) & 0xFF) << 8) << 0) + (( (currentBytes().get(position++) & 0xFF) << 0)));
  }

  @Override
  public void skipShort() {
      position += 2;
  }

  @Override
  public int readInt() {
      // Each byte is masked to 0..255 before shifting; the top byte shifted by 24 restores the
      // sign, so FF FF FF FF yields -1.
      return
          ((currentBytes().get(position++) & 0xFF) << 24) + ((currentBytes().get(position++) & 0xFF) << 16) +
          ((currentBytes().get(position++) & 0xFF) << 8) + ((currentBytes().get(position++) & 0xFF) << 0);
  }

  @Override
  public void skipInt() {
      position += 4;
  }

  @Override
  public long readLong() {
    // The first byte needs no mask, because its sign-extended bits fall off the top after the
    // shift by 56. The last three terms stay int and cannot go negative, since each is below 2^24.
    return
      (((long)currentBytes().get(position++)) << 56) +
      (((long)(currentBytes().get(position++) & 0xFF)) << 48) +
      (((long)(currentBytes().get(position++) & 0xFF)) << 40) +
      (((long)(currentBytes().get(position++) & 0xFF)) << 32) +
      (((long)(currentBytes().get(position++) & 0xFF)) << 24) +
      ((currentBytes().get(position++) & 0xFF) << 16) +
      ((currentBytes().get(position++) & 0xFF) << 8) +
      ((currentBytes().get(position++) & 0xFF) << 0);
  }

  @Override
  public void skipLong() {
      position += 8;
  }

  @Override
  public float readFloat() {
    return FloatBits.intBitsToFloat(readInt());
  }

  @Override
  public void skipFloat() {
      skipInt();
  }

  @Override
  public void skipDouble() {
    skipLong();
  }

  @Override
  public String readString() {
      // The length counts chars of two bytes each; a negative length stands for null.
      int length = readInt();
      if (length >= 0) {
          // Checks two bytes per char before allocating, so a corrupt length fails with
          // IoException instead of allocating a huge array.
          checkAvailable(2L * length);
          char[] buffer = new char[length];
          for (int i = 0; i < length; i++) {
              buffer[i] = readChar();
          }
          return new String(buffer);
      } else {
          return null;
      }
  }

  @Override
  public void skipString() {
    int length = readInt();
    // For a null string, nothing is skipped beyond the prefix.
    if (length > 0) {
      position += 2 * length;
    }
  }

  // --- array methods ---
  
  @Override
  public byte[] readBytes() {
          int length = readInt();
          if (length >= 0) {
                  checkAvailable(length);
                  byte[] buffer = new byte[length];
                  for (int i = 0; i < length; i++) {
                          buffer[i] = currentBytes().get(position++);
                  }
                  return buffer;
          } else {
                  return null;
          }
  }

  @Override
  public void skipBytes() {
    int length = readInt();
    if (length > 0) {
      position += length;
    }
  }

  /**
   * Only moves the position to the current size; the source itself stays untouched.
   */
  @Override
  public void close() {
    // move to the end (no generic data stream handle/connection)
    this.position = currentBytes().size();
  }

}
