package com.brineno.app.ui.dialog;

import com.elvovex.lib.layout.widget.control.button.ClickAction;

class FullPercentListener extends ClickAction {
	final MoveDialog dialog;
	
	FullPercentListener(MoveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick() {
		// Jumps to the full maximum, which is the forced-commander end.
		this.dialog.moveSlider.setValue(this.dialog.moveSlider.getMax());
		this.dialog.moveSlider.getView().init();
	}
};
