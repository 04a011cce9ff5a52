/*
 * Turns an HTTP GET result into a yes/no answer for UserDbBase.ping. Any successful response,
 * whatever its body, reports Boolean.TRUE, and any failure reports Boolean.FALSE, so the wrapped
 * callback never receives fail from this path.
 */
package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

class PingCheckCallback extends Callback {

    final UserDbBase owner;
    final Callback callback;

    PingCheckCallback(UserDbBase owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onSuccess(String input) {
        callback.succeed(Boolean.TRUE);
    }

    @Override
    public void fail(Exception e) {
        if (BootController.systemInfo.getBuildConfig().isDevel()) {
            Log.debug("API Check: returned error.", e);
        }
        callback.succeed(Boolean.FALSE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void succeed(Object result) {
        this.onSuccess((String)result);
    }

}
