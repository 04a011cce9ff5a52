package com.elvovex.lib.io;

import com.elvovex.lib.boot.handle.ByteOutput;
import com.elvovex.lib.boot.lifecycle.Closeable;

/**
 * Data output as byte (8-bit) values.
 */
public interface ByteWriter extends Closeable {

	/**
	 * This is a shared writer over ByteOutput.NULL_OUTPUT. Every ByteWriter user that refers to it
	 * gets the same instance.
	 */
	public static final ByteWriter defaultWriter = new WrappingOutput(ByteOutput.NULL_OUTPUT);
	
	/**
	 * Writes one byte value.
	 */
	public void writeByte(byte data);

	/**
	 * Writes a byte array full length.
	 */
    public void writeBytes(byte[] data);

    /**
     * Writes a byte array with a given offset and length.
     */
    public void writeBytes(byte[] data, int offset, int length);
    
    /**
	 * Flushes the output making sure all data is sent.
	 */
    public void flush();

	/**
	 * Closes the output disallowing any further transmission.
	 */
	@Override
	public void close();
	
}
