/*
 * Builds a Pair of two strings from a successful reply and passes it to a generic Callback. A
 * false flag instead yields a serialized exception for fail, and transport errors are forwarded as
 * they are.
 */
package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.io.OpReader;

class PairResultCallback implements PageCallback {

    final GearClient client;
    final Callback callback;

    PairResultCallback(GearClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int returnCode) throws IoException {
        // The flag is read before either string or the exception, because it selects which payload
        // follows.
        if (reader.readBoolean()) {
            // success:
            String first = reader.readString();
            String second = reader.readString();
            callback.succeed(new Pair(first, second));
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
