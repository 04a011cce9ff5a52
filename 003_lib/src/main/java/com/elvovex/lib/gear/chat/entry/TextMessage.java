/*
 * Message with type 0x22 addressed by user name. When targetName is set, isVisibleTo shows it only
 * to the viewer whose name equals it; when targetName is null, it shows it to every viewer.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;

public final class TextMessage extends Message {

	public static final AbstractSerializer SERIALIZER19 = new TextMessageSerializer();
	
	protected static final byte TYPE = 0x22;
	
	/**
	 * Null makes the message public. A match requires String.equals, so a different letter case
	 * counts as a different user.
	 */
	String targetName;
	
	TextMessage() {
		super();
	}
	
	protected byte getType() {
		return TYPE;
	}

	public UserId getTarget() {
		return null;
	}
	
	public String getTargetName() {
		return this.targetName;
	}

	public Picture2 getLocation() {
		return null;
	}

	public Tune getReference() {
		return null;
	}
}
