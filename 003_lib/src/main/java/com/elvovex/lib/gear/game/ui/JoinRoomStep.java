/*
 * Action that opens the GameDeleteController dialog for the view's round in the given room.
 * JoinRoomCallback reads this step's fields once the dialog answers: the two menu buttons on a
 * true result, and the view's listener and the session on a false one.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSession;

class JoinRoomStep implements Action3 {
	
	final GameRoundView view;
	final MenuButton loadingView;
	final MenuButton contentView;
	final Session session;
	final GameSession room;
	
	JoinRoomStep(GameRoundView view, MenuButton loadingView, MenuButton contentView, Session session, GameSession room) {
		this.view = view;
		this.loadingView = loadingView;
		this.contentView = contentView;
		this.session = session;
		this.room = room;
	}
	
	@Override
	public void perform() {
		GameDeleteController.openDialog(new JoinRoomCallback(this), room,
				view.round);
	}
	
}
