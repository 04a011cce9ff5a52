package com.elvovex.lib.boot.io.base;

/**
 * Delivers completion on the render thread.
 */
class DoneSimpleTask extends DelayedAction {

    final MainThreadSimpleCallback callback;

    DoneSimpleTask(MainThreadSimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.doDone();
    }
}
