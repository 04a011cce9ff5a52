/*
 * Runs when the gain spinner fires and forwards to the form's changeListener, which must already
 * be set.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gui.container.Callback;

class GainChangeListener implements Callback {
	
	AwardEditForm owner;
	
	GainChangeListener(AwardEditForm owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.changeListener.onChanged();
	}
	
}
