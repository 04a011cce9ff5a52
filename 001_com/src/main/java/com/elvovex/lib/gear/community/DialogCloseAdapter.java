/*
 * Passes the panel's action on to the dialog's close listener.
 */
package com.elvovex.lib.gear.community;

class DialogCloseAdapter implements ActionListener {

	final SupportDialog dialog;
	
	DialogCloseAdapter(SupportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAction() {
		// If no close listener has been set yet, the action does nothing.
		if (dialog.closeListener != null) {
			dialog.closeListener.onClose();
		}
	}
	
}
