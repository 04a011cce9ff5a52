/*
 * Forwards selection events from the kind choice to the form's changeListener, which must already
 * be set.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class KindChangeListener implements SelectionListener {
	
	AwardEditForm owner;
	
	KindChangeListener(AwardEditForm owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
		owner.changeListener.onChanged();
	}
	
}
