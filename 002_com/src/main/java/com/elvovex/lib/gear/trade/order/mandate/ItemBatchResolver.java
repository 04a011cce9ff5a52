/*
 * Second step after ItemBatchLoader. It receives the fetched accounts and builds a list with the
 * same length and order as the original items. Each position holds the account found for that
 * item's account id, or null where the item itself was null.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.data.list.RecordList;
import com.elvovex.lib.gear.trade.order.MandateItem;

class ItemBatchResolver implements Callback {

	final ItemBatchLoader parent;
	final RecordList items;

	ItemBatchResolver(ItemBatchLoader parent, RecordList items) {
		this.parent = parent;
		this.items = items;
	}
	
	public void resolveItems(RecordList fetchedItems) {
		RecordList resolvedItems = new RecordList(items.size());
		
		// match fetched accounts with fetched items
		for (long i = 0; i < items.size(); i++) {
			MandateItem item = (MandateItem) items.get(i);
			if (item != null) {
				// For example, items [A, null, B] become [find(A id), null, find(B id)], so
				// positions line up with the input.
				resolvedItems.add(fetchedItems.find(item.getAccountId()));
			} else {
				resolvedItems.add(null);
			}
		}
		
		// done resolving, dispatch for all
		parent.callback.accept(resolvedItems);
	}

	@Override
	public void accept(Object value) {
		resolveItems((RecordList) value);
	}

	@Override
	public void accept(LocalizedException error) {
		parent.callback.accept(error);
	}

	@Override
	public void accept(float value) {
		// nothing to do
	}
	
}
