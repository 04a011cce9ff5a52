package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.RequestCallback;
import com.elvovex.lib.core.sys.io.ByteInput;

/**
 * Reply handler for removeItem: success carries no payload, failure carries a serialized
 * exception.
 */
class RemoveCallback implements RequestCallback {

    final UserDbBase owner;
    final VoidCallback callback;

    RemoveCallback(UserDbBase owner, VoidCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ByteInput input, int requestNo) {
        // A true flag means done; nothing else is read from the input.
        if (input.readBoolean()) {
            // report success
            callback.onDone();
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
