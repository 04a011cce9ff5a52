/*
 * Menu action that copies a Surface image to the clipboard. It first shows a translated copying
 * message. It then schedules a CopyTask with a 500 millisecond delay, passing the dialog so the
 * task can refresh it once the copy is done.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;

class CopyImageAction implements Action {
	
	final Surface document;
	
	CopyImageAction(Surface document) {
		this.document = document;
	}
	
	@Override
	public void run() {
		// create dialog
		TextBlock dialog = Alerts.createText((CharSequence) (Messages.translate("copying[i18n]: copying") + "..."));
		
		// copy in a bit (time for UI)
		BootController.systemInfo.schedule(new CopyTask(this, 500, dialog));
	}

}
