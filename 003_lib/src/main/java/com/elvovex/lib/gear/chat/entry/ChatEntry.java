/*
 * Base for chat entries; each subclass supplies the type byte that ChatEntrySerializer switches
 * on.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.loader.AbstractSerializer;

public abstract class ChatEntry {

	public static final AbstractSerializer SERIALIZER = new ChatEntrySerializer();
	
	protected ChatEntry() {
	}
	
	protected abstract byte getType();
	
}
