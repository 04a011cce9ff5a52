package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.UserId;

/**
 * Forwards the selection in an account management user
 * interface panel to the dialog listener if present.
 */
class InvestigationDialogForwarder implements InvestigationListener {

	final InvestigationDialog view;
	
	InvestigationDialogForwarder(InvestigationDialog view) {
		this.view = view;
	}
	
	@Override
	public void select(UserId id) {
		// A selection made while no callback is set is dropped without error.
		if (view.listener != null) view.listener.select(id);
	}
}
