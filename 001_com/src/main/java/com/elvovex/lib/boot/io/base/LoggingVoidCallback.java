package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.log.Log;

/**
 * The void callback that ignores completion and logs errors.
 */
final class LoggingVoidCallback extends VoidCallback {

    public void onDone() {
    }

    public void onError(Exception error) {
        Log.debug("Error Encountered.", error);
    }

}
