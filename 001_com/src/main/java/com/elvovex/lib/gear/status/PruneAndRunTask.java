/*
 * Prunes a shared contestant table in place, then fetches turns for the survivors through
 * MatchService. Completion is handed to a PruneCallback, which reads this task's list, runner and
 * callback to finish. Errors reported to onError go straight to callback.onError.
 */
package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.core.data.list.KeyList;
import com.elvovex.lib.core.lang.Holder;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.play.game.match.MatchService;

final class PruneAndRunTask extends VoidCallback {

	final Holder list;
	final MatchService runner;
	final Callback callback;

	PruneAndRunTask(Holder list, MatchService runner, Callback callback) {
		this.list = list;
		this.runner = runner;
		this.callback = callback;
	}

	@Override
	public void onDone() {
		// prune list
		for (long i = ((EntryTable)list.value).size() - 1; i >= 0; i--) {
			// Walks from the end so removeAt does not shift entries not yet visited; a contestant
			// is dropped if deleted, its step is cancelled, its step ended in an open competition,
			// it is closed, or its competition is inactive.
			Contestant entry = (Contestant)((EntryTable)list.value).get(i);
			if ((entry.isDeleted())) {
				((EntryTable)list.value).removeAt(i);
			} else if (entry.getStep().isCancelled()) {
				((EntryTable)list.value).removeAt(i);
			} else if ((entry.getStep().isEnded()) && (entry.getCompetition().getType().isOpen())) {
				((EntryTable)list.value).removeAt(i);
			} else if (entry.isClosed()) {
				((EntryTable)list.value).removeAt(i);
			} else if (!entry.getCompetition().isActive()) {
				((EntryTable)list.value).removeAt(i);
			}
		}
		
		// load the turns for the remaining entries
		KeyList sourceKeys = ((EntryTable)list.value).keys();
		// Fetches with bounds 0 and Long.MAX_VALUE; PruneCallback reads list.value again, so it
		// sees whatever table the holder has when the fetch completes.
		runner.fetch(new PruneCallback(this), 0, Long.MAX_VALUE, sourceKeys);
	}

	@Override
	public void onError(Exception ex) {
		callback.onError(ex);
	}

}
