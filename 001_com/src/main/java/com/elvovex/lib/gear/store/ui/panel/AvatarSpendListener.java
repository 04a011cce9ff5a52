package com.elvovex.lib.gear.store.ui.panel;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.product.editor.SpendDialogListener;

/**
 * Applies the picked avatar only when its purchase is accepted; cancelling leaves it unapplied.
 */
class AvatarSpendListener implements SpendDialogListener {

	final Task task;

	AvatarSpendListener(Task task) {
		this.task = task;
	}

	@Override
	public void onAccept() {
		task.complete();
	}

	@Override
	public void onCancel() {
	}

}
