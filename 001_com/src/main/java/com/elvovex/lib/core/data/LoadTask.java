package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.io.base.DelayedAction;

/**
 * Loading Task.
 */
final class LoadTask extends DelayedAction {

	final LoadCallback callback;

    /**
     * The delay is handed to DelayedAction before scheduling.
     */
    LoadTask(long delay, LoadCallback callback) {
    	super(delay);
    	this.callback = callback;
    }

    /**
     * The callback gets the root before loading starts so it can prepare the directory.
     */
    @Override
    public void run() {
    	// load the ResourceLoader (and assign the virtual root to use)
        ResourceLoader loader = ResourceLoader.getInstance();

        // process root
        this.callback.accept(loader.getRoot());

        // begin the load
        loader.load(new LoadListener(LoadTask.this));	
    }
    
}
