package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.charset.Charset;

import lombok.Lombok;

// Reads according to a configured character set.
//
public class CharsetReader extends ForwardingDataReader {
	
	/**
	 * Used whenever the constructor is given a null charset.
	 */
	public static final Charset defaultCharset = EncodingOutput.DEFAULT_ENCODING;
	
	public static CharsetReader create(DataReader2 source) {
		return new CharsetReader(source);
	}
	
	public static CharsetReader create(DataReader2 source, Charset charset) {
		return new CharsetReader(source, charset);
	}
	
	// ---
	
	private final Charset charset;
	private final int minBytes;
	private final int maxBytes;
	private final byte[] byteBuffer;
	/**
	 * Count of decoded chars held in charBuffer. Byte-level reads are refused while any are
	 * pending, so they cannot overtake decoded text.
	 */
	private int pendingChars;  // TODO: better IntBuffer without tracking index!
	private final char[] charBuffer;

	public CharsetReader(DataReader2 source) {
		this(source, null);
	}
	
	public CharsetReader(DataReader2 source, Charset charset) {
		super(source);
		this.charset = charset == null ? defaultCharset : charset;
		this.minBytes = this.charset.minByteUnit();
		this.maxBytes = this.charset.maxByteUnit();
		this.byteBuffer = new byte[this.maxBytes];
		this.pendingChars = 0;
		// This holds the extra chars from one multi-char unit, plus one slot for decodeAhead.
		this.charBuffer = new char[this.charset.maxCharsPerByte() + 1];
	}

	@Override
	public void accept(Listener listener) {
		this.getSource().accept(new CharsetReaderForwarder(this, listener));
	}
	
	@Override
	public byte peek(int index) throws IoException {
		if (this.pendingChars > 0) {
			throw new IoException(this.pendingChars + " unread characters left.");
		} else {
			return super.peek(index);
		}
	}

	@Override
	public byte readByte() {
		try {
			if (this.pendingChars > 0) {
				throw new IoException(this.pendingChars + " unread characters left.");
			} else {
				return super.readByte();
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public byte[] readBytes(int length) {
		try {
			if (this.pendingChars > 0) {
				throw new IoException(this.pendingChars + " unread characters left.");
			} else {
				return super.readBytes(length);
			}
		} catch (Exception e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	@Override
	public void readInto(byte[] buffer) throws IoException {
		if (this.pendingChars > 0) {
			throw new IoException(this.pendingChars + " unread characters left.");
		} else {
			super.readInto(buffer);
		}
	}

	@Override
	public void readIntoRange(byte[] buffer, int off, int len) throws IoException {
		if (this.pendingChars > 0) {
			throw new IoException(this.pendingChars + " unread characters left.");
		} else {
			super.readIntoRange(buffer, off, len);
		}
	}
	
	// decodes a char ahead for reading and to know its a char we can read
	public int decodeAhead() {
		if (this.pendingChars > 0) {
			return this.pendingChars;
		} 

		// check if we have ended
		if (this.length() == 0) {
			return 0;
		}
		
		// decode a char
		try {
			char ch = this.readChar();
			this.charBuffer[this.pendingChars++] = ch;
			return this.pendingChars;
		} catch (Exception e) {
			// incomplete/corrupt data (reached end of data)
			return 0;
		}
	}

	// TODO: optimize version without decoding ahead!???

	// decodes next character and returns it attempting various lengths (byte units)
	public char readChar() throws IoException {
		int i;
		
		// charBuffer is used as a stack: it pops from the top.
		if (this.pendingChars > 0) {
			// read one from the buffer
			this.pendingChars--;
			return this.charBuffer[this.pendingChars];
		} else {
			for (i = 0; i < this.minBytes; i++) {
				this.byteBuffer[i] = this.peek(i);
			}

			// we run to max bytes and find the character sooner or end with an error
			for (int len = this.minBytes; len <= this.maxBytes; len++) {
				int charCount = this.charset.unitCharCount(0, len, this.byteBuffer);
				if (charCount == 0) {
					// cannot decode this one - get next!
					if (len < this.maxBytes) this.byteBuffer[len] = this.peek(len);
				} else {
					// drop the bytes from data and return chars
					for (i = 0; i < len; i++) this.readByte();
					
					// decode 2nd and following chars directly into the char buffer
					for (i = charCount - 1; i >= 1; i--) this.charBuffer[this.pendingChars++] = this.charset.decodeChar(i, 0, len, byteBuffer);
					return this.charset.decodeChar(0, 0, len, this.byteBuffer);
				}
			}

			throw new IoException("Cannot decode bytes via charset: " + this.charset);
		}
	}
	
	// always returns the full string from the reader (stream)
	public CharSequence readString() throws IoException {
		// This starts at a capacity of at least 64 chars, or the byte count if larger.
		StringBuilder builder = new StringBuilder(MathUtil.max(64, this.length()));

		while (this.decodeAhead() > 0) {
			builder.append(this.readChar());
		}

		return builder;
	}
	
}
