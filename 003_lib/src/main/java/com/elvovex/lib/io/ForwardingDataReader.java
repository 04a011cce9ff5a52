/*
 * Delegates every DataReader2 method to a single wrapped source reader, so decorators such as
 * ByteReader, FilteredReader and AbstractDataReader override only what they change. accept is not
 * implemented here, so each subclass wraps the listener itself so that the listener sees the
 * decorator. close closes the source, and toString returns the source's text.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;

public abstract class ForwardingDataReader implements DataReader2 {

	private final DataReader2 source;
	
	
	protected ForwardingDataReader(DataReader2 source) {
		this.source = source;
	}
	
	
	public final DataReader2 getSource() {
		return source;
	}

	
	@Override
	public int length() {
		return source.length();
	}
	
	
	@Override
	public byte peek(int index) throws IoException {
		return source.peek(index);
	}


	@Override
	public void skip(int count) throws IoException {
		source.skip(count);
	}


	@Override
	public byte readByte() {
		return source.readByte();
	}


	@Override
	public byte[] readBytes(int count) {
		return source.readBytes(count);	
	}
	
	
	@Override
	public void readInto(byte[] bytes) throws IoException {
		source.readInto(bytes);
	}
	
	
	@Override
	public void readIntoRange(byte[] bytes, int offset, int length) throws IoException {
		source.readIntoRange(bytes, offset, length);
	}

	
	@Override
	public void close() {
		source.close();
	}
	

	@Override
	public boolean hasNext() {
		return source.hasNext();
	}
	

	@Override
	public String toString() {
		return source.toString();
	}


}
