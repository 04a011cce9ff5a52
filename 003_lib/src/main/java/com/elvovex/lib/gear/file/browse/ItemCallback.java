package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.game.GameSession;

class ItemCallback extends Callback {

	// the target callback
	final Callback target;
	
	// my owner
	final RoomGames owner;

	ItemCallback(RoomGames owner, Callback callback) {
		this.owner = owner;
		target = callback;		
	}
	
	/**
	 * Stores the session in the owner's cache before passing it on, so a target reading the cache
	 * from its success handler already finds it.
	 */
	public void deliver(GameSession result) {
		// The cache is guarded by owner.lock; a null cache means caching is off and the session
		// is only forwarded.
		synchronized (owner.lock) {
			if (owner.cache != null) {
				owner.cache.put(result.getMatchInfo().getKey(), result);
			}
		}				
		target.succeed(result);
	}
	
	@Override
	public void fail(Exception e) {
		target.fail(e);
	}
	
	@Override
	public void succeed(Object data) {
		deliver((GameSession)data);
	}

}
