package com.elvovex.lib.gear.game.match.session;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.match.WorldListener;

/**
 * Joins the current user to a play of a match, then looks the play up: a match-type game loads
 * its world (WorldListener.onWorldLoaded), any other is reported ready (onGameReady). Exactly one
 * listener method is called. Written from its caller (the new game flow of the games menu).
 */
public final class PlayJoin {

	private PlayJoin() {
	}

	public static void join(GameSession match, Play play, WorldListener listener) {
		UserId user = match.getAccount();
		match.requestPlayStatus(new PlayJoinedCallback(match, play, listener), play, user, user, null);
	}

}
