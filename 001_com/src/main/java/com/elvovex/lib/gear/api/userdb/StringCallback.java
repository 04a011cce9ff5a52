package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.RequestCallback;
import com.elvovex.lib.core.sys.io.ByteInput;

/**
 * Reply handler for queryValue: a success flag, then either a string or a serialized exception.
 */
class StringCallback implements RequestCallback {

    final UserDbBase owner;
    final Callback callback;

    StringCallback(UserDbBase owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ByteInput input, int requestNo) {
        // The flag must be read first; it decides whether a string or an exception follows.
        if (input.readBoolean()) {
            // read & return string
            callback.onResult(input.readString());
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
