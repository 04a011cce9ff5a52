package com.elvovex.lib.film;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Callback for tune saving result.
 */
class TuneLoadCallback extends VoidCallback {

	final StoredResource file;
	final ByteTune tune;
		
	TuneLoadCallback(ByteTune tune, StoredResource file) {
		super();
		this.tune = tune;
		this.file = file;
	}
	
	@Override
	public void succeed() {
		// tune was saved into the new file
		synchronized (tune.lock) {
			// A count of zero means release ran while the write was in flight, so the new file is
			// discarded.
			if (tune.retainCount > 0) {
				
				// check if a file is already set
				if (tune.file == null) {
					// 1. use file
					tune.file = file;
				} else {
					// 2. delete file
					try {
						file.delete();
					} catch (Exception e) {
						Log.error(e, "Error deleting file \"" + file + "\".");
					}
				}
				
				// notify all callbacks
				for (int i=0; i<tune.callbacks.size(); i++) {
					Callback callback = (Callback) tune.callbacks.get(i);
					// Hands over tune.file, which may be an earlier file rather than the one just
					// written.
					callback.succeed(tune.file);
				}
				tune.callbacks.clear();
				
			} else {
				// already released
				
				// delete file
				try {
					file.delete();
				} catch (Exception e) {
					Log.error(e, "Error deleting file \"" + file + "\".");
				}
				
				// release callbacks
				for (int i=0; i<tune.callbacks.size(); i++) {
					Callback callback = (Callback) tune.callbacks.get(i);
					callback.fail(new GeneralException("Already released."));
				}
				tune.callbacks.clear();
				
			}
		}
	}
	
	@Override
	public void fail(Exception cause) {
		// just mark as "loaded" to prevent further retries... in fact
		// we do not change any handle here
		synchronized (tune.lock) {
			// Setting loaded stops further attempts, so later loads read from the in-memory data.
			tune.loaded = true;
			
			// notify all callbacks
			for (int i=0; i<tune.callbacks.size(); i++) {
				Callback callback = (Callback) tune.callbacks.get(i);
				callback.fail(cause);
			}
			tune.callbacks.clear();				
		}
	}
	
}
