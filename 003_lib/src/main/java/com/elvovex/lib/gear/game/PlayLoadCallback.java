package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

/**
 * Turns the room lookup result into an opened game session reported to the same caller.
 */
class PlayLoadCallback extends Callback {

	final Callback session;
	final RoomGames context;

	PlayLoadCallback(final Callback session, final RoomGames context) {
		this.session = session;
		this.context = context;
	}

	public void loadRoom(final RoomInfo roomInfo) {
		GameSession.open(session, context, roomInfo);
	}

    @Override
	public void fail(final Exception e) {
		session.fail(e);
	}

    @Override
    public void succeed(final Object value) {
    	loadRoom((RoomInfo) value);
    }

}
