/*
 * Maps the reply to a save request onto a VoidCallback. A true flag succeeds, and a false flag is
 * followed by a serialized exception that goes to fail. Transport errors are forwarded unchanged.
 */
package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class SaveCallback implements PageCallback {

    final GearClient client;
    final VoidCallback callback;

    SaveCallback(GearClient client, VoidCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int returnCode) throws IoException {
        // The boolean is read first and selects the branch. On false, the next stream object is
        // read and cast to SerializableException.
        if (reader.readBoolean()) {
            // success:
            callback.succeed();
        } else {
            // error:
            callback.fail((SerializableException) SerializableException.fullSerializer.read(reader));
        }
    }

    @Override
    public void fail(Exception exception) {
        callback.fail(exception);
    }

}
