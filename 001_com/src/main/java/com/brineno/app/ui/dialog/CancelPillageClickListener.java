/*
 * Cancel handler for the pillage dialog: start() closes the owning PillagePanel first and only
 * then notifies the listener through perform().
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelPillageClickListener extends HandleAdapter {
	
	final PillagePanel owner;
	final PillageActionListener listener;
	
	CancelPillageClickListener(PillagePanel owner, PillageActionListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		owner.close();
		listener.perform();
	}
	
}
