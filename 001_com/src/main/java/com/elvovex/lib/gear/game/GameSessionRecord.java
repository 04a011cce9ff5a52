package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.identity.Game;

/**
 *
 * Key of a game session.
 *
 */
final public class GameSessionRecord extends Wrapper {

	// serializer
	final static public AbstractSerializer SERIALIZER = new GameSessionRecordSerializer();

	/**
	 * Creates a new game session record.
	 * @param location the pair of game and location.
	 */
	public GameSessionRecord(ComparablePair location) {
		super(location);
	}

	/**
	 * Returns the location.
	 * @return the location.
	 */
	public Suid getLocation() {
		// Location is the second slot of the game/location pair.
		return (Suid)((ComparablePair)getValue()).getSecond();
	}

}
