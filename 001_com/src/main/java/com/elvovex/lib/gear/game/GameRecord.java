package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.core.data.ids.impl.WrappedKey;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;

/**
 *
 * Exposes a game reference.
 *
 */
final public class GameRecord extends WrappedKey {

	// serializer
	final static public AbstractSerializer SERIALIZER = new GameRecordSerializer();

	/**
	 * Creates a new game record.
	 * @param location the location.
	 * @param game the game.
	 */
	public GameRecord(Play location, Game game) {
		// The pair keeps location first and game second; getGame and the serializer depend on this
		// order.
		super(new ComparablePair<Play, Game>(location, game));
	}

	/**
	 * Returns the game.
	 * @return the game.
	 */
	public Game getGame() {
		// Reads the second slot of the pair, where the game is stored.
		return (Game)((ComparablePair)getValue()).getSecond();
	}

}
