/*
 * Holds a numbered group of chat entries together with a timestamp and a flag. Its fields are
 * package-private and, in the shown code, only MessageBundleSerializer fills them.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.AbstractSerializer;

public final class MessageBundle {

	public static final AbstractSerializer SERIALIZER = new MessageBundleSerializer();
	
	int id;
	ObjectList entries;
	long timestamp;
	boolean flagged;
	
	MessageBundle() {
	}
	
	public int getId() {
		return this.id;
	}
	
	public ChatEntry getEntry(int i) {
		return (ChatEntry)entries.get(i);
	}
	
	public int getEntryCount() {
		// A bundle read with zero entries keeps entries null, so this returns 0 instead of
		// dereferencing null.
		return (entries != null ? entries.size : 0);
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public boolean isFlagged() {
		return this.flagged;
	}
}
