package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.text.rich.RichText;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;

/**
 *
 * Represents the game configuration and access detail.
 *
 */
final public class GameStatus implements Keyed {

	// serializer
	final static public AbstractSerializer SERIALIZER = new PlayItemSerializer();

	/**
	 * The handle value is a pair with the game first and the options second; the getters below
	 * depend on that.
	 */
	final PlayKey handle;
	RichText stats;
	boolean enabled;
	boolean locked;

	/**
	 * Creates a new game status.
	 * @param handle the game handle key.
	 */
	public GameStatus(PlayKey handle) {
		this.handle = handle;
	}

	/**
	 * Returns the game handle this game item represents.
	 * @return the game handle.
	 */
	public PlayKey getHandle() {
		return handle;
	}

	/**
	 * Returns the game.
	 * @return the game.
	 */
	public Game getGame() {
		// Casts the first slot of the handle pair; a handle holding a different pair layout fails
		// here.
		return (Game)((ComparablePair)handle.getValue()).getFirst();
	}

	/**
	 * Returns the game configuration options.
	 * @return the game configuration options.
	 */
	public UserId getOptions() {
		return (UserId)((ComparablePair)handle.getValue()).getSecond();
	}

	/**
	 * Returns true if the presented game option is enabled, false if not.
	 * @return true if enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns true if the presented game option is locked, false if not.
	 * @return true if locked.
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * The handle serves as the key, so statuses are keyed by game and options together.
	 */
	@Override
	public Key getKey() {
		return getHandle();
	}

}
