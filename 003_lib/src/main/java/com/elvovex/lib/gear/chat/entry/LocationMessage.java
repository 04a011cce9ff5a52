/*
 * Chat entry with type 0x30 that carries an optional Picture2. It has no target, so isVisibleTo
 * always shows it, and hasLocation is true only when location is set.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;

public final class LocationMessage extends Message {

	public static final AbstractSerializer SERIALIZER21 = new LocationMessageSerializer();
	
	protected static final byte TYPE = 0x30;
	
	/**
	 * Package-private and may be null; in the shown code only LocationMessageSerializer assigns
	 * it.
	 */
	Picture2 location;
	
	LocationMessage() {
		super();
	}
	
	protected byte getType() {
		return TYPE;
	}
	
	public UserId getTarget() {
		return null;
	}

	public String getTargetName() {
		return null;
	}

	public Picture2 getLocation() {
		return location;
	}

	public Tune getReference() {
		return null;
	}
}
