package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.base.lang.io.BinaryReader;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.ResponseHandler;

/**
 * Reply handler for updateItem. It reads the same format as VoidHandler.
 */
class ChangeHandler implements ResponseHandler {

    // associated client
    final WareClient owner;
    final VoidCallback callback;
    
    ChangeHandler(WareClient owner, VoidCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(BinaryReader reader, int requestId) {
        // True means success with no payload. False means a TypedException follows.
        if (reader.readBoolean()) {
            // read result
            // nothing to consume, no result...
            callback.onDone();
        } else {
            // read error
            var error = TypedException.serializer.read(reader);
            callback.onError((Exception)error);
        }        
    }

    @Override
    public void onFailure(Exception error) {
        // request failed
        callback.onError(error);        
    }

}
