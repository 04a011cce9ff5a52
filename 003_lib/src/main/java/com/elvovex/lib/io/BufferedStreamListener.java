package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.handle.ByteInputCallback;

class BufferedStreamListener implements ByteInputCallback {

	BufferedStreamListener(BufferedStreamReader reader, Listener handler) {
		this.reader = reader;
		this.handler = handler;
	}
	
	final Listener handler;
	final BufferedStreamReader reader;
	
	/**
	 * Handles a received data buffer: queues it and notifies the handler.
	 */
	@Override
	public void onData(byte[] data) {
		this.reader.chunks.add(data);
		// available grows before the handler runs, so the handler sees the new bytes at once.
		this.reader.available += data.length;
		this.handler.accept(this.reader);
	}
	
	@Override
	public void onError(IoException cause) {
		// store the error and call the handler
		this.reader.available = Integer.MAX_VALUE;
		this.reader.error = cause;
		this.reader.finished = true;
		this.handler.accept(this.reader);
	}
	
	@Override
	public void onEnd() {
		this.reader.finished = true;
		this.handler.accept(this.reader);
	}
	
}
