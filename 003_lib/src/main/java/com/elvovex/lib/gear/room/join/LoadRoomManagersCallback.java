/*
 * Runs once a session has been loaded for each room. It starts a join on every loaded session with
 * the requested type and options, storing each result in a holder at the same index as its
 * session. LoadPlaysCallback assembles everything once all joins are done.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.game.GameSession;

class LoadRoomManagersCallback extends VoidCallback {
	
	final SettableHolder[] managers;
	final LoadRoomsTask parent;

	LoadRoomManagersCallback(LoadRoomsTask parent, SettableHolder[] managers) {
		this.parent = parent;
		this.managers = managers;
	}
	
	@Override
	public void succeed() {
		loadRoomManagers();
	}
	
	@Override
	public void fail(Exception exception) {
		Log.error(exception, "Error loading all room managers.");
		// Failures are logged and the join continues with whatever sessions did load.
		loadRoomManagers();
	}
	
	private void loadRoomManagers() {
		// add another layer of loading
		SettableHolder[] plays = new SettableHolder[managers.length];
		RootLoader loader = RootLoader.create(false);
		// With a null type no join starts, every holder stays null, and the RoomSet ends up with
		// no join entries.
		if (parent.type != null) {
			for (int c = 0; c < managers.length; c++) {
				GameSession manager = (GameSession) managers[c].value;
				if (manager != null) {
					plays[c] = new SettableHolder();
					JoinRequests.joinRoomWithOptions(loader.createTracker(plays[c]), manager, parent.type, parent.options);
				}
			}
		}
		
		loader.attachDoneCallback(new LoadPlaysCallback(this, plays));
	}
	
}
