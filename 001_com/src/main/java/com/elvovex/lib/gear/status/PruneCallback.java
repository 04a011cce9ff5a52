/*
 * Receives turns fetched for the pruned contestant table and drops any turn past its competition's
 * turn limit together with that contestant. The remaining contestants and turns go to the callback
 * as a StatusSnapshot, and fetch errors go to its fail.
 */
package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.game.PlayEntry;
import com.elvovex.lib.gear.play.game.rules.setup.TurnLimitCompetition;

class PruneCallback extends Callback {

	final PruneAndRunTask task;

	PruneCallback(PruneAndRunTask task) {
		this.task = task;
	}
	
	public void onResult(EntryTable responseList) {

		// i advances only when nothing is removed, because removeAt shifts the next turn into slot
		// i.
		for (int i = 0; i < responseList.size();) {
			PlayEntry response = (PlayEntry)responseList.get(i);

			Contestant entry = (Contestant)((EntryTable)task.list.value).findByKey(response.getLocation());

			boolean remove = false;
			
			// drop turns beyond the competition's turn limit
			if (entry.getCompetition() instanceof TurnLimitCompetition) {
				TurnLimitCompetition comp = (TurnLimitCompetition)entry.getCompetition();
				// Only turn numbers above the maximum are dropped: with a maximum of 10, turn 10
				// stays and turn 11 is removed; unlimited competitions are never pruned here.
				if (!comp.isUnlimited() && (response.getState().getTurn() > comp.getMaxTurns())) {
					remove = true;
				}
			}

			if (remove) {
				// remove
				responseList.removeAt(i);
				((EntryTable)task.list.value).removeByKey(entry.getKey());
			} else {
				i++;
			}
		}

		// Contestants that received no turns stay in the list; the snapshot gets null for its
		// second and fourth arguments.
		task.callback.succeed(StatusSnapshot.create(task.runner, (EntryTable)task.list.value, null, responseList, null));
	}

	@Override
	public void onError(Exception ex) {
		task.callback.fail(ex);
	}

	@Override
	public void onResult(Object result) {
		// Generic entry point; the result must be an EntryTable or the cast throws
		// ClassCastException.
		onResult((EntryTable)result);
	}
}
