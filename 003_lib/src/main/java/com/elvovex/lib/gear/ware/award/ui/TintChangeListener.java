/*
 * Forwards tint picker value changes to the form's changeListener; the new value goes unused,
 * since getAward reads the picker directly.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.clipboard.ValueChangeListener2;

class TintChangeListener implements ValueChangeListener2 {
	
	AwardEditForm owner;
	
	TintChangeListener(AwardEditForm owner) {
		this.owner = owner;
	}

	@Override
	public void onValue(int value) {
		owner.changeListener.onChanged();
	}
	
}
