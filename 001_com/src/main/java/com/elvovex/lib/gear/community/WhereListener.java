/*
 * Handler for the Where button in the support panel's FAQ block. On each press it adds the
 * free-maps help to the same button that was passed in.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.gear.ware.dialog.FreeMapsHelp;

class WhereListener implements com.elvovex.lib.app.ui.dropdown.ActionListener {

	final SupportPanel panel;
	final ActionButton button;
	
	WhereListener(SupportPanel panel, ActionButton button) {
		this.panel = panel;
		this.button = button;
	}
	
	@Override
	public void onAction(String event) {
		FreeMapsHelp.addFreeMapsHelp(button);
	}
	
}
