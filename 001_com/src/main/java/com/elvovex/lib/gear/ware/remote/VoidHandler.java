package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Handles replies with no payload: a success flag alone, or false followed by a SerializableException.
 */
class VoidHandler implements PageCallback {

    // associated client
    final WareClient owner;
    final VoidCallback callback;
    
    VoidHandler(WareClient owner, VoidCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int requestId) throws IoException {
        if (reader.readBoolean()) {
            // read result
            // nothing to consume, no result...
            callback.succeed();
        } else {
            // read error
            var error = SerializableException.fullSerializer.read(reader);
            // The deserialized error is cast to Exception before being handed to the callback.
            callback.fail((Exception)error);
        }        
    }

    @Override
    public void fail(Exception error) {
        // request failed
        callback.fail(error);        
    }

}
