/*
 * Button handler for the utility dialog's Cancel button: starting it only closes the dialog and
 * applies no selection.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelAction extends HandleAdapter {
	final ProvinceUtilityDialog dialog;

	CancelAction(final ProvinceUtilityDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void start() {
		this.dialog.close();
	}

}
