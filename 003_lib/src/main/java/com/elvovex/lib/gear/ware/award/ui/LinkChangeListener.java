/*
 * Forwards trigger events from the link field to the form's changeListener, which must already be
 * set.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class LinkChangeListener extends KeyActionAdapter {
	
	AwardEditForm owner;
	
	LinkChangeListener(AwardEditForm owner) {
		this.owner = owner;
	}

	@Override
	public void onTrigger() {
		owner.changeListener.onChanged();
	}
	
}
