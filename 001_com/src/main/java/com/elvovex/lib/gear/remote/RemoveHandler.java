package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.net.request.ResponseHandler;
import com.elvovex.lib.core.io.stream.Input;

/**
 * Handles the remove request callback.
 */
class RemoveHandler implements ResponseHandler {

    final RemoteServiceImpl owner;
    final VoidCallback callback;

    RemoveHandler(RemoteServiceImpl owner, VoidCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Input input, int version) {
        if (input.readBoolean()) {
            // call on done...
            this.callback.onDone();
        }
        else {
            // error, now read the error
            Exception serverError = (Exception) TypedException.serializer.readValue(input);
            // call on error...
            this.callback.onError(serverError);
        }
    }

    /**
     * Transport failures bypass onResponse and are passed to the callback unchanged.
     */
    @Override
    public void onError(Exception e) {
        // we might have an io error here...
        this.callback.onError(e);
    }

}
