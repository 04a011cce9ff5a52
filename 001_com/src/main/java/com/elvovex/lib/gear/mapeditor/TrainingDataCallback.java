package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.core.file.File;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;

class TrainingDataCallback extends VoidCallback {

	final StepTask parent;
	final File file;
	
	TrainingDataCallback(StepTask parent, File file) {
		this.parent = parent;
		this.file = file;
	}

	@Override
	public void onDone() {
		// The file resolves against storage; the log shows its path.
		Log.info("Training data saved to " + file.getPath());
	}

	@Override
	public void onError(Exception t) {
		// A failed text write is only logged, and the run goes on.
		Log.warn("Error saving training data.", t);
	}
	
}
