/*
 * Once the add-player dialog is confirmed, rebuilds the owning editor's nation drop-down and its
 * add-button state.
 */
package com.brineno.app.dialogs;

class AddNationCallback implements ConfirmListener {

	final AddNationAction2 action;
	
	AddNationCallback(AddNationAction2 action) {
		this.action = action;
	}
	
	@Override
	public void onConfirm() {
		action.editor.updateNationList();
	}
}
