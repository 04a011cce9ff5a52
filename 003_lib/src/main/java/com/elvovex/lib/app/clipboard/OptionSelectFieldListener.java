/*
 * Relays the select box's onSelect to the field's listener, skipping the call when none is set.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class OptionSelectFieldListener implements SelectionListener {

	final OptionSelectField owner;

	OptionSelectFieldListener(OptionSelectField owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
		if (owner.listener != null) {
			owner.listener.onSelect();
		}
	}

}
