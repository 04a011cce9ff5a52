package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.RequestCallback;
import com.elvovex.lib.core.sys.io.ByteInput;
import com.elvovex.lib.gear.service.session.ItemStatus;

/**
 * Reply handler for sendObject: a success flag, then either one item status or a serialized
 * exception.
 */
class ItemCallback implements RequestCallback {

    final UserDbBase owner;
    final Callback callback;

    ItemCallback(UserDbBase owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ByteInput input, int requestNo) {
        // The flag must be read first; it decides whether a status or an exception follows.
        if (input.readBoolean()) {
            // read & return status
            callback.onResult(ItemStatus.SERIALIZER.read(input));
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
