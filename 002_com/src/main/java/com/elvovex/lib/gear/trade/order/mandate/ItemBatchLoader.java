/*
 * Callback that receives a list of mandate items and collects the account id of each non-null
 * item. It then asks the owner to fetch those accounts. An ItemBatchResolver built with the
 * original list receives the fetched accounts, and load errors go straight to the outer callback.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.data.list.KeyList;
import com.elvovex.lib.core.data.list.RecordList;
import com.elvovex.lib.gear.trade.order.MandateItem;

class ItemBatchLoader implements Callback {

	final UserManager owner;
	final Callback callback;

	ItemBatchLoader(UserManager owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	public void loadItems(RecordList items) {
		KeyList keysToFetch = new KeyList(items.size());
		
		// match fetched items with user ids to fetch
		for (long i = 0; i < items.size(); i++) {
			MandateItem item = (MandateItem) items.get(i);
			// Null entries are skipped, so keysToFetch can be shorter than items. The resolver
			// later walks the original list again to restore positions.
			if (item != null) {
				keysToFetch.add(item.getAccountId());
			}
		}

		// fetch
		owner.fetchItems(new ItemBatchResolver(this, items), keysToFetch);
	}
	
	@Override
	public void accept(Object value) {
		loadItems((RecordList) value);
	}

	@Override
	public void accept(LocalizedException error) {
		callback.accept(error);
	}

	@Override
	public void accept(float value) {
		// nothing to do
	}
	
}
