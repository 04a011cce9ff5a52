/*
 * Writes and reads the four fields that every Message shares, always in the order priority, user,
 * name, text. Each message subtype's serializer calls it before handling its own data. The reader
 * fills an existing Message instead of creating one, because the subtype serializer has already
 * made the instance.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractWriter;

class MessageSerializer extends AbstractWriter {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeMessage(OpWriter out, Message message) throws IoException {
		// write the data
		out.writeByte2((byte)message.priority.ordinal());
		UserId.serializer.write(out, message.user);
		out.writeString(message.name);
		out.writeString(message.text);
	}
	
	protected void readMessage(OpReader in, Message message, int version) throws IoException {
		// read the data
        byte value = in.readByte2();
        // Priority is stored as its ordinal. A byte past the known range falls back to NORM; for
        // example, 1 gives NORM, 2 gives HIGH and 7 gives NORM.
        if (value < Priority.getValues().length) {
        	message.priority = Priority.getValues()[value];
        } else {
        	// unknown: use default!
        	message.priority = Priority.NORM;
        }

        // The user is read before name and text because writeMessage wrote it in that position.
        message.user = (UserId)UserId.serializer.read(in);
		message.name = in.readString();
		message.text = in.readString();
	}

	@Override
	protected void writeBodyWithTag(OpReader opReader, Object o, int tag) throws IoException {
		readMessage(opReader, (Message)o, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeMessage(opWriter, (Message)o);
	}
}
