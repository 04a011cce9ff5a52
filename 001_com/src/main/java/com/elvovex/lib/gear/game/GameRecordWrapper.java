package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.identity.Game;

/**
 *
 * Wrapper around a GameRecord to allow it to be used with Keyed interfaces.
 *
 */
final public class GameRecordWrapper implements Keyed {

	// serializer
	final static public AbstractSerializer SERIALIZER = new GameRecordWrapperSerializer();

	/**
	 * The record also serves as this wrapper's key, so it must be a Key.
	 */
	final GameRecord record;

	/**
	 * Returns the game record wrapper around the given record.
	 * @param record the record that is wrapped.
	 */
	public GameRecordWrapper(GameRecord record) {
		this.record = record;
	}

	/**
	 * Returns the wrapped game record.
	 * @return the wrapped game record.
	 */
	public GameRecord getRecord() {
		return record;
	}

	/**
	 * Returns the game address.
	 * @return the game address.
	 */
	public Game getGame() {
		return record.getGame();
	}

	/**
	 * The key is the wrapped record itself.
	 */
	@Override
	public Key getKey() {
		return getRecord();
	}

}
