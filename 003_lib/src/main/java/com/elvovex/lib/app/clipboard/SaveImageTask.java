/*
 * Scheduled work that turns the Surface held by the originating SaveImageAction into a Bitmap. It
 * then asks the default renderer to write that bitmap asynchronously to the chosen file, reporting
 * through SaveImageCallback.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.Renderer;
import com.elvovex.lib.boot.handle.StoredResource;

class SaveImageTask extends ScheduledWork {

	final SaveImageHandler owner;
	final TextBlock dialog;
	final StoredResource file;
	
	SaveImageTask(SaveImageHandler owner, long delay, TextBlock dialog, StoredResource file) { // off-setting by x milliseconds
		super(delay);
		this.owner = owner;
		this.dialog = dialog;
		this.file = file;
	}
	
	@Override
	public void run() {
		// retain
		owner.owner.document.retain();
		
		// get as bitmap
		Bitmap bitmap = Bitmap.fromSource(owner.owner.document);
		
		// release immediately
		owner.owner.document.release();

		// The surface is already released by this point; the write is handed only the Bitmap, and
		// the callback closes the dialog.
		Renderer.getDefault().writeAsync(new SaveImageCallback(this), bitmap, file);
	}

}
