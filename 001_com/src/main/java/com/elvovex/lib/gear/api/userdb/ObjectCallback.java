package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.app.VersionValidity;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.RequestCallback;
import com.elvovex.lib.core.sys.io.ByteInput;

/**
 * Reply handler for queryCount: a success flag, then either a version validity or a serialized
 * exception.
 */
class ObjectCallback implements RequestCallback {

    final UserDbBase owner;
    final Callback callback;

    ObjectCallback(UserDbBase owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ByteInput input, int requestNo) {
        // The flag must be read first; it decides whether the rest is a result or an exception.
        if (input.readBoolean()) {
            // read & return result
            callback.onResult(VersionValidity.SERIALIZER.read(input));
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
