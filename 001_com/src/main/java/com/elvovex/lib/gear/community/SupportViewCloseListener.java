package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.widget.frame.Frame;

/**
 * Closes the frame that holds the support dialog.
 */
class SupportViewCloseListener implements CloseListener {

	final SupportView view;
	final Frame dialog;
	
	SupportViewCloseListener(SupportView view, Frame dialog) {
		this.view = view;
		this.dialog = dialog;
	}
	
	@Override
	public void onClose() {
		dialog.close();
	}
	
}
