/*
 * Session of one user in one game, keyed by a GameUserPair. The game and the user are unpacked by
 * position from the pair's ComparablePair. stamp, active and closed have no setters and are filled
 * by GameSessionSerializer.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

/**
 * Session of a user in a game.
 */
public final class GameSession implements Keyed {

	public static final AbstractSerializer SERIALIZER = new GameSessionSerializer();

	final GameUserPair pair;

	CalendarTime stamp;
	boolean active;
	boolean closed;

	public GameSession(GameUserPair pair) {
		this.pair = pair;
	}
	
	public GameUserPair getPair() {
		return pair;
	}

	public Game getGame() {
		// The casts assume the layout built by GameUserPair's constructor, with the game first and
		// the user second.
		return (Game)((ComparablePair)pair.getValue()).getFirst();
	}

	public UserId getUser() {
		return (UserId)((ComparablePair)pair.getValue()).getSecond();
	}

	public boolean isActive() {
		return active;
	}
	
	public boolean isClosed() {
		return closed;
	}
	
	@Override
	public Key getKey() {
		return getPair();
	}

}
