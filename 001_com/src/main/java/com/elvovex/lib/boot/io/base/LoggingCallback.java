package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.log.Log;

/**
 * The callback that ignores the result and logs errors. Can be used if the caller isn't interested in processing the result...
 */
final class LoggingCallback extends Callback {

    public void onResult(Object result) {
    }

    public void onError(Exception error) {
        Log.debug("Error Encountered.", error);
    }

}
