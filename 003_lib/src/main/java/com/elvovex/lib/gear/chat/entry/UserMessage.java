/*
 * Message with type 0x21 aimed at a UserId. isVisibleTo shows it when the target equals the
 * viewer's id, or equals the team of any clan member listed by the UserManager.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;

public final class UserMessage extends Message {

	public static final AbstractSerializer SERIALIZER20 = new UserMessageSerializer();
	
	protected static final byte TYPE = 0x21;
	
	/**
	 * Null makes the message public; isVisibleTo then skips the id and clan checks.
	 */
	UserId target;
	
	UserMessage() {
		super();
	}
	
	protected byte getType() {
		return TYPE;
	}

	public UserId getTarget() {
		return this.target;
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
