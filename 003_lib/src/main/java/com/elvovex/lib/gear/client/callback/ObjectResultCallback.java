/*
 * Delivers an object read with UserId.serializer to a generic Callback when the reply's flag is
 * true. On a false flag it fails the callback with the serialized exception that follows, and
 * transport errors are forwarded unchanged.
 */
package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.account.UserId;

class ObjectResultCallback implements PageCallback {

    final GearClient client;
    final Callback callback;

    ObjectResultCallback(GearClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int returnCode) throws IoException {
        // The flag decides the payload type. True means a UserId-serialized object follows and
        // becomes the callback result; false means a full-serialized SerializableException
        // follows.
        if (reader.readBoolean()) {
            // success:
            callback.succeed(UserId.serializer.read(reader));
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
