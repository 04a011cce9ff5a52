/*
 * Callback for the purchase query started by PurchasesScreen.show. On success it refreshes the
 * loading text, sorts the entries newest first, looks up each entry's store item in the session's
 * billing info, and draws a new PurchasesScreen built from the two parallel arrays. On failure it
 * refreshes the text and shows the error.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;

class PurchaseLoadTask extends ThreadSafeCallback {
	
	final TextBlock dialog;
	final Session screen;
	
	PurchaseLoadTask(TextBlock dialog, Session screen) {
		this.dialog = dialog;
		this.screen = screen;
	}

	public void onLoaded(KeyedList products) {
		// The loading text is refreshed before anything else, in both the success and the failure
		// path.
		dialog.refresh();
		
		// sort by purchase time
		products.sort(new PurchaseDateComparator(this));
		
		// convert to array
		ProductEntry[] entries = (ProductEntry[])products.toArray(new ProductEntry[(int)products.size()]);
		StoreItem[] members = new StoreItem[entries.length];
		for (int i = 0; i < entries.length; i++) {
			ProductEntry e = entries[i];
			// The store item is found by the entry's type, and filled at the same index, so
			// members[i] lines up with entries[i].
			StoreItem m = screen.getNotifier().getBillingInfo().getProduct(e.getType());
			members[i] = m; 
		}
		
		// show purchases
		PurchasesScreen purchase = new PurchasesScreen();
		purchase.update(entries, members);
		UiFactory.getCurrent().draw(purchase);
	}

	@Override
	public void onFail(Exception ex) {
		dialog.refresh();
		Alerts.showError(ex);
	}
	
	@Override
	public void onSucceed(Object result) {
		// The result must be a KeyedList; anything else throws ClassCastException.
		this.onLoaded((KeyedList)result);
	}
}
