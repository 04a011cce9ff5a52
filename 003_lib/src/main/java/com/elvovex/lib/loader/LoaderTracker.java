/*
 * Reports one requested load that yields no value. It adds progress deltas to the loader's shared
 * total under its lock.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.render.task.VoidCallback;

class LoaderTracker extends VoidCallback {

    /**
     * The last progress reported to this tracker.
     */
    private float lastProgress = 0f;
    
    final Loader loader;
    
    LoaderTracker(Loader loader) {
        this.loader = loader;
    }
    
    @Override
    public void update(float progress) {
        synchronized (loader.lock) {
            loader.progress += progress - lastProgress;
            lastProgress = progress;
        }
        loader.notifyProgress();
    }
    
    @Override
    public void succeed() {
        // Progress reaches 1 before completion counts; a failure also counts complete through
        // onError.
        update(1f);
        loader.notifyComplete();
    }

    @Override
    public void fail(Exception ex) {
        update(1f);
        loader.onError(ex);
    }
    
}
