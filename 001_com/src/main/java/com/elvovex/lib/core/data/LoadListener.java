package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.core.tool.status.activity.ActivityMonitor;

/**
 * Listener to initial load.
 */
class LoadListener extends VoidCallback {

	final LoadTask task;
	
	LoadListener(LoadTask task) {
		this.task = task;
	}
	
	@Override
	public void onProgress(float progress) {
        // Listeners get progress while the lock is held, so they must not block on it.
        synchronized (BackgroundLoader.lock) {
            BackgroundLoader.progress = progress;
	
            // notify the listeners if any
            if (BackgroundLoader.listeners != null) {
                for (int i = 0; i < BackgroundLoader.listeners.size(); i++) {
                    VoidCallback callback = (VoidCallback) BackgroundLoader.listeners
                            .get(i);
                    callback.onProgress(progress);
                }
            }
        }
	}

	
	@Override
    public void onDone() {
		// global shared data
        List2 listeners = null;
		
        // update data...
        synchronized (BackgroundLoader.lock) {
            // Progress is forced to 1 on success; failure leaves it where it stopped.
            BackgroundLoader.progress = 1;
            BackgroundLoader.loaded = Boolean.TRUE;
            BackgroundLoader.failure = null;
	
            // notify the listeners if any
            if (BackgroundLoader.listeners != null) {
                listeners = BackgroundLoader.listeners;
                // Detaching the list makes each listener notified exactly once and lets
                // addListener notify later ones directly.
                BackgroundLoader.listeners = null;
            }
        }
        
        // run the callback outside the synchronized block
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                VoidCallback callback = (VoidCallback) listeners.get(i);
                callback.onDone();
            }
        }

        // remove indication of activity
        ActivityMonitor.getInstance().remove(BackgroundLoader.activityToken);
    }

	
	@Override
    public void onError(Exception failure) {
		// global shared data
        List2 listeners = null;
		
        // update data...
        synchronized (BackgroundLoader.lock) {
            BackgroundLoader.loaded = Boolean.FALSE;
            BackgroundLoader.failure = failure;

            // notify the listeners if any
            if (BackgroundLoader.listeners != null) {
                listeners = BackgroundLoader.listeners;
                // Same detach as on success, so failures also reach each listener once.
                BackgroundLoader.listeners = null;
            }
        }
        
        // run the callback outside the synchronized block
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                VoidCallback callback = (VoidCallback) listeners.get(i);
                callback.onError(failure);
            }
        }

        // remove indication of activity
        ActivityMonitor.getInstance().remove(BackgroundLoader.activityToken);
    }
	
}
