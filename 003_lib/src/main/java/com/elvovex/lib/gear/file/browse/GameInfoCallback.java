/*
 * Last stage of openGameWithInfo: given the info for the requested game type, it builds play
 * actions from the joined session and the found profile and opens a session with that info for the
 * original listener.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;

class GameInfoCallback extends ThreadSafeCallback {

	final GameRecordLookupCallback owner;
	final Profile game;

	GameInfoCallback(GameRecordLookupCallback owner, Profile game) {
		this.owner = owner;
		this.game = game;
	}

	public void onInfo(GameInfo info) {
		if (info != null) {
			// owner.game is the session from GameJoinCallback, while game here is the profile that
			// GameRecordLookupCallback found for the play.
			owner.owner.listener.succeed(owner.game.createPlayActions(game).openSession(info));
		} else {
			owner.owner.listener.fail(new FullException("Game info returned was 'null'."));
		}
	}

	@Override
	public void onFail(Exception exception) {
		owner.owner.listener.fail(exception);
	}

	@Override
	public void onSucceed(Object result) {
		this.onInfo((GameInfo)result);
	}

}
