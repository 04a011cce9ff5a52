/*
 * Locks the ValueWare's text while a pull reports first as true, and unlocks it on a pull with
 * false or on reset.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.dropdown.HandleListener;

class BusyListener implements HandleListener {

	ValueWare owner;

	BusyListener(ValueWare owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPull(boolean first, boolean more) {
		owner.text.setLocked(first);
	}

	@Override
	public void onReset() {
		owner.text.setLocked(false);
	}

}
