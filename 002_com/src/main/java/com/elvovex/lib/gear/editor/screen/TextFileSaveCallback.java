/*
 * Completion callback for the asynchronous text write started by RoundTask; it ignores progress,
 * logs the file path on success and logs the exception on failure.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.platform.storage.StorageFile;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;

class TextFileSaveCallback implements Completion {

	final StorageFile file;
	final RoundTask owner;

	TextFileSaveCallback(RoundTask owner, StorageFile file) {
		this.owner = owner;
		this.file = file;
	}

	@Override
	public void progress(float progress) {
	}

	@Override
	public void done() {
		Log.info("Training data saved to " + file.getPath());
	}

	@Override
	public void fail(LocalizedException exception) {
		Log.warn("Error saving training data.", exception);
	}

}
