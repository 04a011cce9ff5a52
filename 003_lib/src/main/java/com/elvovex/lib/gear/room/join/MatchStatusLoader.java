/*
 * Once its load completes, puts the single profile from the state holder into a one-element list.
 * If a competition is given, it also wraps the play state in a list and prunes the turns holder in
 * place, keeping only turns whose game equals the game of some session in the excluded list. A
 * JoinEntry built from these lists goes to the callback, and failures are passed straight through.
 * All holders read here must already hold values when succeed runs.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

class MatchStatusLoader extends VoidCallback {
	
	final SettableHolder state;
	final UserId competition;
	final SettableHolder plays;
	final SettableHolder excluded;
	final SettableHolder turns;
	final Callback callback;
	final GameSession scheduler;
	
	MatchStatusLoader(SettableHolder state, UserId competition, SettableHolder plays, SettableHolder excluded, SettableHolder turns, Callback callback, GameSession scheduler) {
		this.state = state;
		this.competition = competition;
		this.plays = plays;
		this.excluded = excluded;
		this.turns = turns;
		this.callback = callback;
		this.scheduler = scheduler;
	}
	
	@Override
	public void succeed() {
		// we put profile into a list...
		KeyedList stateList = new KeyedList(1);
		stateList.add((Profile) state.value);
		
		// if we're connected to a competition then we need to filter to just those games
		// that are joined into the competition...
		KeyedList playsList;
		KeyedList excludedList;
		// Without a competition, the plays and excluded lists go to JoinEntry as null and the
		// turns list is passed on unfiltered.
		if (competition != null) {
			// we put plays into a list...
			playsList = new KeyedList(1);
			playsList.add((PlayState) plays.value);
			
			// filter games to the allowed turns...
			excludedList = (KeyedList) excluded.value;
			// The list in the turns holder itself is changed, so anyone else sharing that holder
			// sees the pruned list.
			int i = 0;
			// The index only advances when a turn is kept, because removeAt shifts the next entry
			// into slot i. For example, with turns [A,B,C] where only B matches, A is removed at
			// 0, B is kept and i becomes 1, then C is removed at 1, leaving [B].
			while (i < ((KeyedList) turns.value).size()) {
				GameInfo entry = (GameInfo) ((KeyedList) turns.value).get(i);
				Game game = entry.getGameView();
				boolean match = false;
				// An empty excluded list leaves match false for every turn, so every turn is
				// removed.
				for (int g = 0; g < excludedList.size(); g++) {
					if (((com.elvovex.lib.gear.identity.GameSession) excludedList.get(g)).getGame().equals(game)) {
						match = true;
						break;
					}
				}
				if (match) {
					i++;
				} else {
					// remove
					((KeyedList) turns.value).removeAt(i);
				}
			}
		} else {
			playsList = null;
			excludedList = null;
		}
		
		// return result...
		callback.succeed(JoinEntry.create(scheduler, stateList, playsList, (KeyedList) turns.value, excludedList));
	}
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}
	
}
