/*
 * Waits for ByteTune's temp save and then loads the music for the original callback with the
 * caller's options.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.render.task.Callback;

class TuneCallback extends Callback {

	final ByteTune tune;
	final Callback callback;
	final com.elvovex.lib.boot.audio.Handle options;
				
	TuneCallback(ByteTune tune, Callback callback, com.elvovex.lib.boot.audio.Handle options) {
		super();
		this.tune = tune;
		this.callback = callback;
		this.options = options;
	}

	/**
	 * Loads from the stored handle the save produced.
	 */
	public void onLoaded(Handle handle) {
		BootController.contentLoader.loadMusic(callback, handle, options);
	}

	/**
	 * On a failed or released save, falls back to loading from the tune's in-memory bytes.
	 */
	@Override
	public void fail(Exception cause) {
		// load in-memory tune
		BootController.contentLoader.loadMusic(callback, new InputByteHandle(tune.data), options);
	}
	
	@Override
	public void succeed(Object result) {
		onLoaded((Handle) result);
	}
	
}
