package com.elvovex.lib.boot.io.base;

/**
 * Delivers progress on the render thread with no delay.
 */
class ProgressVoidTask extends DelayedAction {

    final float progress;
    final MainThreadVoidCallback callback;

    ProgressVoidTask(MainThreadVoidCallback callback, float progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.doProgress(progress);
    }
}
