package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.locale.Locale;

/**
 * Result of the mismatch warning: button 0 applies the language, anything else or dismissal clears
 * the selection.
 */
class MismatchDialogListener implements com.elvovex.lib.dialog.AlertCallback {

	
	final Locale language;
	final LanguageSelector selector;
	
	
	MismatchDialogListener(LanguageSelector selector, Locale language) {
		this.selector = selector;
		this.language = language;
	}

	
	@Override
	public void onResult(int result) {
		if (result == 0) {
			selector.applyLanguage(language);
		} else {
			// Clearing the selection leaves no language chosen, undoing the pick that caused the
			// warning.
			selector.list.setSelectedIndex(-1);
		}
	}
	
	@Override
	public void onDismiss() {
		selector.list.setSelectedIndex(-1);
	}
	
}
