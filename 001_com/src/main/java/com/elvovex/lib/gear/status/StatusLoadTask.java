package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.core.data.list.Entry;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.core.lang.Holder;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.game.GameAddress;
import com.elvovex.lib.gear.game.GameStatus;
import com.elvovex.lib.gear.game.PlayEntry;
import com.elvovex.lib.gear.play.game.match.MatchService;

/**
 * Builds a snapshot for a single contestant; with a filter set it also keeps only matches that
 * have details.
 */
final class StatusLoadTask extends VoidCallback {
	
	final Holder source;
	final GearConfig filter;
	final Holder entries;
	final Holder turns;
	final Holder matches;
	final Callback callback;
	final MatchService runner;

	StatusLoadTask(Holder source, GearConfig filter,
			Holder entries, Holder turns, Holder matches,
			Callback callback, MatchService runner) {
		this.source = source;
		this.filter = filter;
		this.entries = entries;
		this.turns = turns;
		this.matches = matches;
		this.callback = callback;
		this.runner = runner;
	}

	@Override
	public void onDone() {
		// make our list
		EntryTable sourceList = new EntryTable(1);
		// The single source entry is wrapped so the snapshot gets the same table type as the
		// multi-contestant tasks.
		sourceList.add((Entry)source.value);
		 
		// drop the matches that have no details
		EntryTable entryList;
		EntryTable turnList;
		// Without a filter, entries and details are left null and matches pass through unchecked.
		if (filter != null) {
			entryList = new EntryTable(1);
			entryList.add((Entry)entries.value);
			turnList = (EntryTable)turns.value;
			// Uses a nested scan, costing matches times details comparisons.
			for (int j = 0; j < ((EntryTable)matches.value).size(); j++) { // looping through all available matches
				PlayEntry match = (PlayEntry)((EntryTable)matches.value).get(j);
				GameAddress gameRef = match.getSourceRef();
				boolean found = false;
				for (int k = 0; k < turnList.size(); k++) { // looping through all available details
					GameStatus turn = (GameStatus)turnList.get(k);
					if (turn.getGame().equals(gameRef)) {
						found = true;
						break;
					}
				}
				// no details found?
				if (!found) {
					((EntryTable)matches.value).removeAt(j);
					// Steps back after removeAt so the match that moved into slot j is checked
					// next.
					j--;
				}
			}
		} else {
			entryList = null;
			turnList = null; // no details
		}
		
		// create new status for passing
		StatusSnapshot results = StatusSnapshot.create(runner, sourceList, entryList, (EntryTable)matches.value, turnList);
		callback.onResult(results);
	}

	@Override
	public void onError(Exception ex) {
		callback.onError(ex);
	}
}
