package com.elvovex.lib.gear.game.match.session;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.match.WorldListener;

/**
 * With the play's profile: a match-type game loads its world, any other is reported ready. A
 * missing profile means the game is gone.
 */
class PlayProfileCallback extends ThreadSafeCallback {

	final GameSession match;
	final WorldListener listener;

	PlayProfileCallback(GameSession match, WorldListener listener) {
		this.match = match;
		this.listener = listener;
	}

	@Override
	public void onSucceed(Object result) {
		Profile profile = (Profile)result;
		if (profile == null) {
			listener.onFailure(new FullException("TheGameCouldNotBeFoundETC[i18n]: The game could not be found."));
			return;
		}
		GameManager game = match.createPlayActions(profile);
		if (profile.getStatus().describe().isActive()) {
			game.playIfMatching(new PlayWorldCallback(listener));
		} else {
			listener.onGameReady(game);
		}
	}

	@Override
	public void onFail(Exception e) {
		listener.onFailure(e);
	}

}
