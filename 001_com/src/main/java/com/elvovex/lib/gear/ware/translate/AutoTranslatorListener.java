package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.core.ui.Errors;
import com.elvovex.lib.core.ui.view.dialog.DialogListener;

/**
 * Handles the translator dialog buttons: index 0 sends the current entry to the target, and every
 * button closes the dialog.
 */
class AutoTranslatorListener implements DialogListener {

	final AutoTranslator owner;
	
	AutoTranslatorListener(AutoTranslator owner) {
		this.owner = owner;
	}
	
	@Override
	public void onButton(int index) {
		try {
			if (index == 0) {
				// The entry is pushed before close, so if translate throws, the dialog stays open
				// and the error goes to Errors.handle.
				owner.target.translate(owner.translation.getTranslatable(), owner.translation.getLocale());
			}
			
			// close the dialog
			owner.dialog.close();
			
		} catch (Exception e) {
			Errors.handle(e);
		}
	}

	@Override
	public void onClose() {
	}
	
}
