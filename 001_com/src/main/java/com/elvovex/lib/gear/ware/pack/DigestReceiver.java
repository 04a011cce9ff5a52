/*
 * Delivers one reader's digest bytes when the shared pack load for its file finishes: on success
 * it gets the bytes for its entry from the source and ends the output, and on failure it passes
 * the error on, wrapped as an IoException.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.packinfo.Pack;

class DigestReceiver extends Callback {
    final ByteInputCallback output;
    final DigestStream stream;
    DigestReceiver(DigestStream stream, ByteInputCallback output) {
        super();
        this.stream = stream;
        this.output = output;
    }
    public void onResult(Pack map) {
        output.onData(stream.source.readDigest(map));
        output.onEnd();
    }
    @Override public void fail(Exception e) {
        output.onError(IoException.wrap(e));
    }
    @Override public void succeed(Object result) {
        onResult((Pack)result);
    }
}
