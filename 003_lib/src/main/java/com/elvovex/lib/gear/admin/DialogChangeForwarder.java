/*
 * Turns every editor change into a call to the dialog's close listener, if one is set.
 */
package com.elvovex.lib.gear.admin;

class DialogChangeForwarder implements EditorChangeListener {

	final BanDialog dialog;
	
	DialogChangeForwarder(BanDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onChanged() {
		if (dialog.closeListener != null) {
			dialog.closeListener.close();
		}
	}
	
}
