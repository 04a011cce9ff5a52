/*
 * Applies the dropdown selection as a PaddingAction on the current layout, using one value for all
 * four sides.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.action.PaddingAction;

class ScaleSpinnerAction implements SelectionListener {

	final Dropdown control;
	final BalloonProperties owner;

	ScaleSpinnerAction(final BalloonProperties owner, Dropdown control) {
		this.owner = owner;
		this.control = control;
	}

	@Override
	public void onSelect() {
		// The index maps to the margin with an offset of 0, matching ScaleSpinner's reading of the
		// left margin; for example, index 6 puts 6 on every side.
		final int margin = control.getSelectedIndex() + 0;
		owner.host.addCommand(new PaddingAction(owner.host.document().getComicPages(), owner.host.getLayout(), margin, margin, margin, margin));
	}
	
}
