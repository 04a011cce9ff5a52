/*
 * Rebuilds the diplomacy dialog's player list once a relation change is applied.
 */
package com.elrefen.app.dialog;

class RefreshCallback implements ChangeCallback {
	
	final ModifyAction action;
	
	RefreshCallback(ModifyAction action) {
		this.action = action;
	}

	@Override
	public void onChange() {
		action.diplomacy.refreshPlayers();
	}
	
}
