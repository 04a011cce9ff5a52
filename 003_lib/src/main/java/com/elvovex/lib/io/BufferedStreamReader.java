package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.collection.SegmentedQueue;

import lombok.Lombok;

/**
 * Wrapper buffer to read data from incoming stream.
 * 
 * TODO: Currently manually loads all handlers with data. Consider letting wrapper back into
 * the structure.
 * 
 */
public final class BufferedStreamReader implements DataReader2 {
	
	public static BufferedStreamReader create(ByteInput source) {
		return new BufferedStreamReader(source);
	}
	
	// ---
	
	private ByteInput source;

    boolean finished;
	/**
	 * This stays null until accept. Until then, every read passes straight to source.
	 */
	SegmentedQueue chunks;
	private int chunkOffset;
	/**
	 * This counts unread bytes across all queued chunks, after chunkOffset in the head chunk.
	 */
	int available;
	IoException error;
	
	public BufferedStreamReader(ByteInput source) {
		this.source = source;
		this.finished = false;
	}
	
	// TODO: support multiple listeners; other methods; MPSC
	@Override
	public void accept(Listener listener) {
		// TODO: we are sticking to SPSC for now (same as the StreamOutput) which may be easier than an MPSC
        this.chunks = new SegmentedQueue(256);
        this.chunkOffset = 0;
        this.available = 0;
        this.error = null;
        this.source.consume(new BufferedStreamListener(BufferedStreamReader.this, listener));
	}
	
	@Override
	public int length() {
		try {
			if (this.chunks != null) {
				if (this.error != null) throw this.error;
				return this.available;
			} else {
				return this.source.available();
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}  // TODO: use more efficient SPSC without synchronized etc... - then we could use the pure MPSC alternative in the Output part again... nice!!!

	@Override
	public byte peek(int index) throws IoException {
		if (chunks != null) {
			if (this.error != null) throw this.error;

			// scan until we find the active buffer
			try {
				byte[] chunk;
				int i = 0;
				// index is relative to unread data, so the head chunk's offset is added first. It
				// then walks chunk by chunk: with chunks of 3 and 5 bytes at offset 1, index 4
				// hits the second chunk at position 2.
				index += this.chunkOffset;
				for (;;) {
					chunk = (byte[])chunks.peekAt(i);
					if (index < chunk.length) return chunk[index];
	
					index -= chunk.length;
					i++;
				}
			} catch (Exception e) {
				throw new IoException(e, "Error peeking byte at position " + index);
			}
		} else {
			return this.source.peek(index);
		}
	}
	
	@Override
	public void skip(int length) throws IoException {
		if (chunks != null) {
			if (this.error != null) throw this.error;
	
			if (length < 0) throw new IoException("Error skipping bytes: cannot be negative.");
			// Checking against available up front means the loop below never runs past the queue.
			if (length > this.available) throw new IoException("Error skipping " + length + " byte(s): not enough data available.");
			
			while (length > 0) {
				byte[] buffer = (byte[])chunks.peek();
				// A used-up head chunk is polled only when the next byte is needed, so a chunk can
				// stay queued at full offset.
				if (this.chunkOffset < buffer.length) {
					int n = buffer.length - this.chunkOffset;
					if (n > length) n = length;
					
					this.available -= n;
					this.chunkOffset += n;
					length -= n;
				} else {
					// remove this buffer
					chunks.poll();
					this.chunkOffset = 0;
				}
			}
		} else {
			this.source.skip(length);
		}
	}
	
	@Override
	public byte readByte() {
		try {
			if (chunks != null) {
				if (this.error != null) throw this.error;
				
				try {
					for (;;) {
						byte[] buffer = (byte[])chunks.peek();
						if (this.chunkOffset < buffer.length) {
							this.available--;
					        return buffer[this.chunkOffset++];
				        } else {
				        	// remove this buffer
				        	chunks.poll();
				        	this.chunkOffset = 0;
				        }
					}
				} catch (Exception e) {
					throw new IoException(e, "Error reading byte.");
				}
			} else {
				return this.source.read();
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public byte[] readBytes(int length) {
		try {
			if (chunks != null) {
				if (this.error != null) throw this.error;
				
				// dropping the first buffer if it is the one ...
				if (this.chunkOffset == 0 && length <= this.available) {
					if (length >= 1 && ((byte[])chunks.peek()).length == length) {
						this.available -= length;
						return (byte[])chunks.poll();
					}
				}
				
				byte[] buffer = new byte[length];
				this.readInto(buffer);
				return buffer;
			} else {
				return this.source.readBytes(length);
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public void readInto(byte[] buffer) throws IoException {
		if (chunks != null) {
			this.readIntoRange(buffer, 0, buffer.length);
		} else {
			this.source.readInto(buffer);
		}
	}
	
	@Override
	public void readIntoRange(byte[] buffer, int off, int len) throws IoException {
		if (chunks != null) {
			if (this.error != null) throw this.error;
	
			try {
				while (len > 0) {
					byte[] inputBuffer = (byte[])chunks.peek();
					if (this.chunkOffset < inputBuffer.length) {
						int n = inputBuffer.length - this.chunkOffset;
						if (n > len) n = len;
						
						this.available -= n;
						System.arraycopy(inputBuffer, this.chunkOffset, buffer, off, n);
						this.chunkOffset += n;
						off += n;
						len -= n;
					} else {
						// remove this buffer
						chunks.poll();
						this.chunkOffset = 0;
					}
				}
			} catch (Exception e) {
				throw new IoException(e, "Error reading bytes at offset " + off + " with length " + len + ".");
			}
		} else {
			// This forwards to source.readInto with the same off and len, without a bounds check
			// here.
			this.source.readInto(buffer, off, len);
		}
	}

	@Override
	public void close() {
		try {
			// first, check for errors
			if (this.error != null) throw this.error;

			this.source.close();
			// The source is nulled out, so a second close or toString throws
			// NullPointerException.
			this.source = null;
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public boolean hasNext() {
		// True only after the input ends or fails, which the listener sets.
		return this.finished;
	}
	
	@Override
	public String toString() {
		return this.source.toString();
	}
	
}
