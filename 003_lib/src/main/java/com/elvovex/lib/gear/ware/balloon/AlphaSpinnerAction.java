/*
 * Turns a dropdown choice into a SetFont command. The command is queued on the host and applies to
 * whatever layout host.getLayout() returns at that moment.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.action.SetFont;

class AlphaSpinnerAction implements SelectionListener {

	final Dropdown control;
	final BalloonProperties owner;

	AlphaSpinnerAction(final BalloonProperties owner, Dropdown control) {
		this.owner = owner;
		this.control = control;
	}

	@Override
	public void onSelect() {
		// Index 0 gives false and any index of 1 or more gives true; for example, index 2 passes
		// true.
		owner.host.addCommand(new SetFont(owner.host.document().getComicPages(), owner.host.getLayout(), control.getSelectedIndex() >= 1));
	}
	
}
