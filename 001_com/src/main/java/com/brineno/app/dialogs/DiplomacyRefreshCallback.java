/*
 * Rebuilds the diplomacy dialog's player list, reached through the opening action, after a
 * relation is applied.
 */
package com.brineno.app.dialogs;

class DiplomacyRefreshCallback implements ApplyCallback {

	DiplomacyRefreshCallback(ModifyDiplomacyAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		// refresh
		action.dialog.refreshList();
	}

	final ModifyDiplomacyAction action;

}
