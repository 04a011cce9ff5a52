/*
 * Pillage handler: start() closes the PillagePanel first, then passes the panel's current
 * selection field to the listener's onPillage.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PillageClickListener extends HandleAdapter {
	
	final PillagePanel owner;
	final PillageActionListener listener;
	
	PillageClickListener(PillagePanel owner, PillageActionListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		owner.close();
		listener.onPillage(owner.selection);
	}
	
}
