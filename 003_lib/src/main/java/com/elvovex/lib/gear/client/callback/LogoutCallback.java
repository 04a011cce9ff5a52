/*
 * Handles the logout reply without any caller callback. Success does nothing, and both a
 * serialized error and a transport failure are only logged at info level, so logout failures are
 * never reported further up.
 */
package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class LogoutCallback implements PageCallback {

    final GearClient client;

    LogoutCallback(GearClient client) {
        this.client = client;
    }

    @Override
    public void process(OpReader reader, int returnCode) throws IoException {
        // On false, the error is still deserialized so it can be logged; the success branch reads
        // no payload.
        if (reader.readBoolean()) {
            // success:
        } else {
            // error:
            Throwable throwable = (SerializableException) SerializableException.fullSerializer.read(reader);
            Log.info(throwable, "Error during logout.");
        }
    }

    @Override
    public void fail(Exception exception) {
        // Transport failures get the same log message as server-side errors, so the two cannot be
        // told apart from the message text.
        Log.info(exception, "Error during logout.");
    }

}
