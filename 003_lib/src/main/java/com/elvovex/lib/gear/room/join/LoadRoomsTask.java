/*
 * Takes the player's loaded room list, filters it when a join type is set, and starts loading a
 * game session for each remaining room. Holder index c matches room index c through the later
 * steps, and that shared index is how sessions and join entries are paired with their rooms.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.account.UserId;

class LoadRoomsTask extends VoidCallback {
	
	final JoinType type;
	final SettableHolder result;
	final TimeControl filter1;
	final TimeControl filter2;
	final RoomGames source;
	final UserId options;
	final Callback callback;
	
	LoadRoomsTask(JoinType type, SettableHolder result, TimeControl filter1, TimeControl filter2, RoomGames source, UserId options, Callback callback) {
		this.type = type;
		this.result = result;
		this.filter1 = filter1;
		this.filter2 = filter2;
		this.source = source;
		this.options = options;
		this.callback = callback;
	}
	
	@Override
	public void succeed() {		
		// filter by time control, age & security
		if (type != null) {
			// The index moves on only when a room is kept, because removeAt shifts the next room
			// into slot c. For rooms A, B, C with B removed, C is checked next at index 1.
			for (long c = 0; c < ((KeyedList) result.value).size(); /* NOTE: no increase */) {
				RoomInfo play = (RoomInfo) ((KeyedList) result.value).get(c);
				if (!play.overlaps(filter1, filter2) || !play.isRecent() || !play.isSecure()) {
					((KeyedList) result.value).removeAt(c);
				} else {
					c++;
				}
			}
		}
		
		// create all tasks
		SettableHolder[] matches = new SettableHolder[(int) ((KeyedList) result.value).size()];
		
		// The matches array is sized after filtering, so holder c belongs to room c of the
		// filtered list.
		RootLoader loader = RootLoader.create(false);
		for (int c = 0; c < ((KeyedList) result.value).size(); c++) {
			RoomInfo play = (RoomInfo) ((KeyedList) result.value).get(c);
			
			matches[c] = new SettableHolder();
			source.loadGameByMessage(loader.createTracker(matches[c]), play);
		}
		loader.attachDoneCallback(new LoadRoomManagersCallback(this, matches));
	}
	
	@Override
	public void fail(Exception exception) {
		// A failure to load the room list goes straight to the caller; no later step runs.
		callback.fail(exception);
	}

}
