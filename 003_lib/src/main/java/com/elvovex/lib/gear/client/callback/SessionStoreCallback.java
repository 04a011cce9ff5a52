/*
 * Completes a request that returns the logged-in account. It reads an account key and stores it as
 * the login with a null session before signalling success. A false flag or a transport error fails
 * the VoidCallback instead.
 */
package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.keys.AccountKey;

class SessionStoreCallback implements PageCallback {

    final GearClient client;
    final VoidCallback callback;

    SessionStoreCallback(GearClient client, VoidCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int returnCode) throws IoException {
        // The flag is read first. On true, exactly one account key follows; on false, a
        // full-serialized SerializableException follows.
        if (reader.readBoolean()) {
            // success:
            AccountKey account = (AccountKey)AccountKey.serializer.read(reader);  // account id
            // The session argument is always null here, so any session held by the login is
            // replaced by null rather than kept. This runs before succeed, so the callback sees
            // the updated login.
            client.login.set(account, account.getAccount(), /*session*/ null);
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
