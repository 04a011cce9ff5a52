/*
 * Continues the ExpiredMatchCleaner chain with the loaded game events (turns) for the owner's
 * remaining matches. It drops each turn that lies past its match's latest join turn, and removes
 * that match from the owner's shared matches holder as well. Afterwards it builds a JoinEntry from
 * the surviving matches and turns for the owner's callback, and failures are forwarded there too.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;

class TurnCleanupCallback extends Callback {
	
	final ExpiredMatchCleaner owner;
	
	TurnCleanupCallback(ExpiredMatchCleaner owner) {
		this.owner = owner;
	}
	
	public void processTurns(KeyedList result) {
		// remove the no-longer-joinable turns from our consideration...
		int i = 0;
		while (i < result.size()) {
			GameInfo turn = (GameInfo) result.get(i);
			
			// get the match that corresponds to this turn...
			Profile matchwin = (Profile) ((KeyedList) owner.matches.value).find(turn.getPlay());
			
			// no longer joinable?
			boolean remove = false;
			// Only matches whose status is a DeadlineSchedule can be cut here. A schedule with no
			// deadline keeps all of its turns.
			if (matchwin.getStatus() instanceof DeadlineSchedule) {
				DeadlineSchedule schedule = (DeadlineSchedule) matchwin.getStatus();
				if (!schedule.hasNoDeadline()) {
					// For example, with a latest join turn of 3, turn 4 is removed while turn 3 is
					// kept.
					if (turn.getConfig().getTurn() > schedule.getLatestJoinTurn()) remove = true;
				}
			}
			
			// remove?
			if (remove) {
				result.removeAt(i);
				((KeyedList) owner.matches.value).removeKey(matchwin.getOwnerCopy());
			} else {
				// The index only advances when a turn is kept, since removeAt shifts the next turn
				// into slot i.
				i++;
			}
		}
		
		// return result...
		owner.callback.succeed(JoinEntry.create(owner.scheduler, (KeyedList) owner.matches.value, null, result, null));
	}
	
	@Override
	public void fail(Exception exception) {
		owner.callback.fail(exception);
	}
	
	@Override
	public void succeed(Object result) {
		processTurns((KeyedList) result);
	}
	
}
