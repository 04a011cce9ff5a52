/*
 * Plain chat entry with type 0x20 that adds no fields to Message. All four target and attachment
 * getters return null, so Message.isVisibleTo treats it as public and shows it to every viewer.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;

public final class ChatMessage extends Message {

	public static final AbstractSerializer SERIALIZER18 = new ChatMessageSerializer();
	
	protected static final byte TYPE = 0x20;
	
	ChatMessage() {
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
	
	/**
	 * This is the only shown factory; the constructor is package-private, and initialize sets all
	 * four base fields.
	 */
	public static ChatMessage create(Priority priority, UserId user, String name, String text) {
		ChatMessage msg = new ChatMessage();
		msg.initialize(priority, user, name, text);
		return msg;
	}
}
