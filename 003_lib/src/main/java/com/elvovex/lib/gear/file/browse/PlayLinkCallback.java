/*
 * First stage of playGame: receives the room's session, from the cache or a new connection, and
 * asks it for the profile of the stored play, which PlayGameCallback handles; failures reach the
 * original listener.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;

/**
 * PlayLinkCallback: Deep link: automatically starts playing this game.
 * 
 *
 */
class PlayLinkCallback extends Callback {

	final RoomGames owner;
	final Callback listener;
	final Play info;
	
	PlayLinkCallback(RoomGames owner, Callback listener, Play target) {
		this.owner = owner;
		this.listener = listener;
		this.info = target;
	}
	
	public void onGame(GameSession game) {
		game.sendPlayInfo(new PlayGameCallback(this, game), info);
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
