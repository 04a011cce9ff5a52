/*
 * Reconciles the table with a newly loaded user list on the main thread, going from doResult()
 * into applyUsers(). Users who are no longer listed leave the store and every per-user map. Users
 * missing from the store go to updateRatings(); only when there are none does it rebuild the rows
 * after removals, or otherwise just refresh the store.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.boot.app.BootSettings;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.core.data.list.ObjectList;
import com.elvovex.lib.gear.account.GearConfig;

class LoadUsersTask extends MainThreadCallback {

	final EloTable table;

	LoadUsersTask(final EloTable table) {
		this.table = table;
	}

	public void applyUsers(final ObjectList users) {
		// remove old players
		boolean changed = false;
		for (int i = 0; i < table.getStore().size(); i++) {
			GearConfig user = table.getStore().getUser(i);
			if (!users.contains(user)) {
				table.getStore().remove(user);
				table.ratings.remove(user);
				table.ranks.remove(user);
				table.categories.remove(user);
				table.tiers.remove(user);
				changed = true;
			}
		}

		// add new players
		ObjectList updates = null;
		// updates is created lazily, so null means no new users. For example, with A and B in the
		// store and a list of B and C, A is removed and C is batched; because updates is set,
		// refreshRankings() is skipped here.
		for (int i = 0; i < users.size(); i++) {
			GearConfig user = (GearConfig)users.get(i);
			if (!table.getStore().contains(user)) {
				if (updates == null) updates = new ObjectList(users.size()); // create
				updates.add(user);
			}
		}
		// updates?
		if (updates != null) {
			table.updateRatings(updates);
		} else {
			if (changed) {
				// players removed only
				table.refreshRankings();
			} else {
				// general player change
				table.getStore().update();
			}
		}

	}

	@Override
	public void doError(final Exception e) {
		// can not refresh
		Log.debug("Error loading users for ELO table.", e);

		table.nextUpdate = BootSettings.AppContext.currentTime() + 2 * 60 * 1000; // 2 min...
	}

	@Override
	public void doResult(final Object result) {
		this.applyUsers((ObjectList)result);
	}

}
