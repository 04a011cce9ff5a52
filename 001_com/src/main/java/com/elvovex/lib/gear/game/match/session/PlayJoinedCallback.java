package com.elvovex.lib.gear.game.match.session;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.match.WorldListener;

/**
 * After the join, looks up the play's profile.
 */
class PlayJoinedCallback extends ThreadSafeVoidCallback {

	final GameSession match;
	final Play play;
	final WorldListener listener;

	PlayJoinedCallback(GameSession match, Play play, WorldListener listener) {
		this.match = match;
		this.play = play;
		this.listener = listener;
	}

	@Override
	public void onSucceed() {
		match.sendPlayInfo(new PlayProfileCallback(match, listener), play);
	}

	@Override
	public void onFail(Exception e) {
		listener.onFailure(e);
	}

}
