package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.component.basic.control.ListBoxListener;

/**
 * Reports a country selection as a form change.
 */
class CountryChangeListener implements ListBoxListener {

	final ProfileFormImpl owner;
	
	CountryChangeListener(final ProfileFormImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected() {
		owner.doneListener.onDone();
	}
}
