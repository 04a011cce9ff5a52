/*
 * First step of the awards load: receives the entry list, collects each distinct award key in
 * entry order, and asks the controller's cache to load those awards. It passes the entries on to
 * an AwardsLoadCallback, which shows both lists. On failure it logs, ends loading and passes nulls
 * so the screen shows its error text.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.achievement.AwardEntry;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;

class TributesLoadCallback extends ThreadSafeCallback {

	AwardsController owner;
	
	TributesLoadCallback(AwardsController owner) {
		super();
		
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	public void onTributesReceived(KeyedList list) {
		// load the awards
		KeyList keys = new KeyList(list.size());
		for (long i=0; i<list.size(); i++) {
			// Skips keys already collected, so three entries that point at two awards request only
			// two keys.
			if (!keys.contains(((AwardEntry) list.get(i)).getAward())) {
				keys.add(((AwardEntry) list.get(i)).getAward());
			}
		}
		owner.service.loadAll(new AwardsLoadCallback(this, list), keys);
	}

	@Override
	public void onFail(Exception ex) {
		Log.error(ex, "Error loading award tributes.");
		owner.getView().setLoading(false);
		owner.getView().showAwards(null, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSucceed(Object result) {
		onTributesReceived((KeyedList)result);
	}

}
