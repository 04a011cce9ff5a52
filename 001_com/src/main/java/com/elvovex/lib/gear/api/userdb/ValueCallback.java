package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.app.BootInfo;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.RequestCallback;
import com.elvovex.lib.core.sys.io.ByteInput;

/**
 * Reply handler for queryItems: a success flag, then either boot info or a serialized exception.
 */
class ValueCallback implements RequestCallback {

    final UserDbBase owner;
    final Callback callback;

    ValueCallback(UserDbBase owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ByteInput input, int requestNo) {
        // The flag must be read first; it decides whether the rest is a result or an exception.
        if (input.readBoolean()) {
            // read & return result
            callback.onResult(BootInfo.serializer.read(input));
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
