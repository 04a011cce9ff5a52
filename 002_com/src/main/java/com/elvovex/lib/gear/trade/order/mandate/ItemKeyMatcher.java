/*
 * Reorders fetched mandate items to follow the requested keys. For each key in order, it scans the
 * items for the first non-null one whose object id equals that key. The result always has
 * keys.size() entries, with null where nothing matched, and the work grows with keys times items.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.data.list.KeyList;
import com.elvovex.lib.core.data.list.RecordList;
import com.elvovex.lib.gear.trade.order.MandateItem;

class ItemKeyMatcher implements Callback {

	final UserManager owner;
	final KeyList keys;
	final Callback callback;

	ItemKeyMatcher(UserManager owner, KeyList keys, Callback callback) {
		this.owner = owner;
		this.keys = keys;
		this.callback = callback;
	}
	
	public void matchItems(RecordList items) {
		RecordList results = new RecordList(keys.size());
		
		// match fetched items with key ids to fetch
		for (int i = 0; i < keys.size(); i++) {
			MandateItem item = null;
			for (int j = 0; j < items.size(); j++) {
				// Null entries in the fetched list are skipped before reading their id.
				if (items.get(j) != null) {
					// see if match
					if (((MandateItem) items.get(j)).getObjectId().equals(keys.get(i))) {
						item = (MandateItem) items.get(j);
						// Stopping at the first match means that when several items share an id,
						// the earliest one wins. For example, keys [k1, k2] with items [X(k2),
						// null] give [null, X].
						break;
					}
				}
			}
			results.add(item);
		}

		// done resolving, dispatch for all
		callback.accept(results);
	}

	@Override
	public void accept(Object value) {
		matchItems((RecordList) value);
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
