package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.match.MatchSession;

/**
 * Deferred action that builds and shows the check dialog for launch.
 */
final class GameCheckTask extends DelayedAction {
	
	final Session game;
	final MatchSession status;
	final GameCheckListener listener;
	
	GameCheckTask(Session theGame, MatchSession theStatus, GameCheckListener theListener) {
		game = theGame;
		status = theStatus;
		listener = theListener;
	}
	
	@Override
	public void run() {
		// show game check dialog
		GameCheckDialog dialog = new GameCheckDialog(game, status);
		// The listener is set before show, so no result is missed.
		dialog.setListener(listener);
		Components.getContext().show(dialog);
	}

}
