/*
 * Second stage of playGame: receives the profile for the requested play and hands the listener the
 * play actions built from it. A null profile becomes a not-found failure, and other failures pass
 * straight through.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

/**
 * PlayGameCallback: We have room information on the game. Start playing now.
 */
class PlayGameCallback extends ThreadSafeCallback {

	final PlayLinkCallback owner;
	final GameSession game;
	
	PlayGameCallback(PlayLinkCallback owner, GameSession game) {
		this.owner = owner;
		this.game = game;
	}

	public void onGameInfo(Profile gameManager) {
		if (gameManager != null) {
			// For openGame the listener is a GameDetailsCallback, which takes this result on to
			// playIfMatching.
			owner.listener.succeed(game.createPlayActions(gameManager));
		} else {
			// missing profile info: failed
			owner.listener.fail(new FullException("TheGameCouldNotBeFoundETC[i18n]: The game could not be found."));
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		owner.listener.fail(exception);
	}
	
	@Override
	public void onSucceed(Object result) {
		this.onGameInfo((Profile)result);
	}

}
