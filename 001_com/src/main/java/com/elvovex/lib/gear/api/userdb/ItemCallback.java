/*
 * Decodes the reply to a single-item update. A leading true is followed by one TopicId, which is
 * passed to the wrapped Callback's succeed. A false is followed by a serialized exception, which
 * is cast and passed to fail. Transport-level failures skip decoding and are forwarded as they
 * are.
 */
package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.chat.TopicId;

class ItemCallback implements PageCallback {

    final UserDbBase owner;
    final Callback callback;

    ItemCallback(UserDbBase owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader input, int requestNo) throws IoException {
        if (input.readBoolean()) {
            // read & return status
            callback.succeed(TopicId.serializer.read(input));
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
