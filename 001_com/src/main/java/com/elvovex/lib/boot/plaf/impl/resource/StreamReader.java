/*
 * Runs a PeekInputStream's read as a scheduled Worker, opening the owner's stream on the first
 * execute call and passing one chunk to the listener on each call.
 */
package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.core.io.ReadListener;

/**
 * Helper class to perform asynchronous reading from streams.
 */
class StreamReader implements Worker {

    final PeekInputStream owner;
    final ReadListener listener;
    private boolean started;

    StreamReader(PeekInputStream owner, ReadListener listener) {
        this.owner = owner;
        this.listener = listener;
        started = false;
    }
    
    @Override
    public long execute(long time) {
        long sleep = -1;

        try {
            // The started flag makes openStream run only once; later calls keep reading the stream
            // already stored in the owner.
            if (!started) {
                started = true;

                // open the stream...
                owner.stream = owner.openStream();
            }

            // perform reading
            sleep = owner.readChunk(listener);

        } catch (Exception x) {
            // report the failure to the listener
            listener.onError(IoException.wrap(x));
        }

        // Gives readChunk's 0 or -1, or -1 after an exception was passed to the listener's
        // onError.
        return sleep;
    }

}
