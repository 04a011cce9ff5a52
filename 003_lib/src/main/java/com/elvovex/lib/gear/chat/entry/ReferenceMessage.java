/*
 * Chat entry with type 0x31 that carries an optional Tune. It has no target, so isVisibleTo always
 * shows it, and hasReference is true only when reference is set.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;

public final class ReferenceMessage extends Message {

	public static final AbstractSerializer SERIALIZER22 = new ReferenceMessageSerializer();
	
	protected static final byte TYPE = 0x31;
	
	/**
	 * Package-private and may be null; in the shown code only ReferenceMessageSerializer assigns
	 * it.
	 */
	Tune reference;
	
	ReferenceMessage() {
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
		return null;
	}

	public Tune getReference() {
		return reference;
	}
}
