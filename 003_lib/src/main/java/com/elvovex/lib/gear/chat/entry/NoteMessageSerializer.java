/*
 * Serializes NoteMessage entirely through the shared Message serializer. No extra data follows, so
 * the body matches that of every other field-less Message subtype.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class NoteMessageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeNote(OpWriter out, NoteMessage note) throws IoException {
		// write core message
		Message.SERIALIZER15.write(out, note);
		
		// no data inc this serializer - for polymorphism only
	}
	
	protected NoteMessage readNote(OpReader in, int version) throws IoException {
		NoteMessage note = new NoteMessage();
		// The shared Message serializer fills priority, user, name and text into the new note, in
		// the order writeNote wrote them.
		Message.SERIALIZER15.writeTo(in, note);
		return note;
	}

	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		return readNote(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeNote(opWriter, (NoteMessage)o);
	}
}
