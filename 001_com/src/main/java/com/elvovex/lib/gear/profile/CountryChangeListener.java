/*
 * Forwards a country selection in the list box to the owner's done listener, so picking a country
 * counts as a profile edit.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.component.basic.control.ListBoxListener;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

class CountryChangeListener implements ListBoxListener {

	final ProfilePanel owner;
	
	CountryChangeListener(final ProfilePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected() {
		owner.doneListener.onDone();
	}
}
