package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Passes the angle chosen in the GradientPicker's angle dial on to the picker.
 */
class GradientAngleListener implements SelectionListener {

	final GradientPicker picker;

	GradientAngleListener(GradientPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onSelect() {
		picker.onAngle();
	}
}
