/*
 * Encodes typed values as big-endian bytes and passes each byte straight on to the target through
 * FilterOutput, so prepare has nothing to do. Its layouts are the ones DataReader decodes. A
 * boolean takes one byte, a char or short two, an int or float four, and a long eight. Strings and
 * byte arrays are a four-byte length followed by the content, with -1 marking null.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.array.FloatBits;

//NOTE: We write out all data in big-endian!

public class DataWriter extends FilterOutput implements DataWriter2 {

  public DataWriter(final ByteWriter target) {
      super(target);
  }

  // direct access, no caching
  @Override
  protected void prepare() {
      // nothing to be prepared
  }

  @Override
  public void writeBoolean(boolean b) {
    writeByte(b ? (byte)1 : (byte)0);
  }

  @Override
  public void writeByte2(byte b) {
    writeByte(b);
  }

  @Override
  public void writeChar(char c) {
    // Shifting, then masking, sends the high byte first: 'A' (0x0041) writes 0x00, then 0x41.
    writeByte((byte)((c >>> 8) & 0xFF));
    writeByte((byte)((c >>> 0) & 0xFF));
  }

  @Override
  public void writeShort(short s) {
    writeByte((byte)((s >>> 8) & 0xFF));
    writeByte((byte)((s >>> 0) & 0xFF));
  }

  @Override
  public void writeInt(int i) {
    writeByte((byte)((i >>> 24) & 0xFF));
    writeByte((byte)((i >>> 16) & 0xFF));
    writeByte((byte)((i >>>  8) & 0xFF));
    writeByte((byte)((i >>>  0) & 0xFF));
  }

  @Override
  public void writeLong(long i) {
    writeByte((byte)((i >>> 56) & 0xFF));
    writeByte((byte)((i >>> 48) & 0xFF));
    writeByte((byte)((i >>> 40) & 0xFF));
    writeByte((byte)((i >>> 32) & 0xFF));
    writeByte((byte)((i >>> 24) & 0xFF));
    writeByte((byte)((i >>> 16) & 0xFF));
    writeByte((byte)((i >>>  8) & 0xFF));
    writeByte((byte)((i >>>  0) & 0xFF));
  }

  @Override
  public void writeFloat(float f) {
    writeInt(FloatBits.floatToIntBits(f));
  }

  @Override
  public void writeString(String string) {
    if (string != null) {
      int length = string.length();
      // The length counts UTF-16 chars, not bytes: "hi" writes 00 00 00 02, then 00 68 00 69.
      writeInt(length);
      for (int i = 0; i < length; i++) {
        writeChar(string.charAt(i));
      }
    } else {
      writeInt(-1);
    }
  }

  @Override
  public void writeBytes2(final byte[] b) {
		if (b != null) {
			writeByteArray(b, 0, b.length);
		} else {
			writeInt(-1);
		}
  }

  public void writeByteArray(final byte[] b, final int offset, final int length) {
		if (b != null) {
			// The prefix is the given length, not b.length, so only the slice from offset is
			// described and written.
			writeInt(length);
	    writeBytes(b, offset, length);
		} else {
			writeInt(-1);
		}
  }

}
