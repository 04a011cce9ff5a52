/*
 * Completes a request that returns the logged-in account. On success it reads an account key and
 * records it as the login together with the Market given at construction, then signals success. On
 * a false flag or a transport failure, the VoidCallback fails instead.
 */
package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.keys.AccountKey;

class SessionStoreAndRefreshCallback implements PageCallback {

    final GearClient client;
    /**
     * Stored as the third argument of login.set; it is not read from the reply and may be whatever
     * the creator passed.
     */
    final Market session;
    final VoidCallback callback;

    SessionStoreAndRefreshCallback(GearClient client, Market session, VoidCallback callback) {
        this.client = client;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int returnCode) throws IoException {
        // After the flag, the stream holds either an account key or a serialized exception, never
        // both.
        if (reader.readBoolean()) {
            // success:
            AccountKey account = (AccountKey)AccountKey.serializer.read(reader);  // account id
            // The login is stored before succeed, so code run from the callback already sees the
            // new account and session.
            client.login.set(account, account.getAccount(), session);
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
