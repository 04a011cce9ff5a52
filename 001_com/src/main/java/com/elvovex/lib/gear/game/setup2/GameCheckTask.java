/*
 * Work that GameCheckDialog.launch hands to the UI thread. It holds the session, game manager and
 * listener until run builds the check dialog, attaches the listener and draws the dialog.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

final class GameCheckTask extends ScheduledWork {
	
	final Session game;
	final GameManager status;
	final GameCheckListener listener;
	
	GameCheckTask(Session theGame, GameManager theStatus, GameCheckListener theListener) {
		game = theGame;
		status = theStatus;
		listener = theListener;
	}
	
	@Override
	public void run() {
		// show game check dialog
		GameCheckDialog dialog = new GameCheckDialog(game, status);
		// The listener is attached before the draw, so the dialog already has a receiver when the
		// panel paints and starts the check.
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}

}
