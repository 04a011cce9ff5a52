package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * New: hands the press straight to the file menu's listener (onApply starts a new bundle).
 */
class ForwardAction extends HandleAdapter {

	ForwardAction(FileMenu dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void start() {
		dialog.listener.onApply();
	}

	final FileMenu dialog;

}
