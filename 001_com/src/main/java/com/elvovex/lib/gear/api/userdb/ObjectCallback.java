/*
 * Decodes the reply to the count query from UserDbBase.queryCount. After a true flag it reads one
 * value with the VersionValidity serializer and delivers it through succeed. After a false flag it
 * reads a serialized exception and delivers it through fail. Failures raised before any reply are
 * forwarded unchanged.
 */
package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.app.VersionValidity;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class ObjectCallback implements PageCallback {

    final UserDbBase owner;
    final Callback callback;

    ObjectCallback(UserDbBase owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader input, int requestNo) throws IoException {
        if (input.readBoolean()) {
            // read & return result
            callback.succeed(VersionValidity.SERIALIZER.read(input));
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
