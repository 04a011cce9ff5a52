/*
 * Wraps a caller's callback for a room listing: progress and failures pass straight through. On
 * success, each RoomInfo in the list refreshes the match info of any game session the owner
 * already caches, and then the unchanged list is handed on.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomInfo;

final class ListingCallback extends Callback {
	
	// my callback
	private Callback callback;

	// my owner
	final RoomGames owner;
	
	ListingCallback(RoomGames owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void update(float progress) {
		callback.update(progress);
	}
	
	public void deliverResults(KeyedList result) {		
		if (result != null) {
			// update cached games with new match info
			for(int i = 0; i < result.size(); i++) {
				RoomInfo info = (RoomInfo)result.get(i);
				if (info != null) {
					// findCached yields null for rooms with no cached session, so those entries
					// are skipped, as are null list items.
					GameSession game = owner.findCached(info.getRoom());
					if (game != null) {
						game.setMatchInfo(info);
					}
				}
			}
		}	
		
		// deliver
		callback.succeed(result);
	}
	
	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}
	
	@Override
	public void succeed(Object data) {
		deliverResults((KeyedList)data);
	}

}
