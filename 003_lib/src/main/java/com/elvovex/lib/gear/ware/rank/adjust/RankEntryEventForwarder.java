/*
 * Passes the content's entry-selected event to the owning component's listener, which is read at
 * call time; when no listener is set, the event is dropped.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

class RankEntryEventForwarder implements RankEntrySelectListener {

	final RankEntryComponent entry;

	RankEntryEventForwarder(RankEntryComponent entry) {
		this.entry = entry;
	}

	@Override
	public void onEntrySelected(UserId userId, Level level) {
		if (entry.listener != null) {
			entry.listener.onSelected(userId, level);
		}
	}

}
