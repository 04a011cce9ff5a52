package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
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
	public void update(float progress) {
        // Listeners get progress while the lock is held, so they must not block on it.
        synchronized (BackgroundLoader.lock) {
            BackgroundLoader.progress = progress;
	
            // notify the listeners if any
            if (BackgroundLoader.listeners != null) {
                for (int i = 0; i < BackgroundLoader.listeners.size(); i++) {
                    VoidCallback callback = (VoidCallback) BackgroundLoader.listeners
                            .get(i);
                    callback.update(progress);
                }
            }
        }
	}

	
	@Override
    public void succeed() {
		// global shared data
        ObjectList listeners = null;
		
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
                callback.succeed();
            }
        }

        // remove indication of activity
        ActivityMonitor.getInstance().remove(BackgroundLoader.activityToken);
    }

	
	@Override
    public void fail(Exception failure) {
		// global shared data
        ObjectList listeners = null;
		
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
                callback.fail(failure);
            }
        }

        // remove indication of activity
        ActivityMonitor.getInstance().remove(BackgroundLoader.activityToken);
    }
	
}
