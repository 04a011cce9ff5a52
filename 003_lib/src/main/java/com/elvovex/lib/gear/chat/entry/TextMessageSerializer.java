/*
 * Serializes TextMessage as the shared Message fields followed by the target name string, which
 * may be null. Reading follows the same order on a new instance, so the name must stay after the
 * base fields on both the write and read sides.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class TextMessageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeText(OpWriter out, TextMessage text) throws IoException {
		// write core message
		Message.SERIALIZER15.write(out, text);
		
		// data inc this serializer
		out.writeString(text.targetName); // can be null
	}
	
	protected TextMessage readText(OpReader in, int version) throws IoException {
		// read base data 
		TextMessage text = new TextMessage();
		// Base fields come first because writeText wrote them before the target name.
		Message.SERIALIZER15.writeTo(in, text);
		
		// read sub data
		text.targetName = in.readString(); // can be null
		return text;
	}

	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		return readText(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeText(opWriter, (TextMessage)o);
	}
}
