package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

/**
 * TimeControl is the game setting for the type of time management desired for a game.
 */
public enum TimeControl {

	/**
	 * The declaration order fixes the ordinals used by TimeControlCodec, so reordering or
	 * inserting constants changes how stored data is read back.
	 */
	LIVE_FLASH("LiveFlash", "Bullet[i18n]: Bullet", "SuperFast[i18n]: Super-Fast"), 
	
	LIVE_BLITZ("LiveBlitz", "Blitz[i18n]: Blitz", "Fast[i18n]: Fast"),

	LIVE_RAPID("LiveRapid", "Rapid[i18n]: Rapid", "Rapid[i18n]: Rapid"),

	SLOW("Slow", "Standard[i18n]: Standard", "Slow[i18n]: Slow");

	public static final AbstractSerializer CODEC = new TimeControlCodec();
	
	private final String key;
	private final String label;
	private final String description;
	
	/**
	 * values() is cached once because it returns a fresh array on every call.
	 */
	private static final TimeControl[] VALUES = values();

	TimeControl(final String key, final String label, final String description) {
		this.key = key;
		this.label = label;
		this.description = description;
	}
	
	public static TimeControl[] getAll() {
		// This returns the shared cached array, so callers must not modify it.
		return VALUES;
	}
	
	/**
	 * Returns <code>true</code> iff. the game is slow.
	 */
	public final boolean isSlow() {
		return this == SLOW;
	}
	
	/**
	 * Returns <code>true</code> iff. the game is live.
	 */
	public final boolean isLive() {
		// Every constant except SLOW counts as live.
		return !isSlow();
	}
	
	@Override
	public String toString() {
		return Messages.translate(label);
	}
	
}
