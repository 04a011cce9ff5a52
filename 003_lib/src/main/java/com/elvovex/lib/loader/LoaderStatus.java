package com.elvovex.lib.loader;

import com.elvovex.lib.collection.ObjectList;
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
    
}
