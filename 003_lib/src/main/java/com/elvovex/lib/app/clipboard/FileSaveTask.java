/*
 * Completion callback for Bitmap.render: onSucceed casts the result to a Bitmap and hands it with
 * the chosen file to onResource, and onFail hands the exception to onError. Either path calls
 * refresh on the progress text block first.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class FileSaveTask extends ThreadSafeCallback {

	final TextBlock progress;
	final StoredResource file;
	final FileSaveAdapter outer;

	FileSaveTask(FileSaveAdapter outer, TextBlock progress, StoredResource file) {
		this.outer = outer;
		this.progress = progress;
		this.file = file;
	}

	public void onSaved(Bitmap bitmap) {
		progress.refresh();
		outer.handler.onResource(bitmap, file);
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		outer.handler.onError(e);
	}

	@Override
	public void onSucceed(Object result) {
		onSaved((Bitmap)result);
	}

}
