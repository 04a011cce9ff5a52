/*
 * Last step of a multi-room join. It indexes each loaded session by room handle, takes the join
 * entry at the same index where one exists, and delivers a RoomSet built from these and the
 * filtered room list to the callback of the originating LoadRoomsTask.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.game.GameSession;

class LoadPlaysCallback extends VoidCallback {
	
	final SettableHolder[] managers;
	final LoadRoomManagersCallback parent;

	LoadPlaysCallback(LoadRoomManagersCallback parent, SettableHolder[] managers) {
		this.parent = parent;
		this.managers = managers;
	}
	
	@Override
	public void succeed() {
		loadPlays();
	}

	@Override
	public void fail(Exception exception) {
		Log.error(exception, "Error loading all plays.");
		// A failure is only logged, and the entries that did load are still delivered, so the
		// outer callback does not receive this error.
		loadPlays();
	}
	
	private void loadPlays() {
		// collect our results + deliver
		OrderedMap index = new OrderedMap(parent.managers.length);
		JoinEntry[] items = new JoinEntry[managers.length];
		for (int c = 0; c < parent.managers.length; c++) {
			GameSession manager = (GameSession) parent.managers[c].value;
			if (manager != null) {
				index.put(manager.getMatchInfo().getRoomHandle(), manager);
				// The holder is null when no join was started for the room, which is the case for
				// every room when the join type is null.
				JoinEntry match = (managers[c] != null ? (JoinEntry) managers[c].value : null);
				if (match != null) {
					items[c] = match;
				}
			}
		}
		
		// finally done!
		parent.parent.callback.succeed(RoomSet.createFrom(index, (KeyedList) parent.parent.result.value, items));
	}
	
}
