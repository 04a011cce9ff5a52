/*
 * Wraps a loader callback for reading the daemon version text. A result is cast to String and
 * passed on. A failure is logged and reported as success with null, so loading continues without a
 * version.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class DaemonVersionCallback extends Callback {

    final Callback callback;
    final LoadingState owner;

    DaemonVersionCallback(LoadingState owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    public void onVersionLoaded(String version) {
        callback.succeed(version);
    }

    @Override
    public void fail(Exception e) {
        // log the error and continue without a version
        Log.error(e, "Error loading daemon version.");
        callback.succeed((Object) null);
    }

    @Override
    public void succeed(Object object) {
        // The cast throws ClassCastException if the loader delivers anything other than a String
        // or null.
        onVersionLoaded((String)object);
    }

}
