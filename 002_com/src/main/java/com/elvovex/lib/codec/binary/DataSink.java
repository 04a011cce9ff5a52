package com.elvovex.lib.codec.binary;

import com.elvovex.lib.util.ArrayUtil;

/**
 * Binary output sink using the Java data types. Data is written to a target byte sink.
 * It must be fed by a binary input source (data source) which reads the same sequence
 * and data types.
 */
public class DataSink extends FilterSink implements ValueSink {

	public DataSink(ByteSink target) {
		super(target);
	}

	@Override
	public void writeBoolean(boolean value) {
		byte data = (byte)(value ? 1 : 0);
		writeByte(data);
	}

	@Override
	public void writeByteValue(byte value) {
		// simply write...
		writeByte(value);
	}

	/**
	 * Writes the high byte first, for example 0x1234 becomes 0x12 followed by 0x34.
	 */
	@Override
	public void writeChar(char value) {
		writeByte((byte)((value >>> 8) & 0xFF));
		writeByte((byte)((value >>> 0) & 0xFF));
	}

	@Override
	public void writeShort(short value) {
		writeByte((byte)((value >>> 8) & 0xFF));
		writeByte((byte)((value >>> 0) & 0xFF));
	}

	@Override
	public void writeInt(int value) {
		writeByte((byte)((value >>> 24) & 0xFF));
		writeByte((byte)((value >>> 16) & 0xFF));
		writeByte((byte)((value >>> 8) & 0xFF));
		writeByte((byte)((value >>> 0) & 0xFF));
	}

	@Override
	public void writeLong(long value) {
		writeByte((byte)((value >>> 56) & 0xFF));
		writeByte((byte)((value >>> 48) & 0xFF));
		writeByte((byte)((value >>> 40) & 0xFF));
		writeByte((byte)((value >>> 32) & 0xFF));
		writeByte((byte)((value >>> 24) & 0xFF));
		writeByte((byte)((value >>> 16) & 0xFF));
		writeByte((byte)((value >>> 8) & 0xFF));
		writeByte((byte)((value >>> 0) & 0xFF));
	}

	/**
	 * Written as its 4-byte int bit pattern, so the reader side must reverse the same conversion.
	 */
	@Override
	public void writeFloat(float value) {
		// convert to int and write as int...
		int data = ArrayUtil.floatToIntBits(value);
		writeInt(data);
	}
	
	/**
	 * The length prefix is the char count, followed by two bytes per UTF-16 unit. A null string is
	 * written as length -1, which keeps it distinct from an empty string of length 0.
	 */
	@Override
	public void writeString(String value) {
		if (value != null) {
			int len = value.length();
		    writeInt(len);
		    for (int i=0; i<len; i++) {
		    	char data = value.charAt(i);
		    	writeChar(data);
		    }
		} else {
			writeInt(-1);
		}
	}

	@Override
	public void writeBytes(byte[] bytes) {
		if (bytes != null) {
			writeBlock(bytes, 0, bytes.length);
		} else {
		  	writeInt(-1);
		}
	}

	/**
	 * Only length bytes are prefixed and written, starting at offset; null writes -1 and does not
	 * look at offset or length.
	 */
	public void writeBlock(byte[] block, int offset, int length) {
	    if (block != null) {
	    	writeInt(length);
	    	write(block, offset, length);
	    } else {
	      	writeInt(-1);
	    }
	}

	/**
	 * Nothing is buffered, so begin and finish forward immediately.
	 */
	@Override
	protected void writePending() {
		// nothing to do... => simply pass through
	}

}
