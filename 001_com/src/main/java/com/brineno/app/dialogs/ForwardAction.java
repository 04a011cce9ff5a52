package com.brineno.app.dialogs;

import com.elvovex.lib.layout.widget.control.basic.ButtonAction;

/**
 * Hands the press straight to the file menu's listener.
 */
class ForwardAction extends ButtonAction {

	ForwardAction(FileMenu dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onPressed() {
		dialog.listener.forward();
	}

	final FileMenu dialog;

}
