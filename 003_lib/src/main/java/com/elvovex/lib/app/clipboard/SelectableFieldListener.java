/*
 * Relays key changes from the field to the SelectableField's listener, skipping the call when none
 * is set.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.input.keys.Key;

class SelectableFieldListener implements KeySelectionListener {

	final SelectableField owner;

	SelectableFieldListener(SelectableField owner) {
		this.owner = owner;
	}

	@Override
	public void onValueChanged(Key value) {
		if (owner.listener != null) {
			owner.listener.onKeyChanged(value);
		}
	}

}
