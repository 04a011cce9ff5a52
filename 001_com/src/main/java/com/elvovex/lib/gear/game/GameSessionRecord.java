package com.elvovex.lib.gear.game;

import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.ids.impl.WrappedKey;
import com.elvovex.lib.core.data.AbstractCodec;

/**
 *
 * Key of a game session.
 *
 */
final public class GameSessionRecord extends WrappedKey {

	// serializer
	final static public AbstractCodec SERIALIZER = new GameSessionRecordSerializer();

	/**
	 * Creates a new game session record.
	 * @param location the pair of game and location.
	 */
	public GameSessionRecord(ComparablePair<GameAddress,TimeUid> location) {
		super(location);
	}

	/**
	 * Returns the location.
	 * @return the location.
	 */
	public TimeUid getLocation() {
		// Location is the second slot of the game/location pair.
		return (TimeUid)((ComparablePair)getValue()).getSecond();
	}

}
