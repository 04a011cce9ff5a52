package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.remote.call.client.RemoteServiceImpl;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Handles the find request callback.
 */
class FindHandler implements PageCallback {

    final RemoteServiceImpl owner;
    final Callback<EntryList> callback;

    FindHandler(RemoteServiceImpl owner, Callback<EntryList> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader input, int version) throws IoException {
        // The handle is decoded with the owner's handle codec, matching how handles are written in
        // update and remove.
        if (input.readBoolean()) {
            // done, now read the handle
            EntryList sheet = (EntryList) this.owner.codec.read(input);
            // call on done...
            this.callback.succeed(sheet);
        }
        else {
            // error, now read the error
            Exception serverError = (Exception) SerializableException.fullSerializer.read(input);
            // call on error...
            this.callback.fail(serverError);
        }
    }

    /**
     * Transport failures arrive here rather than through onResponse and go straight to the
     * callback.
     */
    @Override
    public void fail(Exception e) {
        // we might have an io error here...
        this.callback.fail(e);
    }

}
