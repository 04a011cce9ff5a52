package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.RequestCallback;
import com.elvovex.lib.core.data.list.ObjectList;
import com.elvovex.lib.core.sys.io.ByteInput;
import com.elvovex.lib.gear.service.session.ItemStatus;

/**
 * Reply handler for sendObjects; keeps the sent list only so it knows how many statuses to read.
 */
class ItemArrayCallback implements RequestCallback {

    final UserDbBase owner;
    final ObjectList items;
    final Callback callback;

    ItemArrayCallback(UserDbBase owner, ObjectList items, Callback callback) {
        this.owner = owner;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onResponse(ByteInput input, int requestNo) {
        // One status per sent object, in send order; if the reply has a different count, the input
        // is read out of step.
        if (input.readBoolean()) {
            // read array of status & return array
            ItemStatus[] result = new ItemStatus[(int) items.size()];
            for (int i = 0; i < items.size(); i++) {
                result[i] = (ItemStatus) ItemStatus.SERIALIZER.read(input);
            }
            callback.onResult(result);
        } else {
            // return exception
            callback.onError((Exception) TypedException.serializer.read(input));
        }
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

}
