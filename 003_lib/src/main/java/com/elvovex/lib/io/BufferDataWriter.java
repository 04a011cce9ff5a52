/*
 * Encodes booleans, chars, numbers, strings and byte arrays as big-endian bytes appended to a
 * FixedByteQueue, which is the layout ByteReader decodes. Strings and arrays start with an int
 * length, and -1 marks null. flush has nothing to do because every byte is already in the queue,
 * and close only sets a flag.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.FixedByteQueue;
import com.elvovex.lib.array.FloatBits;

/**
 * DataWriter writing into a byte buffer.
 */
public final class BufferDataWriter implements DataWriter2 {
	
	private final FixedByteQueue buffer;
	private boolean closed;
	
	
	/** Creates a new writer with the specified buffer. */
	public BufferDataWriter(FixedByteQueue buffer) {
		this.buffer = buffer;
		
		// make sure to clean!
		if (buffer.isNotEmpty()) {
			Log.error("Buffer should be empty but has data (we clean it now).");
			buffer.clear();
		}
		
		// not closed now
		closed = false;
	}

	
	/**
	 * Package-private access to the queue that holds the encoded bytes.
	 */
	FixedByteQueue getBuffer() {
		return buffer;
	}

	
	@Override
	public void writeBoolean(boolean value) {
		buffer.add(value ? (byte)1 : (byte)0);
	}
	@Override
	public void writeByte2(byte value) {
		buffer.add(value);
	}
	@Override
	public void writeChar(char value) {
		// The high byte goes first, so 'A' (0x0041) becomes 0x00 then 0x41.
		buffer.add((byte)((value >>> 8) & 0xFF));
		buffer.add((byte)((value >>> 0) & 0xFF));
	}
	@Override
	public void writeShort(short value) {
		buffer.add((byte)((value >>> 8) & 0xFF));
		buffer.add((byte)((value >>> 0) & 0xFF));
	}

	@Override
	public void writeInt(int value) {
		// Most significant byte first: 0x12345678 is written as 12 34 56 78.
		buffer.add((byte)((value >>> 24) & 0xFF));
		buffer.add((byte)((value >>> 16) & 0xFF));
		buffer.add((byte)((value >>>  8) & 0xFF));
		buffer.add((byte)((value >>>  0) & 0xFF));
	}

	@Override
	public void writeLong(long value) {
		buffer.add((byte)((value >>> 56) & 0xFF));
		buffer.add((byte)((value >>> 48) & 0xFF));
		buffer.add((byte)((value >>> 40) & 0xFF));
		buffer.add((byte)((value >>> 32) & 0xFF));
		buffer.add((byte)((value >>> 24) & 0xFF));
		buffer.add((byte)((value >>> 16) & 0xFF));
		buffer.add((byte)((value >>>  8) & 0xFF));
		buffer.add((byte)((value >>>  0) & 0xFF));
	}


	@Override
	public void writeFloat(float value) {
		// A float is stored as its four-byte int bit pattern.
		this.writeInt(FloatBits.floatToIntBits(value));
	}

	
	@Override
	public void writeString(String value) {
		if (value != null) {
			// The length counts UTF-16 units, and each is written as two bytes: "hi" becomes 00 00
			// 00 02, then 00 68, then 00 69.
			int len = value.length();
			this.writeInt(len);
			for (int i = 0; i < len; i++) {
				this.writeChar(value.charAt(i));
			}
		} else {
			// A length of -1 tells null apart from an empty string, which has length 0.
			this.writeInt(-1);
		}
 	}


	@Override
	public void writeBytes2(byte[] value) {
		if (value != null) {
			writeBytesRange(value, 0, value.length);
		} else {
			this.writeInt(-1);
		}
	}
	
	
	/**
	 * This method is not declared in DataWriter2. It writes the length prefix, then value[offset]
	 * through value[offset + length - 1].
	 */
	public void writeBytesRange(byte[] value, int offset, int length) {
		if (value != null) {
			this.writeInt(length);
			for (int i = offset; i < offset + length; i++) {
				buffer.add(value[i]);
			}
		} else {
			this.writeInt(-1);
		}
	}
	
	
	@Override
	public void flush() {
		// nothing to commit
	}


	@Override
	public void close() {
		closed = true;
	}


}
