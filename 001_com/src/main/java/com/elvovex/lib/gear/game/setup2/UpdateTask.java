/*
 * Completion callback for a game update request; it holds the busy dialog and the profile that was
 * sent. On success it closes the busy dialog, hands the profile to the editor's callback and
 * closes the editor dialog. On failure it closes the busy dialog, shows the error and enables
 * Update again, so the user can retry.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.BusyDialog;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.profile.view.SettingsChoiceListener;

class UpdateTask extends ThreadSafeVoidCallback {
	
	final BusyDialog dialog;
	final Profile update;
	
	final SettingsChoiceListener owner;
	
	UpdateTask(SettingsChoiceListener loc, BusyDialog progressDialog, Profile updatedSettings) {
		owner = loc;
		dialog = progressDialog;
		update = updatedSettings;
	}

	@Override
	public void onSucceed() {
		// we're done updating...
		dialog.close();
		
		// let's notify and close 
		owner.editor.callback.onUpdate(update);
		// If the callback above throws, this line is not reached and the editor dialog stays open.
		owner.editor.dialog.close();
	}

	@Override
	public void onFail(Exception e) {
		// error updating the game... let's show error
		dialog.close();
		Alerts.showError(e);
		
		// re-enable the update button
		owner.editor.dialog.setOptionState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

}
