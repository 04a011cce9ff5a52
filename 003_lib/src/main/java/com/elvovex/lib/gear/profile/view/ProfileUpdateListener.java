/*
 * Handles the editor's option menu. Index 0, Update, sends the presenter's current account to the
 * session host's updateRecord together with a ProfileUpdateTask; every other index closes the
 * menu.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;

class ProfileUpdateListener implements OptionMenuListener {
	final ProfileEditorPanel editor;

	ProfileUpdateListener(ProfileEditorPanel editor) {
		this.editor = editor;
	}

	@Override
	public void onSelect(int i) {
		if (i == 0) {
			Account profile = editor.presenter.getProfile();
			Link settings = editor.presenter.getSettings();
			// The progress text is created before the request and passed along, so that the tasks
			// can refresh it when the request finishes.
			TextBlock progress = Alerts.createText((CharSequence)(Messages.translate("updating[i18n]: updating") + "..."));

			editor.profile.getManager().getHost().updateRecord(new ProfileUpdateTask(this, profile, settings, progress), profile);
		} else {
			editor.formView.close();
		}
	}

	@Override
	public void onAction() {

	}
}
