package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;

class LengthPrefixedHandler implements Listener<DataReader2> {

	LengthPrefixedHandler(LimitedReader limited, Listener reader) {
		this.limited = limited;
		this.reader = reader;
	}
	
	final Listener reader;
	final LimitedReader limited;
	
	@Override
	public void accept(DataReader2 source) {
		try {
			// we run while we have data
			while (!this.limited.closed) {

				// read next marker?
				if (!this.limited.inFrame && this.limited.remaining == 0 && source.length () >= 4) {
					// Big-endian int32: bytes 00 00 08 00 give 2048. Masking with 0xff stops sign
					// extension of each byte.
					this.limited.remaining = 
							(( (int)source.readByte() & 0xff) << 24) |
							(( (int)source.readByte() & 0xff) << 16) |
							(( (int)source.readByte() & 0xff) << 8)  |
							(( (int)source.readByte() & 0xff) << 0);
					this.limited.inFrame = true;
					this.limited.frames++;
				}

				// forward?
				if (this.limited.inFrame && this.limited.remaining <= source.length()) {
					if (this.limited.inFrame && this.limited.remaining > 0) this.reader.accept(this.limited);
					this.limited.inFrame = false;
				} else if (!source.hasNext()) {
					// source has not ended yet: wait for more data
					return;
				} else {
					// With no bytes left between frames, the listener keeps being called until
					// maxFrames markers have been seen, then once more after close sets finished.
					if (!this.limited.inFrame && source.length() <= 0) {
						if (this.limited.frames < this.limited.maxFrames) {
							// we want to keep reading the stream
							this.reader.accept(this.limited);
						} else if (!this.limited.finished) {
							// call once more with no data
							this.reader.accept(this.limited);
						} else {
							// no more data and sent once - return
							return;
						}
					} else {
						this.reader.accept(this.limited);
					}
				}
			}
		} catch (Exception e) {
			// On failure, remaining is set to Integer.MAX_VALUE so length checks pass and the
			// stored error is what the listener gets.
			this.limited.remaining = Integer.MAX_VALUE;
			this.limited.inFrame = false;
			this.limited.closed = true;
			this.limited.error = IoException.wrap(e);
			this.reader.accept(this.limited);
		}
	}
}
