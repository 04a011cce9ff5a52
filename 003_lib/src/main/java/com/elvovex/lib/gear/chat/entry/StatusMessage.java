/*
 * Status entry with type 0x10 that adds no fields to Message. With every target and attachment
 * getter returning null, isVisibleTo shows it to every viewer.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;

public final class StatusMessage extends Message {

	public static final AbstractSerializer SERIALIZER16 = new StatusMessageSerializer();
	
	protected static final byte TYPE = 0x10;
	
	StatusMessage() {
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
		return null;
	}
}
