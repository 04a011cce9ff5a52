/*
 * Decodes the reply to a batch update. A leading boolean chooses between an array of TopicId
 * values on success and a serialized exception on failure, and either outcome goes to the wrapped
 * Callback. Failures raised before any reply arrive through fail and are passed on unchanged.
 */
package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.chat.TopicId;

class ItemArrayCallback implements PageCallback {

    final UserDbBase owner;
    final KeyList items;
    final Callback callback;

    ItemArrayCallback(UserDbBase owner, KeyList items, Callback callback) {
        this.owner = owner;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void process(OpReader input, int requestNo) throws IoException {
        if (input.readBoolean()) {
            // read array of status & return array
            TopicId[] result = new TopicId[(int) items.size()];
            for (int i = 0; i < items.size(); i++) {
                result[i] = (TopicId) TopicId.serializer.read(input);
            }
            callback.succeed(result);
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
