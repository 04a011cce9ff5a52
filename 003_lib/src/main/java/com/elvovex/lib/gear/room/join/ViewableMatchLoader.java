/*
 * Once its load completes, filters the shared matches holder in place. It then asks the scheduler
 * for game events of the remaining matches whose status kind is active, and ViewableMatchCallback
 * finishes the work with those results. Failures go straight to the callback.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

class ViewableMatchLoader extends VoidCallback {
	
	final SettableHolder matches;
	final JoinType filter;
	final GameSession scheduler;
	final Callback callback;
	
	ViewableMatchLoader(SettableHolder matches, JoinType filter, GameSession scheduler, Callback callback) {
		this.matches = matches;
		this.filter = filter;
		this.scheduler = scheduler;
		this.callback = callback;
	}
	
	// we load the turns that are of interest to us
	@Override
	public void succeed() {
		// clean those lists
		for (long i = ((KeyedList) matches.value).size()-1; i >= 0; i--) {
			// The loop walks backward so that removeAt(i) shifts only entries already visited.
			// Flagged matches are always removed. Others are kept if hidden, over, or if the
			// filter is VIEWABLE_ALL.
			Profile user = (Profile) ((KeyedList) matches.value).get(i);
			// flagged?
			if (user.isFlagged()) {
				((KeyedList) matches.value).removeAt(i);
			} else // hidden, ended or all requested?
			if (user.getStatus().isHidden() || user.getPlate().isOver() || (filter == JoinType.VIEWABLE_ALL)) {
				// keep
			} else {
				// remove
				((KeyedList) matches.value).removeAt(i);
			}
		}
		
		// get a list of the viewable games...
		KeyList ids = new KeyList(((KeyedList) matches.value).size());
		// The id list is sized for every remaining match, but only matches whose status kind is
		// active are added to it.
		for (long i = 0; i < ((KeyedList) matches.value).size(); i++) {
			Profile user = (Profile) ((KeyedList) matches.value).get(i);
			if (user.getStatus().describe().isActive()) {
				ids.add(user.getOwnerCopy());
			}
		}
		// The bounds 0 and Long.MAX_VALUE are the widest range the two long arguments allow.
		scheduler.loadGameEvents(new ViewableMatchCallback(this), 0, Long.MAX_VALUE, ids);
	}
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}
	
}
