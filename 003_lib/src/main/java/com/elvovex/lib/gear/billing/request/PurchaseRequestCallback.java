/*
 * Reads the server's reply to a purchase request and completes the caller's VoidCallback. A true
 * flag means success; otherwise a serialized exception follows and is passed to fail. Transport
 * failures reported through fail go to the same callback.
 */
package com.elvovex.lib.gear.billing.request;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.write.PageCallback;

class PurchaseRequestCallback implements PageCallback {

    final PurchaseRequestImpl owner;
    final VoidCallback callback;

    PurchaseRequestCallback(PurchaseRequestImpl owner, VoidCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int requestId) throws IoException {
        boolean success = reader.readBoolean();
        if (success) {
            callback.succeed();
        } else {
            // .. read exception
            Exception exception = (Exception) SerializableException.fullSerializer.read(reader);
            callback.fail(exception);
        }
    }

    @Override
    public void fail(Exception exception) {
        callback.fail(exception);
    }

}
