package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;

/**
 * Splits the inner byte stream into length-prefixed frames and calls the processor once for each
 * complete frame.
 */
class FrameCallback implements Callback {

    final FramedSource source;
    final Callback callback;

    FrameCallback(FramedSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    public void readFrames(ValueSource source) {
        try {
            // until we either run out of data (yet not all frames are complete or expected) or are reach max frames
            while (!this.source.closed) {
                // read any new frame?
                if (!this.source.inFrame && this.source.remaining == 0) {
                    // The header is read only once all four length bytes are present, so a partial
                    // header waits for the next callback.
                    if (source.available() >= 4) {
                        // we have 4 bytes: read frame size
                        this.source.remaining = ((int)(source.readByte() & 0xff) << 24) + ((int)(source.readByte() & 0xff) << 16)
                                + ((int)(source.readByte() & 0xff) << 8) + ((int)(source.readByte() & 0xff) << 0);
                        this.source.inFrame = true;
                        this.source.frameCount++;
                    }
                }

                // do we have all data for an entire frame?
                if (this.source.inFrame && this.source.remaining <= source.available()) {
                    // A frame of length zero is consumed without calling the processor.
                    if (this.source.remaining > 0) {
                        callback.accept(this.source); // yes, deliver frame (remaining > 0)
                    }

                    // frame delivered
                    this.source.inFrame = false;
                } else {
                    // either not in frame or not enough data for frame
                    if (source.isClosed()) {
                        // closed no more data will arrive: is something left?
                        if (this.source.inFrame || source.available() > 0) {
                            // Both branches hand the processor a frame that cannot be satisfied.
                            // Its next read throws "Not enough data." and that signals the end of
                            // the stream.
                            if (this.source.inFrame) {
                                // not enough data left to read the expected frame size, reading on
                                // simulates the right exception to indicate EOS
                                callback.accept(this.source);
                            } else {
                                // not in frame with more data: extra stuff is left in EOS, reading on
                                // simulates the right exception to indicate EOS
                                callback.accept(this.source);
                            }
                        } else {
                            // closed, not in frame and no data left:
                            // check if there are still frames to follow - since the source is closed
                            // we will continue to process the frameless data as long as we have to
                            if (this.source.frameCount < this.source.maxFrames) {
                                // Calls the processor with remaining still zero, so its first read
                                // fails and marks the end of a stream that was short of frames.
                                callback.accept(this.source);
                            } else {
                                break;
                            }
                        }
                    } else {
                        // not closed, not in frame and no data left: stop
                        break;
                    }
                }
            }
        } catch (LocalizedException e) {
            // read error: simulate EOS and stop source
            this.source.remaining = Integer.MAX_VALUE;
            this.source.inFrame = false;
            this.source.closed = true;
            this.source.error = e;

            // simulate EOS
            callback.accept(this.source);
        }
    }

    @Override
    public void accept(Object source) {
        readFrames((ValueSource) source); // read and deliver frames
    }

}
