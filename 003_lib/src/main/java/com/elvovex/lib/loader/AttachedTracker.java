/*
 * Reports one requested load to a Loader. Progress goes into the loader's shared total under its
 * lock. A successful value goes into the optional holder before the load counts as complete.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.render.task.Callback;

class AttachedTracker extends Callback { 

    /**
     * The last progress reported to this tracker.
     */
    private float lastProgress = 0f;

    final Loader loader;
    final SettableHolder holder;
    
    AttachedTracker(Loader loader, SettableHolder holder) {
        this.loader = loader;
        this.holder = holder;
    }

    @Override
    public void update(float progress) {
        synchronized (loader.lock) {
            // Adds only the change since the last report: reports of 0.3 then 0.8 add 0.3 and then
            // 0.5.
            loader.progress += progress - lastProgress;
            lastProgress = progress;
        }
        loader.notifyProgress();
    }
    
    @Override
    public void succeed(Object value) {
        if (holder != null) holder.setValue(value);
        update(1f);
        loader.onResult(value);
    }
    
    @Override
    public void fail(Exception ex) {
        update(1f);
        loader.onError(ex);
    }

}
