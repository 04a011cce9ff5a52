/*
 * Passes a country selection change on to the editor's listener as a profile change; that listener
 * must already be set.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.control.ComboBoxListener;

class CountryChangeListener implements ComboBoxListener {

	final ProfileEditorImpl owner;

	CountryChangeListener(ProfileEditorImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelectionChanged() {
		owner.listener.onChange();
	}

}
