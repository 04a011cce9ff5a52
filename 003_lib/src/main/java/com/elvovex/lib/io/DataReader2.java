package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.Closeable;

/** Data reader that can be used with both network and files. */
public interface DataReader2 extends Closeable {
	
	/** Accepts a listener that is called back with a reader. */
	public void accept(Listener listener);

	/** Returns the length of the data object. */
	public int length();
	
	/** Returns the byte of the data object at index. */
	public byte peek(int index) throws IoException;
	
	/** Skips that many bytes. */
	public void skip(int count) throws IoException;
	
	/** Reads the byte. (Check hasNext() first.) */
	public byte readByte();
	
	/** Reads that many bytes of the data object. */
	public byte[] readBytes(int count);
	
	/** Reads and fills the array. */
	public void readInto(byte[] bytes) throws IoException;
	
	/** Reads and fills the array range with data. */
	public void readIntoRange(byte[] bytes, int offset, int length) throws IoException;
	
	/**
	 * Closes this reader and, in forwarding readers, the wrapped source.
	 */
	@Override
	public void close();
	
	/**
	 * True while more bytes can be read; FilteredCallback relies on this to decide whether to pass
	 * data on.
	 */
	public boolean hasNext();

}
