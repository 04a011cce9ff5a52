/*
 * Handles the 25% shortcut. It sets the slider to a quarter of its maximum, rounded down (max 10
 * gives 2), then redraws it and runs its change listener by hand.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class QuarterPercentListener extends HandleAdapter {
	final MoveDialog dialog;
	
	QuarterPercentListener(MoveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		this.dialog.moveSlider.setValue(this.dialog.moveSlider.getMax() * 25 / 100);
		this.dialog.moveSlider.requestRepaint();
		this.dialog.moveSlider.getChangeListener().run();
	}
};
