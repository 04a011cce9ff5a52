/*
 * Handles the 50% shortcut. It sets the slider to half its maximum, rounded down by integer
 * division (max 7 gives 3), then redraws it and runs the change listener so the costs update.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class HalfPercentListener extends HandleAdapter {
	final MoveDialog dialog;
	
	HalfPercentListener(MoveDialog dialog) {
		this.dialog = dialog; 
	}
	
	@Override
	public void start() {
		this.dialog.moveSlider.setValue(this.dialog.moveSlider.getMax() * 50 / 100);
		this.dialog.moveSlider.requestRepaint();
		this.dialog.moveSlider.getChangeListener().run();
	}
};
