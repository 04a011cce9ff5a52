package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.identity.Game;

/**
 *
 * A player / game session. This class also allows to attach any application specific object to the session.
 *
 */
final public class GameSessionEntry implements Keyed {

	/**
	 * The key pairs the game with the location; it is final so the session key never changes.
	 */
	final private GameSessionRecord record;
	/**
	 * Application data, not part of the key or serialized with it.
	 */
	private Object attachment;

	/**
	 * Creates a new game session.
	 * @param game the game.
	 * @param location the location.
	 */
	public GameSessionEntry(Game game, Suid location) {
		// Game goes first and location second; getLocation reads the second slot.
		this(new GameSessionRecord(new ComparablePair(game, location)));
	}

	private GameSessionEntry(GameSessionRecord record) {
		this.record = record;
	}

	/**
	 * Returns the game session record.
	 * @return the game session record.
	 */
	public GameSessionRecord getRecord() {
		return record;
	}

	/**
	 * Returns the location.
	 * @return the location.
	 */
	public Suid getLocation() {
		return record.getLocation();
	}

	/**
	 * Sets an attachment object to this session.
	 * @param attachment the object to attach to the session.
	 */
	public void setAttachment(Object attachment) {
		this.attachment = attachment;
	}

	/**
	 * Returns the attachment or null if none exists.
	 * @return the attachment or null if none exists.
	 */
	public Object getAttachment() {
		return this.attachment;
	}

	@Override
	public Key getKey() {
		return getRecord();
	}

}
