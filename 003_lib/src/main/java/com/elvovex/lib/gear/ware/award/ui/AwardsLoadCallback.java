/*
 * Last step of the awards load: receives the awards keyed list, ends the loading state and shows
 * the awards alongside the entry list kept from TributesLoadCallback. On failure it logs, then
 * passes nulls so the screen shows its error text.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardEntry;
import com.elvovex.lib.a.d.values.KeyedList;

class AwardsLoadCallback extends ThreadSafeCallback {

	TributesLoadCallback parent;
	KeyedList awards;
	
	AwardsLoadCallback(TributesLoadCallback parent, KeyedList awards) {
		super();
		
		this.parent = parent;
		this.awards = awards;
	}

	public void onAwardsReceived(KeyedList list) {
		// show the list of awards!
		parent.owner.getView().setLoading(false);
		// Argument order matters: the fetched awards come first, then the entries captured at
		// construction.
		parent.owner.getView().showAwards(list, awards);
	}

	@Override
	public void onFail(Exception ex) {
		Log.error(ex, "Error loading awards.");
		parent.owner.getView().setLoading(false);
		parent.owner.getView().showAwards(null, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSucceed(Object result) {
		onAwardsReceived((KeyedList)result);
	}

}
