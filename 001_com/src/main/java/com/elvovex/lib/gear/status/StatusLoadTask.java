/*
 * Assembles a StatusSnapshot for a single source entry once its holders are loaded. With a filter
 * it also passes the single loaded entry and the loaded turns, and removes every match whose game
 * view has no turn. Without a filter the matches pass through unpruned and the entry and turn
 * arguments are null. The snapshot or any failure goes to the callback.
 */
package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.core.data.list.Entry;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.game.GameSession;

final class StatusLoadTask extends VoidCallback {
	
	final SettableHolder source;
	final UserId filter;
	final SettableHolder entries;
	final SettableHolder turns;
	final SettableHolder matches;
	final Callback callback;
	final GameSession runner;

	StatusLoadTask(SettableHolder source, UserId filter,
			SettableHolder entries, SettableHolder turns, SettableHolder matches,
			Callback callback, GameSession runner) {
		this.source = source;
		this.filter = filter;
		this.entries = entries;
		this.turns = turns;
		this.matches = matches;
		this.callback = callback;
		this.runner = runner;
	}

	@Override
	public void succeed() {
		// make our list
		KeyedList sourceList = new KeyedList(1);
		// source.value must hold one Entry, wrapped in a list of capacity one for the snapshot.
		sourceList.add((Entry)source.value);
		 
		// drop the matches that have no details
		KeyedList entryList;
		KeyedList turnList;
		// Only the presence of filter is tested; its value is not read here.
		if (filter != null) {
			entryList = new KeyedList(1);
			entryList.add((Entry)entries.value);
			turnList = (KeyedList)turns.value;
			// matches.value is pruned in place, so every other reader of this holder sees the
			// shortened list.
			for (int j = 0; j < ((KeyedList)matches.value).size(); j++) { // looping through all available matches
				GameInfo match = (GameInfo)((KeyedList)matches.value).get(j);
				Game gameRef = match.getGameView();
				boolean found = false;
				for (int k = 0; k < turnList.size(); k++) { // looping through all available details
					// Qualified in full because the simple name GameSession is imported from the
					// game package for runner.
					com.elvovex.lib.gear.identity.GameSession turn = (com.elvovex.lib.gear.identity.GameSession)turnList.get(k);
					if (turn.getGame().equals(gameRef)) {
						found = true;
						break;
					}
				}
				// no details found?
				if (!found) {
					((KeyedList)matches.value).removeAt(j);
					// Steps back after a removal so the match shifted into slot j is checked too;
					// removing index 2 of 5 re-examines the new index 2.
					j--;
				}
			}
		} else {
			entryList = null;
			turnList = null; // no details
		}
		
		// create new status for passing
		StatusSnapshot results = StatusSnapshot.create(runner, sourceList, entryList, (KeyedList)matches.value, turnList);
		callback.succeed(results);
	}

	@Override
	public void fail(Exception ex) {
		callback.fail(ex);
	}
}
