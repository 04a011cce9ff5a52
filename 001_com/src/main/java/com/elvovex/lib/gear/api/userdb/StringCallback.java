/*
 * Decodes the reply to UserDbBase.queryValue. A true flag is followed by one string, read straight
 * from the stream and passed to succeed. A false flag is followed by a serialized exception, which
 * is passed to fail. Transport failures reach the wrapped callback unchanged.
 */
package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class StringCallback implements PageCallback {

    final UserDbBase owner;
    final Callback callback;

    StringCallback(UserDbBase owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader input, int requestNo) throws IoException {
        if (input.readBoolean()) {
            // read & return string
            callback.succeed(input.readString());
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
