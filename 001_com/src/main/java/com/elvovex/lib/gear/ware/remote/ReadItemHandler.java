/*
 * Decodes the reply to a request sent by WareClient.fetchAll and reports its outcome to the stored
 * Callback. Errors raised for the request itself, rather than carried inside the reply, arrive
 * through fail and go to the same callback.
 */
package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Reads the fetchAll response: a success flag, then either a PackId or a serialized
 * SerializableException.
 */
class ReadItemHandler implements PageCallback {

    // associated client
    final WareClient owner;
    final Callback callback;
    
    ReadItemHandler(WareClient owner, Callback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int requestId) throws IoException {
        // The flag must be read first, because it decides which serializer consumes the rest of
        // the reply.
        if (reader.readBoolean()) {
            // read result
            Object result = PackId.serializer.read(reader);
            // The value is passed as a plain Object, so the receiver must cast it to PackId.
            callback.succeed(result);
        } else {
            // read error
            var error = SerializableException.fullSerializer.read(reader);
            // The deserialized error is cast to Exception before being handed on.
            callback.fail((Exception)error);
        }        
    }

    @Override
    public void fail(Exception error) {
        // request failed
        callback.fail(error);        
    }

}
