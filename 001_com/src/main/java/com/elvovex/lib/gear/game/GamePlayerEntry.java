package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.ai.PlayerList;
import com.elvovex.lib.gear.identity.Play;

/**
 *
 * Wrapper around a player and his status inside the game. This class allows simple serialization of both, the player and the status in the game.
 *
 */
final public class GamePlayerEntry implements Keyed {

	// serializer
	final static public AbstractSerializer SERIALIZER = new GamePlayerEntrySerializer();

	/**
	 * The player is the key, so it is final; the status is filled in later, for example by the
	 * serializer.
	 */
	final Play player;
	PlayerList status;

	/**
	 * Returns the game player wrapper around the given player.
	 * @param player the player that is wrapped.
	 */
	public GamePlayerEntry(Play player) {
		this.player = player;
		this.status = null;
	}

	/**
	 * Returns the wrapped player.
	 * @return the wrapped player.
	 */
	public Play getPlayer() {
		return player;
	}

	/**
	 * The wrapped player serves as the key.
	 */
	@Override
	public Key getKey() {
		return getPlayer();
	}

}
