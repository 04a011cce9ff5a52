/*
 * Forwards each onProfileChanged from the editor controller to the dialog's ProfileSaveListener as
 * onProfileSaved; while no listener is set, the event is dropped.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;

class ProfileEditorDialogCallback implements ProfileSaveCallback {
	
	ProfileEditorDialogCallback(ProfileEditorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onProfileChanged(Account profile, Link settings) {
		if (dialog.listener != null) {
			dialog.listener.onProfileSaved(profile, settings);
		}
	}
	
	final ProfileEditorDialog dialog;
}
