package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.net.request.ResponseHandler;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.gear.content.sheet.SheetHandle;

/**
 * Handles the find request callback.
 */
class FindHandler implements ResponseHandler {

    final RemoteServiceImpl owner;
    final Callback<SheetHandle> callback;

    FindHandler(RemoteServiceImpl owner, Callback<SheetHandle> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Input input, int version) {
        // The handle is decoded with the owner's handle codec, matching how handles are written in
        // update and remove.
        if (input.readBoolean()) {
            // done, now read the handle
            SheetHandle sheet = (SheetHandle) this.owner.codec.readValue(input);
            // call on done...
            this.callback.onResult(sheet);
        }
        else {
            // error, now read the error
            Exception serverError = (Exception) TypedException.serializer.readValue(input);
            // call on error...
            this.callback.onError(serverError);
        }
    }

    /**
     * Transport failures arrive here rather than through onResponse and go straight to the
     * callback.
     */
    @Override
    public void onError(Exception e) {
        // we might have an io error here...
        this.callback.onError(e);
    }

}
