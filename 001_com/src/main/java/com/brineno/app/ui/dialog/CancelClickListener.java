/*
 * Cancel handler for the offense dialog: start() closes the owning OffensePanel first, then calls
 * the listener's perform().
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelClickListener extends HandleAdapter {
	
	final OffensePanel owner;
	final OffenseActionListener listener;
	
	CancelClickListener(OffensePanel owner, OffenseActionListener listener) {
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
