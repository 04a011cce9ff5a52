package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.permission.Permissions;

/**
 * Callback for when a selection is made in the dialog.
 */
class ReportSubmitListener implements OptionMenuListener {

	final String[] reasons;
	final ReportGameDialog dialog;
	
	ReportSubmitListener(ReportGameDialog dialog, String[] reasons) {
		this.dialog = dialog;
		this.reasons = reasons;
	}

	/**
	 * Callback for when an item is selected.
	 * @param index the zero-based index in the dialog
	 */
	@Override
	public void onSelect(int index) {
		// -- update or cancel?
		if (index == 0) {
			// -- send report now! --
			int minimum = 25;
			// Submit is refused with a message when the description is under 25 characters or no
			// screenshot is attached.
			if (dialog.descriptionField.getText().length() < minimum) {
				Alerts.showMessage(Messages.translateFormat("ReportingTextTooShortXYETC[i18n]: You need to enter a description with {0} characters in length or more. Your report is {1} characters long.", minimum, dialog.descriptionField.getText().length()));				
			} else if (dialog.screenshotPanel.getFile() == null) {
				Alerts.showMessage(Messages.translateFormat("ReportingPictMissingETC[i18n]: You need to attach a screenshot in regards to the incident.", minimum, dialog.descriptionField.getText().length()));				
			} else {
				// attach screenshot
				final TextBlock block = Alerts.createText(Messages.translate("reporting[i18n]: reporting") + "...");
				// The picture is captured now and passed on, so a later change in the dialog does
				// not alter what gets sent.
				final Picture2 picture = dialog.screenshotPanel.getFile();
				// Asks the sender channel for a folder cache. ReportSendTask then builds and sends
				// the report when it arrives.
				dialog.game.getManager().getLinks().getDefaultAccountCache().loadUserTopic(new ReportSendTask(this, picture, block), Permissions.crewLeave);
			}
		} else {
			// -- close --
			dialog.reportList.close();
		}
	}
	
	/**
	 * Callback for when selection is canceled.
	 */
	@Override
	public void onAction() {
		// ignore...
	}
	
}
