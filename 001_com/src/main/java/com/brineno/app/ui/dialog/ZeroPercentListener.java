package com.brineno.app.ui.dialog;

import com.elvovex.lib.layout.widget.control.button.ClickAction;

class ZeroPercentListener extends ClickAction {
	final MoveDialog dialog;
	
	ZeroPercentListener(MoveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick() {
		// The view is reinitialised so the new value is drawn.
		this.dialog.moveSlider.setValue(0);
		this.dialog.moveSlider.getView().init();
	}
};
