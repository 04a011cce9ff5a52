package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.ui.widget.event.click.ClickHandler;

/**
 * Closes the dialog and then reports the selection to the listener.
 */
class EquipClickListener extends ClickHandler {
	
	final OffensePanel owner;
	final OffenseActionListener listener;
	
	EquipClickListener(OffensePanel owner, OffenseActionListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		owner.close();
		// Read after close(), so close() must leave the selection in place for the listener to
		// receive it.
		listener.onEquip(owner.selection);
	}
	
}
