/*
 * Serves an in-memory byte array through DataReader2, with every read, peek and skip taken
 * relative to a moving offset into that array. setData installs the data and clears the closed
 * flag and error. accept then hands this reader to the listener once, synchronously, since all
 * data is already present. A second accept leaves the listener uncalled and stores an error that
 * later reads, peeks, skips and close throw.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.array.ArrayUtil;

import lombok.Lombok;

/*
 * Decorator wrapping a buffer with a reader?
 * TODO; should probably merge data into BufferedStreamReader eventually!
 */
public final class ByteArrayReader implements DataReader2 {
	
	/**
	 * The whole array is kept as is, with no copy, because setData(data) passes off 0 and the full
	 * length.
	 */
	public static ByteArrayReader wrap(byte[] data) {
		return new ByteArrayReader(data);
	}
	
	// ---
	
	public ByteArrayReader() {
		this.reset();
	}
	
	public ByteArrayReader(byte[] data) {
		this.setData(data);
	}
	
	/**
	 * Index of the next unread byte in data; length() is data.length minus this value.
	 */
	private int offset;
	private byte[] data;
	/**
	 * Set by accept and close, and cleared again by setData.
	 */
	private boolean closed;
	private IoException error;
	
	public void reset() {
		this.setData(ArrayUtil.EMPTY_BYTES);
	}
	
	public void setData(byte[] data) {
		this.setData(data, 0, data.length);
	}
	
	// TODO: refine later!
	public void setData(byte[] data, int off, int len) {
		// A range that runs to the end of the array is kept in place. For example, with a 10-byte
		// array, off 2 and len 8 keep the array at offset 2, while off 2 and len 5 copy those 5
		// bytes into a new array starting at offset 0.
		if (len == data.length - off) {
			this.offset = off;
			this.data = data;
		} else {
			Log.warn("ReaderWrapBuffer needs optimizations for buffer off/len (reduce array creation!).");
			this.offset = 0;
			this.data = new byte[len];
			if (len >= 0) System.arraycopy(data, off + 0, this.data, 0, len);
		}
		
		this.closed = false;
		this.error = null;
	}
	
	@Override
	public void accept(Listener listener) {
		if (this.closed) {
			// This makes length() report Integer.MAX_VALUE, since data.length minus (data.length -
			// MAX_VALUE) is MAX_VALUE.
			this.offset = this.data.length - Integer.MAX_VALUE;
			this.closed = true;
			this.error = new IoException("Processor already registered.");
		} else {
			this.closed = true;
			// All data is already in memory, so the listener runs at once, inside this call.
			listener.accept(ByteArrayReader.this);
		}
	}
	
	@Override
	public int length() {
		return this.data.length - this.offset;
	}

	@Override
	public byte peek(int index) throws IoException {
		if (this.error != null) throw this.error;
		try {
			// The index counts from the current offset, so peek(0) is the byte the next readByte
			// would return.
			return this.data[this.offset + index];
		} catch (Exception e) {
			throw new IoException(e, "Error peeking byte at position " + index);
		}
	}

	@Override
	public void skip(int length) throws IoException {
		if (this.error != null) throw this.error;
		this.offset += length;
	}
	
	@Override
	public byte readByte() {
		try {
			if (this.error != null) throw this.error;
			try {
				return this.data[this.offset++];
			} catch (Exception e) {
				throw new IoException(e, "Error reading byte.");
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public byte[] readBytes(int length) {
		try {
			if (this.error != null) throw this.error;
			// TODO: delete buffer if everything read (offset = 0; len = entire array)!
			if (this.offset == 0 && length == this.data.length) {
				this.offset += length;
				return this.data;
			} else {
				byte[] buffer = new byte[length];
				System.arraycopy(this.data, this.offset, buffer, 0, length);
				this.offset += length;
				return buffer;
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public void readInto(byte[] buffer) throws IoException {
		this.readIntoRange(buffer, 0, buffer.length);
	}
	
	@Override
	public void readIntoRange(byte[] buffer, int off, int len) throws IoException {
		if (this.error != null) throw this.error;
		try {
			// arraycopy checks bounds before it copies, so a short read throws without moving the
			// offset.
			System.arraycopy(this.data, this.offset, buffer, off, len);
			this.offset += len;
		} catch (Exception e) {
			throw new IoException(e, "Error reading bytes at offset " + off + " with length " + len + ".");
		}
	}

	@Override
	public void close() {
		try {
			// first, check for errors
			if (this.error != null) throw this.error;
			if (this.closed) throw new IoException("Already closed.");
			this.closed = true;
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}
	
	@Override
	public boolean hasNext() {
		// Becomes true after accept or close.
		return this.closed;
	}
	
}
