/*
 * First stage of openGameWithInfo: receives the room's session, cached or newly connected, and
 * asks it for the profile of the target play. The listener and game type are kept here because the
 * later stages reach them through this object.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;

class GameJoinCallback extends Callback {

	final RoomGames owner;
	final Callback listener;
	final Game gameType;
	final Play target;

	GameJoinCallback(RoomGames owner, Callback listener, Game gameType, Play target) {
		this.owner = owner;
		this.listener = listener;
		this.gameType = gameType;
		this.target = target;
	}

	public void onGame(GameSession game) {
		game.sendPlayInfo(new GameRecordLookupCallback(this, game), target);			
	}

	@Override
	public void fail(Exception exception) {
		listener.fail(exception);
	}

	@Override
	public void succeed(Object result) {
		this.onGame((GameSession)result);
	}
	
}
