package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;

import lombok.SneakyThrows;

import java.io.InputStream;

/**
 * This is a pseudo-stream that reads from an input stream through an internal buffer. This allows
 * for some limited peeking ahead within that stream.
 */
public abstract class BufferedInput implements ByteInput {

	// configuration
	private final boolean autoClose;
	/**
	 * Both reading modes share one stream and state, so only one of consume() or the pull methods
	 * (read, peek2, skip, readInto) may drive a given instance.
	 */
	private final boolean quiet;
	private final boolean synchronous;
	private final Object source;
	private final String sourceName;
	private final int bufferSize;
	private final int chunkSize;

	// stream
	InputStream stream;
	private boolean closed;

	// status
	private boolean processing = false; // true once processing has started
	
	// synch for access to modifiable stuff
	private final Object lock = new Object();

	// buffering
	private byte[] buffer;
	private int position;
	private int bufferedCount;

	protected BufferedInput(boolean autoClose, boolean quiet, boolean synchronous, int bufferSize, Object source) {
		this(autoClose, quiet, synchronous, bufferSize, source, null);
	}	

	protected BufferedInput(boolean autoClose, boolean quiet, boolean synchronous, int bufferSize, Object source, String sourceName) {
		this(autoClose, quiet, synchronous, bufferSize, source, sourceName, false);
	}	

	protected BufferedInput(boolean autoClose, boolean quiet, boolean synchronous, int bufferSize, Object source, String sourceName, boolean automatic) {
		this.autoClose = autoClose;
		this.quiet = quiet;
		this.synchronous = synchronous;
		this.source = source;
		this.sourceName = sourceName;
		
		// log
		if (!quiet) {
			if (automatic) {
				Log.trace("Reading/AUT {0} ({1})", source, sourceName);
			}
			else {
				Log.trace("Reading ... {0} ({1})", source, sourceName);
			}
		}
		
		// internal stuff
		this.bufferSize = bufferSize;
		// Chunks in push mode are capped at 64 KiB; e.g. a bufferSize of Integer.MAX_VALUE still
		// yields 65536-byte chunks when available() reports nothing.
		this.chunkSize = MathUtil.min(bufferSize, 64 * 1024);
		this.stream = null;
		this.closed = false;
	}
	
	/**
	 * Called once per instance, either by consume(), by ReadTask or lazily by flush().
	 */
	protected abstract InputStream openStream() throws IoException;
	
	// ByteInput implementation

	@Override
	public void consume(ByteInputCallback callback) {
		// The flag is swapped under the lock so that exactly one caller can start processing; a
		// second call gets an error instead of reading.
		boolean wasProcessing;
		synchronized (this.lock) {
			wasProcessing = this.processing;
			this.processing = true;
		}
		if (wasProcessing) {
			callback.onError(new IoException("Already processing."));
		}
		else if (this.synchronous) {
			// synchronous reading
			try {
				// open stream
				this.stream = openStream();
	
				// read & pass chunks
				boolean completed = false;
				do {
					// read next chunk
					int status = readChunk(callback);
					if (status == -1) completed = true;
				} while (!completed);
			}
			catch (Exception e) {
				// report ...
				callback.onError(IoException.wrap(e));
			}
		}
		else {
			// schedule for asynchronous reading
			BootController.systemInfo.submit(new ReadTask(this, callback));
		}
	}
	
	/**
	 * Reads one chunk and hands it to the callback; 0 means "call again", -1 means end or error,
	 * after which the stream is closed and the callback got onEnd or onError.
	 */
	int readChunk(ByteInputCallback callback) {
		if (this.stream!=null) {
			try {
				// check if we have a preferred size to base our buffer on
				byte[] buffer1;
				int available = this.stream.available();
				// A size of 0 from available() only means nothing is known yet, so a default chunk
				// is used rather than an empty array.
				if (available==0) {
					// none ...
					buffer1 = new byte[this.chunkSize];
				} else if (available > 0 && available <= this.bufferSize) {
					// buffer fits
					buffer1 = new byte[available];
				} else {
					// use the full buffer size
					buffer1 = new byte[this.bufferSize];
				}

				// try to fill up buffer
				int read = this.stream.read(buffer1);
				if (read >= 1) {
					// chunk read ok

					// check if full
					byte[] data;
					// Partial reads are copied to an exact-size array because the callback
					// receives the array itself and would otherwise see stale trailing bytes.
					if (read < buffer1.length) {
						// partially filled buffer
						data = new byte[read];
						System.arraycopy(buffer1, 0, data, 0, read);
					}
					else {
						// fully filled buffer
						data = buffer1;
					}

					// pass data on
					callback.onData(data);

					// continue reading
					return 0;
				}
				else {
					// no more data ... we reached end of stream
					this.stream.close();
					this.stream = null;
					this.closed = true;

					if (this.autoClose) {
						// no action on auto-close
					}
					
					// reached end of input
					callback.onEnd();
					if (!this.quiet) {
						Log.trace("Reading/EOS {0} ({1})", this.source, this.sourceName);
					}
	
					// stop reading
					return -1;
				}
			}
			catch (Exception e) {
				// error ...
				try {
					// close stream we used for this
					if (this.stream!=null) {
						this.stream.close();
						this.stream = null;
					}
					this.closed = true;

					if (this.autoClose) {
						// no action on auto-close
					}
				}
				catch (Exception e2) {
					// ignore close error (aborting)
				}
				
				// report ...
				callback.onError(new IoException(e, "Data I/O error."));
				if (!this.quiet) {
					Log.trace("Reading/ERR {0} ({1})", this.source, this.sourceName);
				}
				
				// abort
				return -1;
			}
		}
		else {
			// no stream open
			callback.onEnd();
			// Also reached if openStream() returned null, so the callback still ends instead of
			// waiting.
			return -1;
		}
	}
	
	// internal ...

	private void flush() throws IoException {
		// Lazily opens the stream and refills the buffer only when it is empty; afterwards
		// bufferedCount is -1 at end of stream, otherwise the number of unread bytes starting at
		// position.
		if (!this.closed) {
			// open stream if necessary
			if (this.stream==null) {
				// open stream
				synchronized (this.lock) {
					// Marks processing so a later consume() is rejected once pull-style reading
					// has begun.
					this.processing = true;
				}
				this.stream = openStream();
			}

			if (this.bufferedCount==0) {
				// refill buffer
				try {
					// use input stream size if buffer size is really unlimited
					if (this.buffer==null) {
						// An unlimited size is sized from available(): e.g. 5000 bytes available
						// gives an 8 KiB buffer, 100000 gives 64 KiB.
						if (this.bufferSize==Integer.MAX_VALUE) {
							// use buffer sizes typical for files
							int available = this.stream.available();
							if (available <= 1024) this.buffer = new byte[1024];
							else if (available <= 8 * 1024) this.buffer = new byte[8 * 1024];
							else this.buffer = new byte[64 * 1024];
						}
						else {
							// use defined buffer size
							this.buffer = new byte[this.bufferSize];
						}
					}

					// read new data
					this.position = 0;
					// Reading into the whole buffer is only valid because bufferedCount is 0, so
					// no unread bytes are overwritten.
					this.bufferedCount = this.stream.read(this.buffer);

					// check for end
					if (this.bufferedCount==-1) {
						// end of stream ...
						this.stream.close();
						this.stream = null;
	
						if (this.autoClose) {
							// no action on auto-close
						}
					}
				}
				catch (Exception e) {
					throw new IoException(e, "ERR");
				}
			}
		}
		else {
			throw new IoException("Stream already closed.");
		}
	}

	@Override
	public final int available() throws IoException {
		flush(); // refill buffer
		if (this.bufferedCount==-1) {
			return 0;
		}
		else {
			return this.bufferedCount;
		}
	}

	@Override
	public final byte peek(int offset) throws IoException {
		flush();

		// Peeking cannot reach past the buffer length, since peeked bytes must stay buffered until
		// consumed.
		if (offset >= this.buffer.length) {
			throw new IoException("Buffer too small for peek(...). Explicitly define bigger buffer size during opening of the stream (now: " + this.buffer.length + " bytes).");
		}
		
		if (offset >= this.bufferedCount) {
			// refill buffer with offset data
			if (this.position!=0) {
				// move array & update position
				if (this.bufferedCount >= 0) {
					// Unread bytes are shifted to the start so the remaining space can be filled;
					// e.g. position 10 with 3 unread bytes moves them to 0..2.
					System.arraycopy(this.buffer, 0+this.position, this.buffer, 0, this.bufferedCount);
				}
				this.position = 0;
			}
			try {
				// fill up buffer
				while (offset >= this.bufferedCount) {
					// Reads append behind the already buffered bytes, so the buffer ends up
					// holding at least offset+1 unread bytes.
					int read = this.stream.read(this.buffer, this.bufferedCount, this.buffer.length - this.bufferedCount);
					if (read==-1) {
						// end of stream reached before offset
						throw new IoException("ERR");
					}
					else {
						this.bufferedCount += read;
					}
				}

				// return byte at offset
				return this.buffer[offset];
			}
			catch (Exception e) {
				// report read failure
				throw new IoException("Error during input (peek).");
			}
		}
		else {
			// return byte at offset
			return this.buffer[this.position + offset];
		}
	}
	
	@Override
	public final void skip(int count) throws IoException {
		while (count > 0) {
			flush();
			
			if (this.bufferedCount == -1) {
				// end of stream
				throw new IoException("EOF");
			}
			else if (count >= this.bufferedCount) {
				// reached end of current buffer, flush and skip further
				count -= this.bufferedCount;
				// Dropping the whole buffer lets the next flush() refill it; position is reset
				// there.
				this.bufferedCount = 0;
			}
			else {
				// just de-buffer what we synchronously need
				this.position += count;
				this.bufferedCount -= count;
				count = 0;
			}
		}
	}

	@Override
	public final byte read() throws IoException {
		flush();
		if (this.bufferedCount==-1) {
			// end of stream
			throw new IoException("EOF");
		}
		else {
			// read next buffered byte
			this.bufferedCount--;
			// bufferedCount is at least 1 here, since flush() refills an empty buffer and a read
			// of zero bytes only happens for a zero-length buffer.
			return this.buffer[this.position++];
		}
	}
	
	@Override
	public final byte[] readBytes(int count) throws IoException {
		byte[] bytes = new byte[count];
		readInto(bytes);
		return bytes;
	}

	@Override
	public final void readInto(byte[] bytes) throws IoException {
		readInto(bytes, 0, bytes.length);
	}

	@Override
	public final void readInto(byte[] bytes, int offset, int count) throws IoException {
		while (count > 0) {
			flush();

			if (this.bufferedCount == -1) {
				// end of stream
				throw new IoException("EOF");
			}
			else if (count >= this.bufferedCount) {
				// read all buffered and continue reading
				System.arraycopy(this.buffer, this.position, bytes, offset, this.bufferedCount);
				offset += this.bufferedCount;
				count -= this.bufferedCount;
				this.bufferedCount = 0;
			}
			else {
				// just de-buffer what we synchronously need
				System.arraycopy(this.buffer, this.position, bytes, offset, count);
				this.position += count;
				this.bufferedCount -= count;
				count = 0;
			}
		}
	}

	@Override
	@SneakyThrows
	public void close() {
		// Closing twice is reported as an error rather than ignored.
		if (this.closed) {
			throw new IoException("Already closed.");
		}
		else {
			try {
				if (this.stream!=null) {
					this.stream.close();
					this.stream = null;
				}
				this.closed = true; // record as closed
				if (!this.quiet) {
					Log.trace("Reading/END {0} ({1})", this.source, this.sourceName);
				}

				if (this.autoClose) {
					// no action on auto-close
				}
			}
			catch (Exception e) {
				// close *always* as per stream specs
				this.stream = null;
				this.closed = true; // record as closed
				Log.trace("Reading/ERR {0} ({1})", this.source, this.sourceName);
				
				throw new IoException(e, "Error closing input stream.");
			}
		}
	}

	@Override
	public String toString() {
		return this.source!=null? this.source.toString() : null;
	}

}
