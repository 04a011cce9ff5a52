/*
 * Frames a source reader. LengthPrefixedHandler reads each 4-byte big-endian length into
 * remaining, then passes this reader to the listener as a view limited to that frame. Every
 * consuming call subtracts from remaining before it delegates, and a request past the limit sets
 * closed and throws. The package-private fields are the state the handler and this reader share.
 * close marks the reader finished and closes the source only while the source's hasNext is false.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;

import lombok.Lombok;

/**
 * A decorator that will limit or frame a reader so that it does not exceed
 * a given number of bytes. It uses a 4 byte marker (int32) to note the
 * number of bytes the reader can forward reading.
 * 
 * Simple fragments:
 * - 2048
 * - 00 00 08 00 (2048)
 * 
 * Fragmented output for 1024 bytes followed by 1024 bytes:
 * - 1024
 * - 1024
 * - 00 00 04 00 (1024)
 * - 00 00 04 00 (1024)
 * 
 * Fragmented output for 0 bytes.
 * - 00 00 00 00 (0)
 * 
 */
public final class LimitedReader extends ForwardingDataReader {
	
	public static LimitedReader create(DataReader2 source, int maxFrames) {
		return new LimitedReader(source, maxFrames);
	}
	
	// ---

	public LimitedReader(DataReader2 source, int maxFrames) {
		super(source);
		this.maxFrames = maxFrames;
	}

	/**
	 * Bytes left in the current frame. For example, the prefix 00 00 08 00 sets 2048, and reading
	 * 48 bytes leaves 2000; at 0 the handler may read the next prefix.
	 */
	int remaining = 0;
	boolean finished;
	/**
	 * True from reading a prefix until that frame has been forwarded to the listener.
	 */
	boolean inFrame = false;
	/**
	 * Set by close, by any request past the limit, or by the handler on error; the handler's loop
	 * runs until it is true.
	 */
	boolean closed = false;
	IoException error = null;
	
	/**
	 * The handler counts the prefixes it reads here and compares the count with maxFrames when no
	 * bytes are left between frames.
	 */
	int frames = 0;
	final int maxFrames;

	@Override
	public void accept(Listener listener) {
		// The handler is registered on the source, and the source's data callbacks drive the
		// framing.
		this.getSource().accept(new LengthPrefixedHandler(this, listener));
	}
	
	@Override
	public int length() {
		// Reports the frame's remaining bytes, not what the source holds.
		return this.remaining;
	}
	
	@Override
	public byte peek(int index) throws IoException {
		if (this.error != null) throw this.error;
		if (this.closed) throw new IoException("Already closed.");
		// Peeking does not consume. With remaining 4, index 3 works, but index 4 closes this
		// reader and throws.
		if (index < this.remaining) {
			return super.peek(index);
		} else {
			this.closed = true;
			throw new IoException("Not enough data.");
		}
	}

	@Override
	public void skip(int length) throws IoException {
		if (this.error != null) throw this.error;
		if (this.closed) throw new IoException("Already closed.");
		// Skipping exactly remaining bytes is allowed and brings the frame to 0.
		if (length <= this.remaining) {
			this.remaining -= length;
			super.skip(length);
		} else {
			this.closed = true;
			throw new IoException("Not enough data.");
		}
	}

	@Override
	public byte readByte() {
		try {
			if (this.error != null) throw this.error;
			if (this.closed) throw new IoException("Already closed.");
			if (this.remaining >= 1) {
				this.remaining--;
				return super.readByte();
			} else {
				this.closed = true;
				throw new IoException("Not enough data.");
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public byte[] readBytes(int length) {
		try {
			if (this.error != null) throw this.error;
			if (this.closed) throw new IoException("Already closed.");
			if (length <= this.remaining) {
				this.remaining -= length;
				return super.readBytes(length);
			} else {
				this.closed = true;
				throw new IoException("Not enough data.");
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public void readInto(byte[] buffer) throws IoException {
		if (this.error != null) throw this.error;
		if (this.closed) throw new IoException("Already closed.");
		// The whole buffer must fit. With remaining 10, a 10-byte buffer reads, but an 11-byte
		// buffer closes this reader.
		if (buffer.length <= this.remaining) {
			this.remaining -= buffer.length;
			super.readInto(buffer);
		} else {
			this.closed = true;
			throw new IoException("Not enough data.");
		}
	}

	@Override
	public void readIntoRange(byte[] buffer, int off, int len) throws IoException {
		if (this.error != null) throw this.error;
		if (this.closed) throw new IoException("Already closed.");
		if (len <= this.remaining) {
			this.remaining -= len;
			super.readIntoRange(buffer, off, len);
		} else {
			this.closed = true;
			throw new IoException("Not enough data.");
		}
	}

	@Override
	public void close() {
		try {
			// first, check for errors
			if (this.error != null) throw this.error;
			if (this.closed) throw new IoException("Already closed.");
			this.closed = true;

			this.finished = true;
			// super.hasNext reports the source's state, so the source is closed only when that is
			// false.
			if (!super.hasNext()) {
				// ensure the stream/wrappers are all closed
				super.close();
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}
	
	@Override
	public boolean hasNext() {
		// Becomes true after close, after a request past the limit, or after an error in the
		// handler.
		return this.closed;
	}
	
}
