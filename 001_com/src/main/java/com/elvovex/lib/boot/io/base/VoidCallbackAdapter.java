package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.log.Log;

/**
 * Passes progress and completion on to a {@link SimpleCallback}; errors are logged and treated as done.
 */
public final class VoidCallbackAdapter extends VoidCallback {

    /**
     * Receives onDone for both success and failure.
     */
    private final SimpleCallback callback;

    public VoidCallbackAdapter(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(float progress) {
        callback.onProgress(progress);
    }

    public void onDone() {
        callback.onDone();
    }

    /**
     * Errors count as completion; the error itself only reaches the debug log.
     */
    public void onError(Exception error) {
        Log.debug("Error Encountered.", error);
        callback.onDone();
    }

}
