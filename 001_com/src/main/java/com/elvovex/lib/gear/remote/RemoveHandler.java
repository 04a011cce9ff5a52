package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.remote.call.client.RemoteServiceImpl;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Handles the remove request callback.
 */
class RemoveHandler implements PageCallback {

    final RemoteServiceImpl owner;
    final VoidCallback callback;

    RemoveHandler(RemoteServiceImpl owner, VoidCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader input, int version) throws IoException {
        if (input.readBoolean()) {
            // call on done...
            this.callback.succeed();
        }
        else {
            // error, now read the error
            Exception serverError = (Exception) SerializableException.fullSerializer.read(input);
            // call on error...
            this.callback.fail(serverError);
        }
    }

    /**
     * Transport failures bypass onResponse and are passed to the callback unchanged.
     */
    @Override
    public void fail(Exception e) {
        // we might have an io error here...
        this.callback.fail(e);
    }

}
