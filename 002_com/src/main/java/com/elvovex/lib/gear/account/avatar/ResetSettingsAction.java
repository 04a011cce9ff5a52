/*
 * Handles the reset button's release by opening a question dialog. ResetConfirmListener receives
 * the answer and, only for option 0, resets the settings and calls the page listener's onActivate.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Ui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.core.ui.widget.option.DialogType;
import com.elvovex.lib.gear.daemon.state.UserSettings;

/**
 * Shows the confirm dialog for the reset step.
 */
class ResetSettingsAction extends AbstractImageButtonListener {
	
	/**
	 * Package-visible so that ResetConfirmListener can read it.
	 */
	final UserSettings settings;
	final GeneralSettingsView page;
	
	ResetSettingsAction(GeneralSettingsView page, final UserSettings settings) {
		this.page = page;
		this.settings = settings;
	}
	
	/**
	 * The button array puts Reset at index 0 and Cancel at index 1, which matches the listener's
	 * check for 0.
	 */
	@Override
	public void onRelease() {
		// confirm dialog...
		Ui.showDialog(DialogType.QUESTION,
				Messages.getMessage("ResetSettings[i18n]: Reset Settings"),
				Messages.getMessage("ResetSettingsETC[i18n]: Do you really want to reset all the settings. This action cannot be undone!"),
				new ResetConfirmListener(ResetSettingsAction.this),
				new CharSequence[] {Messages.getMessage("Reset[i18n]: Reset"), Messages.getMessage("Cancel[i18n]: Cancel")});
	}

}
