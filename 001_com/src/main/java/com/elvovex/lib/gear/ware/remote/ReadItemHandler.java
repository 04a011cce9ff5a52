package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.base.lang.io.BinaryReader;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * Reads the fetchAll response: a success flag, then either a PackProp or a serialized
 * TypedException.
 */
class ReadItemHandler implements ResponseHandler {

    // associated client
    final WareClient owner;
    final Callback callback;
    
    ReadItemHandler(WareClient owner, Callback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(BinaryReader reader, int requestId) {
        // The first boolean selects whether a result or an error follows in the stream.
        if (reader.readBoolean()) {
            // read result
            Object result = PackProp.serializer.read(reader);
            callback.onResult(result);
        } else {
            // read error
            var error = TypedException.serializer.read(reader);
            callback.onError((Exception)error);
        }        
    }

    /**
     * Transport-level failure, with no response body to read.
     */
    @Override
    public void onFailure(Exception error) {
        // request failed
        callback.onError(error);        
    }

}
