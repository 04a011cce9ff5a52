package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

/**
 * Trims the loaded match list down to ones still worth joining, then loads their game events so
 * TurnCleanupCallback can drop matches whose join window has passed by turn.
 */
class ExpiredMatchCleaner extends VoidCallback {
	
	final SettableHolder matches;
	final GameSession scheduler;
	final Callback callback;
	
	ExpiredMatchCleaner(SettableHolder matches, GameSession scheduler, Callback callback) {
		this.matches = matches;
		this.scheduler = scheduler;
		this.callback = callback;
	}
	
	// we load the turns that are of interest to us
	@Override
	public void succeed() {
		// clean those lists
		for (long i = ((KeyedList) matches.value).size()-1; i >= 0; i--) {
			// The loop walks backwards so that removeAt(i) never shifts an entry that has not been
			// checked yet.
			Profile match = (Profile) ((KeyedList) matches.value).get(i);
			// flagged?
			if (match.isFlagged()) {
				((KeyedList) matches.value).removeAt(i);
			} else // match over?
			if (match.getPlate().isOver()) {
				((KeyedList) matches.value).removeAt(i);
			} else // match state?
			if (match.getPlate().isLive() && match.getStatus().describe().isActive()) { // live match of a match kind (not a group)?
				((KeyedList) matches.value).removeAt(i);
			} else // expired status?
			if (match.isExpired()) {
				((KeyedList) matches.value).removeAt(i);
			} else // unjoinable match status?
			if (!match.getStatus().isJoinable()) {
				((KeyedList) matches.value).removeAt(i);
			}
		}
		
		// get a list of games to clean...
		KeyList ids = ((KeyedList) matches.value).keys();
		// The keys are read after pruning, so events are requested only for the matches that
		// survived; 0 to Long.MAX_VALUE asks for the whole range.
		scheduler.loadGameEvents(new TurnCleanupCallback(this), 0, Long.MAX_VALUE, ids);
	}
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}
	
}
