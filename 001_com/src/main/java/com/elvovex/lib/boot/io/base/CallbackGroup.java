package com.elvovex.lib.boot.io.base;

/**
 * The callback group passes the result from its calls to a group of callbacks. This is useful when you want to keep the
 * result from a request but need to pass for multiple callbacks.
 */
public final class CallbackGroup extends Callback {

    /**
     * Callbacks are run in array order. An exception in one stops the rest.
     */
    private final Callback[] group;

    /**
     * The array is stored as given. An empty group does nothing.
     */
    public CallbackGroup(Callback... group) {
        this.group = group;
    }

    public void onProgress(float progress) {
        for (int i = 0; i < group.length; i++) {
            group[i].onProgress(progress);
        }
    }

    public void onResult(Object result) {
        for (int i = 0; i < group.length; i++) {
            group[i].onResult(result);
        }
    }

    /**
     * Every member receives the same error instance.
     */
    public void onError(Exception error) {
        for (int i = 0; i < group.length; i++) {
            group[i].onError(error);
        }
    }

}
