package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Load: hands the press to the file menu listener (onCancel opens a pack).
 */
class ReturnAction extends HandleAdapter {

	final FileMenu owner;
	
	ReturnAction(FileMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		owner.listener.onCancel();
	}

}
