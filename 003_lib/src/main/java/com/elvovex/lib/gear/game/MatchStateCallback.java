package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.room.RoomAccess;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

/**
 * Final step of opening: stores the granted access on the session before handing the session to
 * the caller.
 */
class MatchStateCallback extends Callback {

	final GameSession session;
	final RoomGames context;
	final Callback callback;
	final RoomInfo matchInfo;
	
	MatchStateCallback(final GameSession session, final RoomGames context, final Callback callback, final RoomInfo info) {
		this.session = session;
		this.context = context;
		this.callback = callback;
		this.matchInfo = info;
	}

	public void onMatchState(final RoomAccess access) {
		// Must precede the success call, since isMatchOpen reads matchState.
		session.matchState = access;
		callback.succeed(session);
	}
	
    @Override
	public void fail(final Exception e) {
		callback.fail(e);
	}

    @Override
    public void succeed(final Object value) {
    	onMatchState((RoomAccess) value);
    }

}
