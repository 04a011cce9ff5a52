/*
 * Handles the buttons of AutoTranslator's option menu, applying its settings through its listener
 * on Update.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

class UpdateButtonListener implements OptionMenuListener {
	
	final AutoTranslator autoTranslator;

	UpdateButtonListener(AutoTranslator autoTranslator) {
		this.autoTranslator = autoTranslator;
	}
	
	@Override
	public void onSelect(int option) {
		// update
		try {
			// Option 0 is Update; any other option only refreshes the menu. A null listener throws
			// here and is shown as an error alert.
			if (option == 0) {
				autoTranslator.listener.apply(autoTranslator.settings.getConfig(), autoTranslator.settings.getLanguage());
			}
			autoTranslator.optionMenu.refresh();
		} catch (Exception e) {
			// show the error
			Alerts.showError(e);
		}
	}

	@Override
	public void onAction() {
		// do nothing
	}
	
}
