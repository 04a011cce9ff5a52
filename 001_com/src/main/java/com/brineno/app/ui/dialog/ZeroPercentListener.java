package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ZeroPercentListener extends HandleAdapter {
	final MoveDialog dialog;
	
	ZeroPercentListener(MoveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		// The view is reinitialised so the new value is drawn, and the listener updates the costs.
		this.dialog.moveSlider.setValue(0);
		this.dialog.moveSlider.requestRepaint();
		this.dialog.moveSlider.getChangeListener().run();
	}
};
