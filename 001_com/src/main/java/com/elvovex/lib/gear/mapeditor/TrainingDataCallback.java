/*
 * Receives the outcome of the asynchronous text-result write started in StepTask. It logs the file
 * path when the write succeeds, or a warning with the exception when it fails.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;

class TrainingDataCallback extends VoidCallback {

	final StepTask parent;
	final StoredResource file;
	
	TrainingDataCallback(StepTask parent, StoredResource file) {
		this.parent = parent;
		this.file = file;
	}

	@Override
	public void succeed() {
		Log.info("Training data saved to " + file.getPath());
	}

	@Override
	public void fail(Exception t) {
		Log.warn("Error saving training data.", t);
	}
	
}
