package com.brineno.app.ui.dialog;

import com.elvovex.lib.layout.widget.control.button.ClickAction;

class HalfPercentListener extends ClickAction {
	final MoveDialog dialog;
	
	HalfPercentListener(MoveDialog dialog) {
		this.dialog = dialog; 
	}
	
	@Override
	public void onClick() {
		// Rounds down; with max 5 this sets 2.
		this.dialog.moveSlider.setValue(this.dialog.moveSlider.getMax() * 50 / 100);
		this.dialog.moveSlider.getView().init();
	}
};
