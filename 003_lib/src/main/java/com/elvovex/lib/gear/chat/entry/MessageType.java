/*
 * Declares five fixed message kinds, with two note and two chat variants.
 */
package com.elvovex.lib.gear.chat.entry;

public enum MessageType {

	STAT,
	NOTE,
	NOTE_HIGH,
	CHAT,
	CHAT_SELF;
	
	private static final MessageType[] VALUES = values();
	
	private MessageType() {
		
	}
	
}
