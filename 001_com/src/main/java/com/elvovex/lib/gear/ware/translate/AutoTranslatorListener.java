package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.ware.translate2.AutoTranslator;

/**
 * Handles the translator dialog buttons: index 0 sends the current entry to the target, and every
 * button closes the dialog.
 */
class AutoTranslatorListener implements OptionMenuListener {

	final AutoTranslator owner;
	
	AutoTranslatorListener(AutoTranslator owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int index) {
		try {
			if (index == 0) {
				// The entry is pushed before close, so if translate throws, the dialog stays open
				// and the error goes to Alerts.handle.
				owner.target.translate(owner.translation.getTranslatable(), owner.translation.getLocale());
			}
			
			// close the dialog
			owner.dialog.close();
			
		} catch (Exception e) {
			Alerts.handle(e);
		}
	}

	@Override
	public void onAction() {
	}
	
}
