package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.base.lang.io.BinaryReader;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.ResponseHandler;

/**
 * Handles replies with no payload: a success flag alone, or false followed by a TypedException.
 */
class VoidHandler implements ResponseHandler {

    // associated client
    final WareClient owner;
    final VoidCallback callback;
    
    VoidHandler(WareClient owner, VoidCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(BinaryReader reader, int requestId) {
        if (reader.readBoolean()) {
            // read result
            // nothing to consume, no result...
            callback.onDone();
        } else {
            // read error
            var error = TypedException.serializer.read(reader);
            // The deserialized error is cast to Exception before being handed to the callback.
            callback.onError((Exception)error);
        }        
    }

    @Override
    public void onFailure(Exception error) {
        // request failed
        callback.onError(error);        
    }

}
