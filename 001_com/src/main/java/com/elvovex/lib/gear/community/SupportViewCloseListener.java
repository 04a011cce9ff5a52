/*
 * Close listener that closes the Button frame SupportView built around the support dialog.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.buttons.Button;

class SupportViewCloseListener implements CloseListener {

	final SupportView view;
	final Button dialog;
	
	SupportViewCloseListener(SupportView view, Button dialog) {
		this.view = view;
		this.dialog = dialog;
	}
	
	@Override
	public void onClose() {
		dialog.close();
	}
	
}
