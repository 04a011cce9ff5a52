/*
 * First step of loading products for a user. It receives the user's entries from the range query
 * and then starts a second query for all listings, handing those entries to ProductResultTask. The
 * loading dialog stays open across both steps; it is closed here only on failure and otherwise by
 * the result task.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

class ProductQueryTask extends ThreadSafeCallback {

	final Session context;
	final TextBlock loadingDialog;
	final UserId state;
	final SpendDialogListener callback;

	ProductQueryTask(Session context, TextBlock loadingDialog, UserId state, SpendDialogListener callback) {
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.state = state;
		this.callback = callback;
	}
	
	public void onProducts(KeyedList items) {
		// Runs over the range 0 to Long.MAX_VALUE with the flag true; the first list becomes the
		// set checked for active purchases.
		context.getManager().getSearch().listenRangeAll(new ProductResultTask(this, items), 0, Long.MAX_VALUE, true);
	}
	
	@Override
	public void onFail(Exception error) {
		// close loading dialog
		loadingDialog.refresh();

		Alerts.showError(error, new ProductQueryErrorTask(this));
	}

	@Override
	public void onSucceed(Object data) {		
		KeyedList items = (KeyedList) data;
		onProducts(items);
	}
	
}
