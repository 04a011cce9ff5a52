package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.text.charset.CharEncoder;
import com.elvovex.lib.core.text.charset.Charsets;

/**
 * Encodes chars to bytes in batches; raw byte writes are rejected while encoded chars are still
 * pending, to keep the output in order.
 */
public class CharsetWriter extends FilterSink {
	
	public static final CharEncoder DEFAULT_ENCODER = Charsets.DEFAULT;
	
	private CharEncoder encoder;
	
	// char buffer for encoding
	private int flushThreshold;
	private int bufferSize;
	private int pending;
	private char[] buffer;
	
	public CharsetWriter(ByteSink target) {
		this(target, null);
	}
	
	public CharsetWriter(ByteSink target, CharEncoder charset) {
		super(target);
		// set parameters
		encoder = charset == null? DEFAULT_ENCODER : charset;
		// The encoder is called once this many chars are buffered, and the buffer holds at most
		// getMaxChars of them.
		flushThreshold = encoder.getMinChars();
		bufferSize = encoder.getMaxChars();
		pending = 0;
		buffer = new char[bufferSize];
	}
	
    @Override
    public void writeByte(byte b) {
		if (pending > 0) {
			// sneakyThrow lets the checked LocalizedException pass through methods whose
			// signatures don't declare it.
			throw sneakyThrow(new LocalizedException(pending + " unwritten characters left."));
		}
		super.writeByte(b);
    }

    @Override
    public void write(byte[] b) {
		if (pending > 0) {
			throw sneakyThrow(new LocalizedException(pending + " unwritten characters left."));
		}
		super.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
		if (pending > 0) {
			throw sneakyThrow(new LocalizedException(pending + " unwritten characters left."));
		}
		super.write(b, off, len);
    }

	public void writeChar(char c) throws LocalizedException {
		// directly process string (unless we haven't got enough)...
		buffer[pending++] = c;
		if (pending >= flushThreshold) {
			// then process
			int written = encoder.encode(0, pending, buffer);
			// Nothing encoded with a full buffer means more chars cannot help, so this fails
			// instead of overflowing the buffer.
			if ((written == 0) && (pending >= bufferSize)) {
				throw new LocalizedException("Cannot encode chars via charset: " + encoder.toString());
			}
			// write to output
			for (int i=0; i<written; i++) {
				byte data = encoder.getByte(i, 0, pending, buffer);
				super.writeByte(data);
			}
			// All pending chars are dropped once any bytes were encoded, even when fewer bytes than
			// expected were produced.
			if (written > 0) {
				pending = 0;
			}
		}
	}
	
	public void writeChars(CharSequence c) throws LocalizedException {
		// simply write each character... this takes care of the small buffer space we got
		for (int i=0; i<c.length(); i++) {
			writeChar(c.charAt(i));
		}
	}
	
	/**
	 * Unencoded chars at begin or finish are an error and are never flushed, so callers must end
	 * on a complete encodable unit.
	 */
	@Override
	protected void writePending() {
		// check if we got leftovers..
		if (pending > 0) {
			throw sneakyThrow(new LocalizedException(pending + " unwritten characters left."));
		}
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
