/*
 * Turns a paged reply into an Account result for a generic Callback. process reads a leading
 * success flag, then either an Account through Account.SERIALIZER or a serialized exception. fail
 * passes transport errors on unchanged.
 */
package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.account.Account;

class AccountResultCallback implements PageCallback {

    final GearClient client;
    final Callback callback;

    AccountResultCallback(GearClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int returnCode) throws IoException {
        // The flag has to be read first because it decides which payload follows. False means the
        // rest is a fully serialized exception, and the cast requires it to be a
        // SerializableException.
        if (reader.readBoolean()) {
            // success:
            callback.succeed(Account.SERIALIZER.read(reader));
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
