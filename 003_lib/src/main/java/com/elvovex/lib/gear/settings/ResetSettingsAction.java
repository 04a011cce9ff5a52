/*
 * Button handler that, on start, opens an inquiry dialog asking whether to reset every setting;
 * the work itself happens in ResetConfirmListener once an answer comes back.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

class ResetSettingsAction extends HandleAdapter {

	final Settings view;
	final SettingsPanel owner;

	ResetSettingsAction(SettingsPanel owner, Settings view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void start() {
		// Button order matters: Reset is index 0, the only answer ResetConfirmListener acts on, so
		// swapping these labels would make Cancel perform the reset.
		Alerts.showDialog(
				MessageType.INQUIRY,
				Messages.translate("ResetSettings[i18n]: Reset Settings"),
				Messages.translate("ResetSettingsETC[i18n]: Do you really want to reset all the settings. This action cannot be undone!"),
				new ResetConfirmListener(this),
				new CharSequence[] {
						Messages.translate("Reset[i18n]: Reset"),
						Messages.translate("Cancel[i18n]: Cancel")
				}
		);
	}

}
