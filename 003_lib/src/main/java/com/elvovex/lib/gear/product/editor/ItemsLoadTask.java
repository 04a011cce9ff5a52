package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.inventory.Listing;

/**
 * Shows the given items once the balances have loaded; the user is null, so coin suggestions can
 * appear.
 */
class ItemsLoadTask extends ThreadSafeCallback {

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
		loadingDialog.hide();

		// show the item dialog
		ProductLoader.show(items, balances, null, callback);
	}
	
	@Override
	public void onFail(Exception error) {
		// close loading dialog
		loadingDialog.hide();

		Alerts.showError(error, new ItemsLoadCancelTask(this));
	}

	@Override
	public void onSucceed(Object data) {
		EntryList balances = (EntryList) data;
		onLoaded(balances);
	}
}
