/*
 * Subclasses supply the data length, sequential bytes and indexed bytes through three abstract
 * hooks, and the final public methods send every read, peek, skip and bulk read through those
 * hooks rather than the wrapped source. accept wraps the listener in a ForwardCallback, so the
 * listener is handed this reader and not the source. readFromSource is the way for a subclass to
 * pull raw bytes from the source.
 */
package com.elvovex.lib.io;

/** Abstract data reader implementations. */
public abstract class AbstractDataReader extends ForwardingDataReader {

	private DataReader2 source;


	protected AbstractDataReader(DataReader2 source) {
		super(source);
		this.source = source;
	}


	@Override
	public void accept(Listener listener) {
		// forward
		getSource().accept(new ForwardCallback(this, listener));
	}
	

	
	// length of the data object
	protected abstract int computeLength();
	
	// next() byte
	protected abstract byte nextByte();
	
	// peek at the byte index
	protected abstract byte byteAt(int index);
	
	
	/** Reads the next byte from the source field. */
	protected final byte readFromSource() {
		return source.readByte();
	}
	
	
	@Override
	public final int length() {
		return computeLength();
	}

	@Override
	public final byte peek(int offset) {
		return byteAt(offset);
	}

	@Override
	public final void skip(int count) {
		// Skipping consumes one byte per step through readByte, so nextByte runs count times; a
		// count of zero or less does nothing.
		for (int i = 0; i < count; i++) {
			readByte();
		}
	}

	@Override
	public final byte readByte() {
		return nextByte();
	}
	
	
	@Override
	public final byte[] readBytes(int count) {
		byte[] result = new byte[count];
		readInto(result);
		return result;
	}

	
	@Override
	public final void readInto(byte[] bytes) {
		readIntoRange(bytes, 0, bytes.length);
	}
	
	
	@Override
	public final void readIntoRange(byte[] bytes, int offset, int length) {
		// Fills bytes[offset] through bytes[offset + length - 1] in order; if the range runs past
		// the array, Java throws partway and the bytes already stored stay written.
		for (int i = 0; i < length; i++) {
			bytes[offset + i] = readByte();
		}
	}

}
