package com.elvovex.lib.ui.control.picker;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Opens the picker's file dialog when its button is pressed.
 */
class PicturePickAction extends HandleAdapter {

	final PicturePicker picker;
	
	PicturePickAction(PicturePicker picker) {
		this.picker = picker;
	}

	@Override
	public void start() {
		picker.pick();
	}

}
