/*
 * Completes the wrapped Task when the spend dialog is accepted and leaves it uncompleted on
 * cancel; the AvatarSelectionHandler passed in is kept in owner.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.product.editor.SpendDialogListener;

class SessionRefreshAdapter implements SpendDialogListener {
	final Task controller;
	
	SessionRefreshAdapter(AvatarSelectionHandler owner, Task controller) {
		this.owner = owner;
		this.controller = controller;
	}
	
	@Override
	public void onAccept() {
		controller.complete();
	}

	@Override
	public void onCancel() {
		
	}
	
	final AvatarSelectionHandler owner;
}
