package com.elvovex.lib.io;

import com.elvovex.lib.boot.lifecycle.Closeable;

/**
 * DataWriter2 for writing different data types to some kind of storage (e.g. file) or stream (e.g. network).
 */
public interface DataWriter2 extends Closeable {

	// value
	public void writeBoolean(boolean value);
	/**
	 * Implementations define the byte layout; BufferDataWriter writes multi-byte values
	 * big-endian.
	 */
	public void writeByte2(byte value);
	public void writeChar(char value);
	public void writeShort(short value);
	public void writeInt(int value);
	public void writeLong(long value);
	public void writeFloat(float value);
	/**
	 * A null string or byte array must still be writable; BufferDataWriter encodes it as length
	 * -1.
	 */
	public void writeString(String value);
	public void writeBytes2(byte[] value);

	
	// flush
	/** Flushes buffered data. */
	public void flush();
	

	// lifecycle
	/** Closes the writer. */
	@Override
	public void close();

}
