/*
 * Second stage of openGameWithInfo: turns the profile returned for the play into a notifyGame
 * request for the stored game type, answered through GameInfoCallback. A null profile fails with a
 * not-found error, and other failures go straight to the original listener.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

class GameRecordLookupCallback extends Callback {

	final GameJoinCallback owner;
	final GameSession game;

	GameRecordLookupCallback(GameJoinCallback owner, GameSession game) {
		this.owner = owner;
		this.game = game;
	}

	public void onGameInfo(Profile gameManager) {
		if (gameManager != null) {
			game.notifyGame(new GameInfoCallback(this, gameManager), owner.gameType);
		} else {
			// missing profile info: failed
			owner.listener.fail(new FullException("TheGameCouldNotBeFoundETC[i18n]: The game could not be found."));
		}
	}

	@Override
	public void fail(Exception exception) {
		owner.listener.fail(exception);
	}

	@Override
	public void succeed(Object result) {
		this.onGameInfo((Profile)result);
	}
	
}
