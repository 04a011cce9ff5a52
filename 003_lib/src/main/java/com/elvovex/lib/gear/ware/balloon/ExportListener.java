/*
 * Receives the files picked for an export. When exactly one file is given, it shows an exporting
 * message and runs an ExportTask, which reads the format context, work, controller, animation flag
 * and scale kept here.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

// Export (with Context) 
class ExportListener implements FilesCallback {
	
	// attributes
	
	final ByteSignature context;
	final Work window;
	final DrawController source;
	final boolean animated;
	final float scale;
	
	// initialize
	
	ExportListener(ByteSignature context, Work window, DrawController source, boolean animated, float scale) {
		this.context = context;
		this.window = window;
		this.source = source;
		this.animated = animated;
		this.scale = scale;
	}
	
	// methods
	
	@Override
	public void onFiles(StoredResource[] files) {
		// A null array, or any count other than one, is ignored silently, and no message is shown.
		if (files != null) {
			// there is only one...
			if (files.length == 1) {
				// start export...
				TextBlock msg = Alerts.createText(Messages.translate("exporting[i18n]: exporting") + "...");
				// The message block also serves as ExportTask's progress display, which the
				// completion callbacks later refresh.
				BootController.systemInfo.execute(new ExportTask(this, msg, files));
			}
		}
	}
	
}
