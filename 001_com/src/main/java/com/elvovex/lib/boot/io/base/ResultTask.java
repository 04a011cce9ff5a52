package com.elvovex.lib.boot.io.base;

/**
 * Delivers a result on the render thread with no delay.
 */
class ResultTask extends DelayedAction {

    final Object value;
    final MainThreadCallback callback;

    ResultTask(MainThreadCallback callback, Object message) {
        this.callback = callback;
        this.value = message;
    }

    @Override
    public void run() {
        callback.doResult(value);
    }
}
