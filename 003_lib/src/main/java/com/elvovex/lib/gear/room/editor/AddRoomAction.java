/*
 * Action behind the panel's add-room button. It opens the room creation dialog for the session's
 * games, and its callback reloads the same panel afterwards.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.app.clipboard.Action3;

class AddRoomAction implements Action3 {

	final Session session;
	final ActiveGamesPanel panel;
	
	AddRoomAction(ActiveGamesPanel panel, Session session) {
		this.panel = panel;
		this.session = session;
	}

	@Override
	public void perform() {				
		RoomCreateDialog.startCreating(new AddRoomCallback(this), session.getManager().getGames());
	}

}
