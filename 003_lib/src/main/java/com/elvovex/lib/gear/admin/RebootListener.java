package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * Handles the reboot confirmation menu. Option 0 starts the reboot, and any other option only
 * closes the dialog.
 */
class RebootListener implements OptionMenuListener {

	RebootListener(final AdminOptionsPanel panel, final SingleLineEdit editor) {
		this.panel = panel;
		this.editor = editor;
	}

	@Override
	public void onSelect(final int option) {
		if (option == 0) {
			// The wait dialog is passed to the callback so it can be closed when the reboot
			// request succeeds or fails.
			final TextBlock waitDialog = Alerts.createText(Messages.translate("rebooting[i18n]: rebooting") + "...");

			final RebootCompleteCallback callback = new RebootCompleteCallback(this, waitDialog);
			
			// reboot server:
			panel.listener.send(callback, editor.getText2());
		}
		
		// Runs for every option, so the options dialog closes whether or not a reboot was
		// requested.
		panel.dialog.close();
	}

	@Override
	public void onAction() {
		// void
	}

	final AdminOptionsPanel panel;
	final SingleLineEdit editor;

}
