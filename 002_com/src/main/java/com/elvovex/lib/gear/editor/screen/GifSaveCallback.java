/*
 * Completion callback for the asynchronous GIF write started by GifTask; it ignores progress, logs
 * the target path on success and logs the exception on failure.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.platform.storage.StorageFile;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;

class GifSaveCallback implements Completion {

	final StorageFile file;
	final GifTask owner;

	GifSaveCallback(GifTask owner, StorageFile file) {
		this.owner = owner;
		this.file = file;
	}

	@Override
	public void progress(float progress) {
	}

	@Override
	public void done() {
		Log.info("Animation saved to " + file.getPath());
	}

	@Override
	public void fail(LocalizedException exception) {
		Log.warn("Error saving animation.", exception);
	}

}
