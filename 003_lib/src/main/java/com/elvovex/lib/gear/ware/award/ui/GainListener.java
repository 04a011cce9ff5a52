/*
 * Edit-button action of GainWare. It forwards the press to the listener given through setListener,
 * which must be set before the button is pressed.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.clipboard.Action3;

class GainListener implements Action3 {

	final GainWare owner;
	
	GainListener(GainWare owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		owner.listener.onChanged();
	}

}
