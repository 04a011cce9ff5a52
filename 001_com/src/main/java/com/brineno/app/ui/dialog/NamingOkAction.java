package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * OK action for NamingPanel, which forwards the committed text.
 */
class NamingOkAction extends HandleAdapter {
	final NameListener callback;

	final NamingPanel panel;

	NamingOkAction(NamingPanel panel, NameListener callback) {
		this.panel = panel;
		this.callback = callback;
	}

	/**
	 * Editing ends (focus dropped) before getText, so the field takes no further input.
	 */
	@Override
	public void start() {
		// get data
		panel.nameInput.setFocused(false);
		
		// close
		panel.close();
		
		// when dialog is closed
		callback.onNameChosen(panel.nameInput.getText().toString());
	}
	

}
