/*
 * Decodes the reply to UserDbBase.removeItem. On a true flag nothing more is read and the
 * VoidCallback succeeds. On false a serialized exception is read, cast to Exception and passed to
 * fail. Errors raised before any reply are forwarded as given.
 */
package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class RemoveCallback implements PageCallback {

    final UserDbBase owner;
    final VoidCallback callback;

    RemoveCallback(UserDbBase owner, VoidCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader input, int requestNo) throws IoException {
        if (input.readBoolean()) {
            // report success
            callback.succeed();
        } else {
            // return exception
            callback.fail((Exception) SerializableException.fullSerializer.read(input));
        }
    }

    @Override
    public void fail(Exception e) {
        callback.fail(e);
    }

}
