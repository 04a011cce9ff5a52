/*
 * Handles the 100% shortcut. It sets the slider to its maximum, redraws it, and runs its change
 * listener by hand so the costs and button states follow the new value.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class FullPercentListener extends HandleAdapter {
	final MoveDialog dialog;
	
	FullPercentListener(MoveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		this.dialog.moveSlider.setValue(this.dialog.moveSlider.getMax());
		this.dialog.moveSlider.requestRepaint();
		this.dialog.moveSlider.getChangeListener().run();
	}
};
