/*
 * Adapts a ByteOutput stream to ByteSink: writes pass straight through, begin flushes the stream
 * and finish closes it.
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.boot.base.stream.ByteOutput;

/**
 * A binary sink to write to a byte stream.
 */
public final class StreamSink implements ByteSink {

	private ByteOutput stream;
	
	public StreamSink(ByteOutput stream) {
		this.stream = stream;
	}

	@Override
	public void writeByte(byte b) {
		stream.write(b);
	}
	
	@Override
	public void write(byte[] b) {
		stream.write(b, 0, b.length);
	}

	@Override
	public void write(byte[] b, int off, int len) {
		stream.write(b, off, len);
	}

	@Override
	public void begin() {
		stream.flush();
	}

	@Override
	public void finish() {
		stream.close();
	}

}
