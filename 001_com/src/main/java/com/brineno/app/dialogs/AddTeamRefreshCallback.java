/*
 * Rebuilds the originating teams dialog's list once the add-team dialog reports a new team.
 */
package com.brineno.app.dialogs;

class AddTeamRefreshCallback implements TeamAddedListener {

	AddTeamRefreshCallback(AddTeamAction action) {
		this.action = action;
	}

	@Override
	public void onTeamAdded() {
		// refresh
		action.dialog.refreshTeams();
	}

	final AddTeamAction action;

}
