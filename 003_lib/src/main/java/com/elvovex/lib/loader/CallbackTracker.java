/*
 * Reports one requested load to a Loader. A successful result goes to an optional LoadListener
 * before the loader counts it complete and keeps it if reference counted.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.render.task.Callback;

class CallbackTracker extends Callback {

    /**
     * The last progress reported to this tracker.
     */
    private float lastProgress = 0f;

    final LoadListener listener;
    final Loader loader;
    
    CallbackTracker(Loader loader, LoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }
    
    @Override
    public void update(float progress) {
        synchronized (loader.lock) {
            // Only the difference from the previous report is added, so the final update(1f)
            // brings this tracker's share to exactly 1.
            loader.progress += progress - lastProgress;
            lastProgress = progress;
        }
        loader.notifyProgress();
    }

    @Override
    public void succeed(Object result) {
        if (listener != null) listener.accept(result);
        update(1f);
        loader.onResult(result);
    }
    
    @Override
    public void fail(Exception ex) {
        update(1f);
        loader.onError(ex);
    }

}
