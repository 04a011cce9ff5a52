package com.elvovex.lib.boot.io.base;

/**
 * Delivers a progress value on the render thread with no delay.
 */
class ProgressTask extends DelayedAction {

    final float progress;
    final MainThreadCallback callback;

    ProgressTask(MainThreadCallback callback, float progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.doProgress(progress);
    }
}
