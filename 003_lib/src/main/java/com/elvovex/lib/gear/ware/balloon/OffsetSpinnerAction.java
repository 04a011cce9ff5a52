/*
 * Converts the dropdown selection into a TextHeightOperation, queued on the host for the current
 * layout.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.action.TextHeightOperation;

class OffsetSpinnerAction implements SelectionListener {

	final Dropdown control;
	final BalloonProperties owner;

	OffsetSpinnerAction(final BalloonProperties owner, Dropdown control) {
		this.owner = owner;
		this.control = control;
	}

	@Override
	public void onSelect() {
		// Adds 3 to the index, so index 0 sends 3 and index 4 sends 7.
		owner.host.addCommand(new TextHeightOperation(owner.host.document().getComicPages(), owner.host.getLayout(), control.getSelectedIndex() + 3));
	}
	
}
