package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.core.AppContext;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.tool.status.activity.ActivityMonitor;
import com.elvovex.lib.core.tool.status.activity.ActivityToken;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.core.ui.Notices;
import com.elvovex.lib.app.clipboard.LoadTask;
import com.elvovex.lib.app.clipboard.CountdownTimer;

/**
 * Background loader for the initial resources.
 */
public final class BackgroundLoader {

    // lock to coordinate thread access
    static final Object lock = new Object();

    // global shared token to report activity to framework
    static final ActivityToken activityToken = new ActivityToken();

    static private boolean started = false;

    // load progress
    static float progress = 0;

    // load status
    static Boolean loaded = null;
    static Exception failure = null;

    // load listeners
    static ObjectList listeners = null;

    /**
     * Only the first call loads; later calls log an error and return without touching the loader
     * except resetting progress to 0.
     */
    public static void start(LoadCallback callback) {
        // start or fail...
        boolean restarted;
        synchronized (lock) {
            restarted = started;
            started = true;
            progress = 0;
        }

        // The started check and set happen under one lock so two concurrent starts cannot both
        // proceed.
        if (restarted) {
            Log.error("BG Loader already utilized (ignored)!");
            return;
        }

        // add a activity indicator
        ActivityMonitor.getInstance().add(activityToken);

        // start loading (do this in the boot as it might exist asynchronously)... 
        long delay = AppContext.instance.isDebug() ? 100 : 2500;
        // The delay is 100 ms in debug and 2500 ms otherwise, so loading begins after the caller's
        // own startup work.
        AppContext.instance.schedule(new LoadTask(delay, callback));
    }

    public static float getProgress() {
        synchronized (lock) {
            return progress;
        }
    }

    public static boolean isLoading() {
        synchronized (lock) {
            // True only between start and the moment LoadListener records success or failure.
            return (started && loaded == null);
        }
    }

    /**
     * If loading never started the callback runs at once; if finished it runs or shows the stored
     * failure; otherwise a progress notice waits for completion.
     */
    public static void runWhenReady(Task callback) {
        // check if ever started...
        boolean restarted = false;
        synchronized (lock) {
            restarted = started;
        }

        if (restarted) {
            // start listening to progress
            Boolean loaded2 = null;
            synchronized (lock) {
                loaded2 = loaded;
            }

            if (loaded2 != null) {
                if (loaded2) {
                    callback.call();
                } 
                else {
                    Notices.showError(failure);
                }
            } else {
                // create progress information
                WeightedLinearLayout text = Notices.showProgress((CharSequence) (Messages.translate("preparing[i18n]: preparing") + "..."));

                // The listener dismisses the notice and runs the callback once loading ends.
                addListener(new CountdownTimer(text, callback));
            }
        } 
        else {
            // loader never started: nothing to wait for...
            callback.call();
        }
    }
    
    /**
     * A listener registered while loading is kept in the list; one registered after completion is
     * notified immediately and never stored.
     */
    public static void addListener(VoidCallback callback) {
        // check if ever started...
        boolean restarted = false;
        synchronized (lock) {
            restarted = started;
        }

        if (restarted) {
            // start listening to progress
            Boolean loaded2 = null;
            Exception failure2 = null;
            synchronized (lock) {
                loaded2 = (loaded != null ? loaded : null);
                failure2 = failure;

                // Adding under the same lock as LoadListener's swap ensures a listener is either
                // in the list taken on completion or sees the final state, never neither.
                if (loaded == null) {
                    // add listener to the list of listeners...
                    if (listeners == null) {
                        listeners = new ObjectList(2);
                    }
                    listeners.add(callback);
                }
            }
            // Notification happens outside the lock so callbacks cannot deadlock against the
            // loader.
            if (loaded2 != null) {
                if (loaded2) {
                    callback.complete();
                } 
                else {
                    callback.fail(failure2);
                }
            }

        } else {
            // loader never started: nothing to wait for...
            callback.complete();
        }
    }

}
