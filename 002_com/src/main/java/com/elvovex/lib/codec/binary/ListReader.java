/*
 * Replays the items of a ListSink as a DataReader. A position counter walks the sink's item list:
 * each read casts the item at the position to the requested type and advances, and each skip only
 * advances.
 */
package com.elvovex.lib.codec.binary;

import java.util.List;

public final class ListReader implements DataReader {
	
	private ListSink source;
	private int position;
	
	public ListReader(ListSink source) {
		// init
		this.source = source;
		this.position = 0;
	}
	
	/**
	 * Asks the sink for its item list on every call instead of keeping a reference.
	 */
	private List values() {
		return source.getItems();
	}

	@Override
	public boolean readBoolean() {
		// Reads past the end throw IndexOutOfBoundsException, an item of another type throws
		// ClassCastException, and a null item throws NullPointerException on unboxing.
		return (Boolean)values().get(position++);
	}
	
	@Override
	public void skipBoolean() {
		position++;
	}

	@Override
	public byte readByte() {
		return (Byte)values().get(position++);
	}
	
	@Override
	public void skipByte() {
		position++;
	}

	@Override
	public char readChar() {
		return (Character)values().get(position++);
	}

	@Override
	public void skipChar() {
		position++;
	}

	@Override
	public short readShort() {
		return (Short)values().get(position++);
	}

	@Override
	public void skipShort() {
		position++;
	}

	@Override
	public int readInt() {
		return (Integer)values().get(position++);
	}
	
	@Override
	public void skipInt() {
		position++;
	}

	@Override
	public long readLong() {
		return (Long)values().get(position++);
	}
	
	@Override
	public void skipLong() {
		position++;
	}

	@Override
	public float readFloat() {
		return (Float)values().get(position++);
	}
	
	@Override
	public void skipFloat() {
		position++;
	}

	@Override
	public void skipDouble() {
		position++;
	}
	
	@Override
	public String readString() {
		return (String)values().get(position++);
	}
	
	@Override
	public void skipString() {
		position++;
	}

	@Override
	public byte[] readBytes() {
		return (byte[])values().get(position++);
	}

	@Override
	public void skipBytes() {
		position++;
	}
	
	@Override
	public void reset() {
		// Does not rewind to zero; it jumps past every item currently in the list.
		position = values().size();
	}

}
