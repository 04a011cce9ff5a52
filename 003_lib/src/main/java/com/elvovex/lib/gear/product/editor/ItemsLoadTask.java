package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.inventory.Listing;

/**
 * Shows the given items once the inventory is ready; the user is null, so coin suggestions can
 * appear where balances are given (the inventory loads none, so none are passed here).
 */
class ItemsLoadTask extends ThreadSafeVoidCallback {

	final TextBlock loadingDialog;
	final Listing[] items;
	final SpendDialogListener callback;
	
	ItemsLoadTask(TextBlock loadingDialog, Listing[] items, SpendDialogListener callback) {
		this.loadingDialog = loadingDialog;
		this.items = items;
		this.callback = callback;
	}

	public void onLoaded(EntryList balances) {
		// close loading dialog
		loadingDialog.refresh();

		// show the item dialog
		ProductLoader.show(items, balances, null, callback);
	}
	
	@Override
	public void onFail(Exception error) {
		// close loading dialog
		loadingDialog.refresh();

		Alerts.showError(error, new ItemsLoadCancelTask(this));
	}

	@Override
	public void onSucceed() {
		onLoaded(null);
	}
}
