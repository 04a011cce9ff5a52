package com.elvovex.lib.gear.game;

import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.core.data.ids.impl.WrappedKey;
import com.elvovex.lib.core.data.AbstractCodec;

/**
 *
 * Exposes a game reference.
 *
 */
final public class GameRecord extends WrappedKey {

	// serializer
	final static public AbstractCodec SERIALIZER = new GameRecordSerializer();

	/**
	 * Creates a new game record.
	 * @param location the location.
	 * @param game the game.
	 */
	public GameRecord(PlayLocation location, GameAddress game) {
		// The pair keeps location first and game second; getGame and the serializer depend on this
		// order.
		super(new ComparablePair<PlayLocation, GameAddress>(location, game));
	}

	/**
	 * Returns the game.
	 * @return the game.
	 */
	public GameAddress getGame() {
		// Reads the second slot of the pair, where the game is stored.
		return (GameAddress)((ComparablePair)getValue()).getSecond();
	}

}
