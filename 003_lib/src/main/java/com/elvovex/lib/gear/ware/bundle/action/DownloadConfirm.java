/*
 * Confirmation listener used by DownloadTask: accepting loads the task's pack into the store, and
 * cancelling does nothing.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.product.editor.SpendDialogListener;

class DownloadConfirm implements SpendDialogListener {

	final DownloadTask task;
	
	DownloadConfirm(DownloadTask task) {
		this.task = task;
	}

	@Override
	public void onAccept() {
		task.panel.manager.getDelegate().loadStore(task.ware);
	}
	
	@Override
	public void onCancel() {
	}
	
}
