/*
 * Serializes UserMessage as the shared Message fields followed by the target UserId, which may be
 * null. Reading follows the same order on a new instance. The UserId must stay after the base
 * fields on both the write and read sides, or the bytes after it would be misread.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class UserMessageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeUser(OpWriter out, UserMessage text) throws IoException {
		// write core message
		Message.SERIALIZER15.write(out, text);
		
		// data inc this serializer
		UserId.serializer.write(out, text.target); // can be null
	}
	
	protected UserMessage readUser(OpReader in, int version) throws IoException {
		// read base data 
		UserMessage text = new UserMessage();
		// Base fields come first because writeUser wrote them before the target.
		Message.SERIALIZER15.writeTo(in, text);
		
		// read sub data
		text.target = (UserId)UserId.serializer.read(in); // can be null
		return text;
	}

	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		return readUser(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeUser(opWriter, (UserMessage)o);
	}
}
