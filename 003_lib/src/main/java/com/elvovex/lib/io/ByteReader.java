/*
 * Builds big-endian values from the bytes of a DataReader2 source, the layout BufferDataWriter
 * writes, while raw byte access passes through ForwardingDataReader. Strings and byte arrays start
 * with an int length, and a negative length means null. readString and readBytes check the byte
 * count against length() before they allocate. accept wraps the listener in ByteReaderCallback so
 * the listener is handed this ByteReader.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.array.FloatBits;

/**
 * Data reader for byte-oriented streams (e.g. network).
 */
public class ByteReader extends ForwardingDataReader implements DataInput {
	
	
	public ByteReader(DataReader2 source) {
		super(source);
	}
	
	
	public static ByteReader wrap(DataReader2 source) {
		return new ByteReader(source);
	}

	
	@Override
	public void accept(Listener listener) {
		// forward
		getSource().accept(new ByteReaderCallback(this, listener));
	}

	
	// value
	
	@Override
	public boolean readBoolean() {
		return readByte() != 0;
	}

	@Override
	public void skipBoolean() throws IoException {
		skip(1);
	}

	@Override
	public byte readByte2() {
		return readByte();
	}

	@Override
	public void skipByte() throws IoException {
		skip(1);
	}

	@Override
	public char readChar() {
		// Java evaluates the operands left to right, so the first byte read is the high one; &
		// 0xff stops sign extension, so bytes 0xC3 0xA9 give 0xC3A9.
		return (char)(((readByte() & 0xff) << 8) + ((readByte() & 0xff) << 0));
	}

	@Override
	public void skipChar() throws IoException {
		skip(2);
	}


	@Override
	public short readShort() {
		return (short)(((readByte() & 0xff) << 8) + ((readByte() & 0xff) << 0));
	}
	
	@Override
	public void skipShort() throws IoException {
		skip(2);
	}
	
	@Override
	public int readInt() {
		return ((readByte() & 0xff) << 24) + 
				((readByte() & 0xff) << 16) + 
				((readByte() & 0xff) <<  8) + 
				((readByte() & 0xff) <<  0);
	}
	
	@Override
	public void skipInt() throws IoException {
		skip(4);
	}
	
	@Override
	public long readLong() {
		// The top byte needs no mask because the shift by 56 leaves only its eight bits. The
		// lowest three bytes stay within a positive int before they are widened and added.
		return ((long)readByte() << 56) + 
				((long)(readByte() & 0xff) << 48) + 
				((long)(readByte() & 0xff) << 40) + 
				((long)(readByte() & 0xff) << 32) + 
				((long)(readByte() & 0xff) << 24) +
				((readByte() & 0xff) << 16) + 
				((readByte() & 0xff) <<  8) + 
				((readByte() & 0xff) <<  0);
	}
	
	@Override
	public void skipLong() throws IoException {
		skip(8);
	}


	@Override
	public float readFloat() {
		// The float is rebuilt from the four-byte int bit pattern that writeFloat stored.
		return FloatBits.intBitsToFloat(this.readInt());
	}
	
	@Override
	public void skipFloat() throws IoException {
		skipInt();
	}


	/**
	 * A double takes eight bytes, the same as a long.
	 */
	@Override
	public void skipDouble() throws IoException {
		skipLong();
	}

	
	@Override
	public String readString() {
		int len = this.readInt();
		if (len >= 0) {
			// two bytes for one char
			checkLength(2L * len);
			char[] cc = new char[len];
			for (int i = 0; i < len; i++) {
				cc[i] = this.readChar();
			}
			return new String(cc);
		}
		// Any negative length, including -1, returns null.
		return null; // -1 length
	}
	
	
	@Override
	public void skipString() throws IoException {
		// we need to get the length first...
		int len = this.readInt();
		// A length of zero or less has no body to skip; only the four-byte prefix has been
		// consumed.
		if (len > 0) {
			// two bytes for one char
			skip(2*len);
		}
	}


	@Override
	public byte[] readBytes() {
		int len = this.readInt();
		if (len >= 0) {
			checkLength(len);
			return readBytes(len);
		}
		return null; // -1 length
	}
	
	
	/**
	 * Compares against length(), the size of the whole data object, and throws before any array is
	 * allocated for an impossible length.
	 */
	private void checkLength(long byteCount) {
		if (byteCount > length()) {
			throw new RuntimeBootException("Length exceeds data size: " + byteCount);
		}
	}
	
	
	@Override
	public void skipBytes() throws IoException {
		// we need to get the length first...
		int len = this.readInt();
		if (len > 0) {
			skip(len);
		}
	}


	
}
