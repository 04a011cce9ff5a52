/*
 * Forwards run from the settings view to the dialog's EnableAction, reading it at call time and
 * doing nothing while it is null.
 */
package com.elvovex.lib.gear.profile.view;

class ProfileSettingsDialogCallback implements LoadingCallback {
	
	ProfileSettingsDialogCallback(ProfileSettingsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		if (dialog.listener != null) {
			dialog.listener.run();
		}
	}
	
	final ProfileSettingsDialog dialog;
}
