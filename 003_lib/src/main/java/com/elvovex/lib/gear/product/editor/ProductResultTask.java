/*
 * Final step of the user product load. It closes the loading dialog, filters the listing results
 * against the user's entries from ProductQueryTask, and shows the rest with the user's id and no
 * balances. Free listings are dropped, CONSUMABLE_NOT listings are dropped only when their
 * matching entry is active, and all others are kept.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.ProductType;

class ProductResultTask extends ThreadSafeCallback {

	final KeyedList products;
	final ProductQueryTask parent;

	ProductResultTask(ProductQueryTask parent, KeyedList products) {
		this.parent = parent;
		this.products = products;
	}
	
	public void onItems(KeyedList items) {
		// close loading dialog
		parent.loadingDialog.refresh();

		// apply first filter (consumable-not that are already purchased)
		ObjectList list = new ObjectList((int) items.size());
		for (int i = 0; i < items.size(); i++) {
			Listing item = (Listing) items.get(i);
			
			// skip free items
			if (!item.isFree()) {
				// For example, a CONSUMABLE_NOT listing whose category matches an active entry is
				// skipped, but it is kept when the matching entry is inactive or when no entry
				// matches.
				if (item.getCategory().getType() == ProductType.CONSUMABLE_NOT) {
					// check if purchased
					boolean foundAlready = false;
					// Only the first entry whose value equals the category decides; later entries
					// are not checked.
					for (int j = 0; j < products.size(); j++) {
						ExpiringItem active = (ExpiringItem) products.get(j);
						if (active.getValue().equals(item.getCategory())) {
							foundAlready = active.isActive();
							break;
						}
					}
					if (!foundAlready) {
						list.add(item);
					}
				} else {
					// other products always fine
					list.add(item);
				}
			}
		}

		// show the item dialog
		ProductLoader.show((Listing[]) list.toArray(Listing.class), null, parent.state, parent.callback);
	}
	
	@Override
	public void onFail(Exception error) {
		// close loading dialog
		parent.loadingDialog.refresh();

		Alerts.showError(error, new ProductResultErrorTask(this));
	}

	@Override
	public void onSucceed(Object data) {		
		KeyedList items = (KeyedList) data;
		onItems(items);
	}

}
