/*
 * Serializes ChatMessage entirely through the shared Message serializer. The body is just
 * priority, user, name and text; the subtype comes from the type byte that ChatEntrySerializer
 * writes before it.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class ChatMessageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeChat(OpWriter out, ChatMessage chat) throws IoException {
		// write core message
		Message.SERIALIZER15.write(out, chat);
		
		// no data inc this serializer - for polymorphism only
	}
	
	protected ChatMessage readChat(OpReader in, int version) throws IoException {
		ChatMessage chat = new ChatMessage();
		// The shared Message serializer fills the base fields into this new instance, in the order
		// writeChat wrote them.
		Message.SERIALIZER15.writeTo(in, chat);
		return chat;
	}

	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		return readChat(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeChat(opWriter, (ChatMessage)o);
	}
}
