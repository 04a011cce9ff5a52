/*
 * Scheduled work that converts the owning action's Surface into a Bitmap and places it on the
 * system clipboard through setParent. It then refreshes the dialog that CopyImageAction created.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.bitmap.Bitmap;

class CopyTask extends ScheduledWork {

	final CopyImageAction owner;
	final TextBlock dialog;

	CopyTask(CopyImageAction owner, long delay, TextBlock dialog) { // off-setting by x milliseconds
		super(delay);
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		// retain
		owner.document.retain();

		// copy image
		BootController.systemInfo.getClipboard().setParent(Bitmap.fromSource(owner.document));
		
		// release
		owner.document.release();
		// The dialog refresh comes after both the clipboard write and the release of the surface.
		dialog.refresh();
	}

}
