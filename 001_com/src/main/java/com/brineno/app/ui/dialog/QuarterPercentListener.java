package com.brineno.app.ui.dialog;

import com.elvovex.lib.layout.widget.control.button.ClickAction;

class QuarterPercentListener extends ClickAction {
	final MoveDialog dialog;
	
	QuarterPercentListener(MoveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick() {
		// Rounds down; with max 10 this sets 2, not 2.5.
		this.dialog.moveSlider.setValue(this.dialog.moveSlider.getMax() * 25 / 100);
		this.dialog.moveSlider.getView().init();
	}
};
