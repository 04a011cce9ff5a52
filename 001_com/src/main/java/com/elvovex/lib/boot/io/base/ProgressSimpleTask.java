package com.elvovex.lib.boot.io.base;

/**
 * Delivers progress on the render thread with no delay.
 */
class ProgressSimpleTask extends DelayedAction {

    final float progress;
    final MainThreadSimpleCallback callback;

    ProgressSimpleTask(MainThreadSimpleCallback callback, float progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.doProgress(progress);
    }
}
