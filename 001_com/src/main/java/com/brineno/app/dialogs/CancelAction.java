package com.brineno.app.dialogs;

import com.elvovex.lib.core.gui.widget.control.basic.ActionHandler;

/**
 * Closes the dialog without applying anything.
 */
class CancelAction extends ActionHandler {
	final ProvinceUtilityDialog dialog;

	CancelAction(final ProvinceUtilityDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onAction() {
		this.dialog.close();
	}

}
