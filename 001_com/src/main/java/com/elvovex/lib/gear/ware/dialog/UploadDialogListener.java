/*
 * Passes a pending map selection on to the dialog's callback. The callback is read at each
 * selection, and the event is ignored while it is null.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.bundle.action.MapWindow;

class UploadDialogListener implements PendingMapsCallback {

	final MapWindow dialog;
	
	UploadDialogListener(MapWindow dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onPendingSelected(PackHandle map) {
		if (dialog.listener != null) {
			dialog.listener.onDialogSelected(map);
		}
	}

}
