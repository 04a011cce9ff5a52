/*
 * Forwards trigger events from the name field to the form's changeListener, which must already be
 * set.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class NameChangeListener extends KeyActionAdapter {
	
	AwardEditForm owner;
	
	NameChangeListener(AwardEditForm owner) {
		this.owner = owner;
	}

	@Override
	public void onTrigger() {
		owner.changeListener.onChanged();
	}
	
}
