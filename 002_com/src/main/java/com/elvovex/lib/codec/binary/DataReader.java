/*
 * Sequential typed reader: each read method consumes and returns the next value of its type, and
 * each skip method consumes that value without returning it. StructuredReader drives one of these,
 * reading record-type bytes and then reading or skipping their payloads. ListReader implements it
 * over a list of items.
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;

public interface DataReader {

	public boolean readBoolean() throws LocalizedException;
	public void skipBoolean() throws LocalizedException;

	public byte readByte() throws LocalizedException;
	public void skipByte() throws LocalizedException;

	public char readChar() throws LocalizedException;
	public void skipChar() throws LocalizedException;

	public short readShort() throws LocalizedException;
	public void skipShort() throws LocalizedException;

	public int readInt() throws LocalizedException;
	public void skipInt() throws LocalizedException;

	public long readLong() throws LocalizedException;
	public void skipLong() throws LocalizedException;

	public float readFloat() throws LocalizedException;
	public void skipFloat() throws LocalizedException;

	public void skipDouble() throws LocalizedException;
	
	public String readString() throws LocalizedException;
	public void skipString() throws LocalizedException;

	public byte[] readBytes() throws LocalizedException;
	public void skipBytes() throws LocalizedException;

	/**
	 * In ListReader, reset moves the position to the end of the items, so any unread values are
	 * dropped rather than reread.
	 */
	public void reset();
	
}
