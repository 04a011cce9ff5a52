/*
 * Equip handler for the offense dialog: start() closes the OffensePanel, then hands the panel's
 * current selection field to the listener's onEquip.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EquipClickListener extends HandleAdapter {
	
	final OffensePanel owner;
	final OffenseActionListener listener;
	
	EquipClickListener(OffensePanel owner, OffenseActionListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		owner.close();
		listener.onEquip(owner.selection);
	}
	
}
