/*
 * Wraps a request body so that callers deal in raw bytes while the wrapped body carries two hex
 * digits per byte. Writes split each byte into its high and low digits. Reads and peeks pull two
 * digits and join them, and consume decodes streamed chunks through a HexDecodingListener. Flush,
 * reset and close go straight to the wrapped body.
 */
package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.text.charset.CharsetHex;

class HexEncodingBody implements RequestBody {
	
	final RequestBody body;
	final RequestWrapper wrapper;
	
	HexEncodingBody(RequestWrapper wrapper, RequestBody body) {
		this.wrapper = wrapper;
		this.body = body;
	}

	@Override
	public void consume(ByteInputCallback next) {
		body.consume(new HexDecodingListener(this, next));
	}

	
	// Page implementation
	
	@Override
	public int available() throws IoException {
		// convert to hex...
		int bytes = body.available();
		if (bytes == 1) {
			return 1;
		} else {
			// The digit count is halved, so 9 available digits report 4 bytes.
			return bytes / 2;
		}
	}

	@Override
	public byte peek(int pos) throws IoException {
		// Byte pos sits at digits 2*pos and 2*pos+1 of the wrapped body.
		return CharsetHex.INSTANCE.pairToByte((char)body.peek(pos * 2), (char)body.peek(pos * 2 + 1));
	}

	@Override
	public void skip(int bytes) throws IoException {
		// Skipping n bytes skips 2n digits in the wrapped body.
		body.skip(bytes * 2);
	}

	@Override
	public byte read() throws IoException {
		// Java evaluates arguments left to right, so the first digit read is taken as the high
		// nibble.
		return CharsetHex.INSTANCE.pairToByte((char)body.read(), (char)body.read());
	}

	@Override
	public byte[] readBytes(int bytes) throws IoException {
		byte[] buffer = new byte[bytes];
		readInto(buffer);
		return buffer;
	}

	@Override
	public void readInto(byte[] buffer) throws IoException {
		readInto(buffer, 0, buffer.length);
	}

	@Override
	public void readInto(byte[] buffer, int offset, int length) throws IoException {
		// Each byte consumes two digits from the wrapped body through read().
		for (int i = 0; i < length; i++) {
			buffer[offset + i] = read();
		}
	}

	
	// OutputPage implementation
	
	@Override
	public void write(byte b) {
		// write out as hex...
		body.write((byte)CharsetHex.INSTANCE.highNibbleDigit(b));
		body.write((byte)CharsetHex.INSTANCE.lowNibbleDigit(b));
	}

	@Override
	public void write(byte[] b) {
		write(b, 0, b.length);
	}

	@Override
	public void write(byte[] b, int offset, int length) {
		for (int i = 0; i < length; i++) {
			this.write(b[offset + i]);
		}
	}

	@Override
	public void flush() {
		body.flush();
	}

	@Override
	public void reset() {
		body.reset();
	}

	@Override
	public void close() {
		body.close();
	}

}
