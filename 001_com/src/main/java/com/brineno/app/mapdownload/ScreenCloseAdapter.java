/*
 * Turns the dialog launcher's event into a close request on the map download controller.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.ware.dialog.ActionListener;

final class ScreenCloseAdapter implements ActionListener {

	final MapDownloadController listener;
	
	ScreenCloseAdapter(MapDownloadController listener) {
		this.listener = listener;
	}
	
	@Override
	public void onEvent() {
		listener.onClose();
	}
	
}
