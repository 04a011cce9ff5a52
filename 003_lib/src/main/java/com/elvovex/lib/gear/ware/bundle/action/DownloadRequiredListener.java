/*
 * Continue, at index 0, closes the menu and reports accept, and other indices do nothing. The
 * menu's action event reports cancel without closing the menu.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class DownloadRequiredListener implements com.elvovex.lib.ui.buttons.OptionMenuListener {

	final DownloadRequiredView owner;
	
	DownloadRequiredListener(DownloadRequiredView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int option) {
		if (option == 0) {
			// continue
			this.owner.dialog.close();
			this.owner.callback.onAccept();
		}
	}

	@Override
	public void onAction() {
		owner.callback.onCancel();
	}

}
