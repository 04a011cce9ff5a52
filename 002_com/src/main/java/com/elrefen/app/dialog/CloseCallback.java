/*
 * On finish, refreshes the TeamsDialog held by the ConfirmAction that created it.
 */
package com.elrefen.app.dialog;

class CloseCallback implements Callback {
	
	final ConfirmAction parent;
	
	CloseCallback(ConfirmAction parent) {
		this.parent = parent;
	}
	
	@Override
	public void finish() {
		parent.dialog.refresh();
	}
	
}
