/*
 * Adapts a java.io.OutputStream to ByteOutput, wrapping every exception from writing, flushing or
 * closing in an IoException, which the SneakyThrows methods throw without declaring it. Opening
 * and a normal close are traced unless quiet. After close the stream reference is null, so a later
 * write fails inside the try and surfaces as an IoException.
 */
package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.handle.ByteOutput;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;

import lombok.SneakyThrows;

import java.io.OutputStream;

/**
 * This is a pseudo-stream that wraps an existing output stream.
 */
public class OutputWrapper implements ByteOutput {
	private final boolean flushOnClose;
	private final boolean quiet;
	private final Object context;
	private final String name;

	private OutputStream out;

	public OutputWrapper(boolean flushOnClose, boolean quiet, OutputStream out, Object context, String name) {
		this.flushOnClose = flushOnClose;
		this.quiet = quiet;
		this.context = context;
		this.name = name;
		if (!quiet) {
			Log.trace("Writing ... {0} ({1})", context, name);
		}
		this.out = out;
	}
		
	// internal ...
	
	@Override
	@SneakyThrows
	public final void write(byte b) {
		try {
			// Masking turns the signed byte into 0..255 for write(int); byte -1 becomes 255.
			this.out.write(b&0xFF);
		}
		catch (Exception e) {
			throw new IoException(e, "ERR");
		}
	}
	
	@Override
	public final void write(byte[] b) throws IoException {
		try {
			this.out.write(b);
		}
		catch (Exception e) {
			throw new IoException(e, "ERR");
		}
	}

	@Override
	@SneakyThrows
	public final void write(byte[] b, int offset, int len) {
		try {
			this.out.write(b, offset, len);
		}
		catch (Exception e) {
			throw new IoException(e, "ERR");
		}
	}

	@Override
	@SneakyThrows
	public void flush() {
		try {
			this.out.flush();
		}
		catch (Exception e) {
			throw new IoException(e, "Error flushing output stream.");
		}
	}

	@Override
	@SneakyThrows
	public void close() {
		// A null stream means the wrapper is already closed, so repeat calls do nothing.
		if (this.out!=null) {
			try {
				this.out.flush();
				this.out.close();
				this.out = null;

				// garbage collection
				if (this.flushOnClose) {
					// The garbage collection request only runs after a successful flush and close.
					System.gc();
				}
				
				if (!quiet) {
					Log.trace("Writing/END {0} ({1})", this.context, this.name);
				}
			}
			catch (Exception e) {
				// Logged even when quiet.
				Log.trace("Writing/ERR {0} ({1})", this.context, this.name);
				throw new IoException(e, "Error closing output stream.");
			}
		}
	}

	@Override
	public String toString() {
		return this.context!=null? this.context.toString() : null;
	}

}
