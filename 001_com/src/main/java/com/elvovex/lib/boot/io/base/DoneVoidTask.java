package com.elvovex.lib.boot.io.base;

/**
 * Delivers completion on the render thread.
 */
class DoneVoidTask extends DelayedAction {

    final MainThreadVoidCallback callback;

    DoneVoidTask(MainThreadVoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.doDone();
    }
}
