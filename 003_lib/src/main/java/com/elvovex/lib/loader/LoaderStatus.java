package com.elvovex.lib.loader;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.base.text.progress.console.ConsoleCache;

/**
 * The static storage for loader status.
 * 
 * @see Loader
 */
public final class LoaderStatus {
    
    // monitor
    private static final Object lock = new Object();

    // the default cache
    private static final ConsoleCache cache = new ConsoleCache();
    
    // loading flag
    private static boolean loading = false;
    /**
     * Fields below are read only under lock; progress is the value reported by getProgress.
     */
    private static float progress = 0f;
    private static Boolean done = null;
    private static Exception failure = null;
    private static ObjectList callbacks = null;
    
    /**
     * Returns the total progress.
     */
    public static float getProgress() {
        synchronized (lock) {
            return progress;
        }
    }
    
    /**
     * Checks if the loading process is ongoing.
     */
    public static boolean isLoading() {
        synchronized (lock) {
            // Loading counts as ongoing only until done is set, whatever its value, so a finished
            // run reads false even if the flag stays set.
            return loading && (done == null);
        }
    }

    /**
     * Runs the task once loading is over: at once when loading never started or has succeeded;
     * a failed load shows its error instead. While loading, a progress notice waits and the task
     * runs when the load completes.
     */
    public static void runWhenReady(Task callback) {
        boolean started;
        synchronized (lock) {
            started = loading;
        }

        if (started) {
            Boolean done2;
            synchronized (lock) {
                done2 = done;
            }

            if (done2 != null) {
                if (done2) {
                    callback.complete();
                } else {
                    Alerts.showError(failure);
                }
            } else {
                OptionMenu notice = Alerts.showProgress(Messages.translate("preparing[i18n]: preparing") + "...");

                // The listener closes the notice and runs the task once loading ends.
                addListener(new ReadyNoticeListener(notice, callback));
            }
        } else {
            // loader never started: nothing to wait for...
            callback.complete();
        }
    }

    /**
     * A listener added while loading is kept until the load ends; one added after the end (or
     * when loading never started) is told at once and never stored.
     */
    public static void addListener(VoidCallback callback) {
        boolean started;
        synchronized (lock) {
            started = loading;
        }

        if (started) {
            Boolean done2;
            Exception failure2;
            synchronized (lock) {
                done2 = done;
                failure2 = failure;

                // Added under the lock, so a listener is either in the list taken on completion
                // or sees the final state, never neither.
                if (done == null) {
                    if (callbacks == null) {
                        callbacks = new ObjectList(2);
                    }
                    callbacks.add(callback);
                }
            }
            // Told outside the lock so callbacks cannot deadlock against the loader.
            if (done2 != null) {
                if (done2) {
                    callback.succeed();
                } else {
                    callback.fail(failure2);
                }
            }
        } else {
            // loader never started: nothing to wait for...
            callback.succeed();
        }
    }

    /**
     * Makes the given root loader the loading process: isLoading holds and getProgress follows it
     * until it ends; then the listeners waiting in runWhenReady and addListener are told. The
     * tracker is the root's one callback, so it is attached after every spawn.
     */
    public static void track(RootLoader loader) {
        synchronized (lock) {
            loading = true;
            progress = 0f;
            done = null;
            failure = null;
        }
        loader.attachDoneCallback(new StatusTracker());
    }

    /**
     * Ends the loading process (a null error for success) and tells the waiting listeners.
     */
    private static void finish(Exception error) {
        ObjectList waiting;
        synchronized (lock) {
            progress = 1f;
            done = Boolean.valueOf(error == null);
            failure = error;
            waiting = callbacks;
            callbacks = null;
        }
        if (waiting != null) {
            for (int i = 0; i < waiting.size(); i++) {
                VoidCallback callback = (VoidCallback)waiting.get(i);
                if (error == null) {
                    callback.succeed();
                } else {
                    callback.fail(error);
                }
            }
        }
    }

    /**
     * The tracker of the loading process: keeps the progress and ends the process.
     */
    private static final class StatusTracker extends VoidCallback {

        @Override
        public void update(float value) {
            synchronized (lock) {
                progress = value;
            }
        }

        @Override
        public void succeed() {
            finish(null);
        }

        @Override
        public void fail(Exception e) {
            finish(e);
        }

    }
    
}
