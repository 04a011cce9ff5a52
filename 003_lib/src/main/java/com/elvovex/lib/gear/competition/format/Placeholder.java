package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Dedicated purpose class that does nothing.
 */
public final class Placeholder {

	/**
	 * Stateless serializer for a type that carries no data.
	 */
	public static final AbstractSerializer serializer = new PlaceholderSerializer();
	
	Placeholder() {
	}
	
	/**
	 * Every call returns a new, distinct instance.
	 */
	public static Placeholder create() {
		return new Placeholder();
	}
	
	public void reset() {
		// do nothing
	}
}
