package com.elvovex.lib.boot.io.base;

/**
 * The callback group passes the result from its calls to a group of callbacks. This is useful when you want to keep the
 * result from a request but need to pass for multiple callbacks.
 */
public final class VoidCallbackGroup extends VoidCallback {

    /**
     * Members are called in order. An exception in one skips the rest.
     */
    private final VoidCallback[] group;

    public VoidCallbackGroup(VoidCallback... group) {
        this.group = group;
    }

    public void onProgress(float progress) {
        for (int i = 0; i < group.length; i++) {
            group[i].onProgress(progress);
        }
    }

    /**
     * Every member is told it is done, in array order.
     */
    public void onDone() {
        for (int i = 0; i < group.length; i++) {
            group[i].onDone();
        }
    }

    /**
     * Every member receives the same error, in array order.
     */
    public void onError(Exception error) {
        for (int i = 0; i < group.length; i++) {
            group[i].onError(error);
        }
    }

}
