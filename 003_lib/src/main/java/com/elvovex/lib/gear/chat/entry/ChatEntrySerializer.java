/*
 * Writes and reads any chat entry by its subtype. Writing puts the type byte from getType first,
 * then the body from that subclass's own serializer. Reading switches on the same byte to pick the
 * matching serializer. Both switches must keep the same byte-to-serializer pairs, because the body
 * layout differs for each type. MessageBundle entries go through this serializer so that each
 * entry keeps its subtype when read back.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class ChatEntrySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}

	/* write */
	
	protected void writeEntry(OpWriter out, ChatEntry entry) throws IoException {
		// get the entry type
		byte type = entry.getType();
		
		// write out the entry type
		out.writeByte2(type);
		
		// write out the entry
		switch (type) {
			// VoidEntry writes only its type byte 0x00, so reading it back consumes nothing
			// further.
			case VoidEntry.TYPE: {
				// no data
			} break;

			case StatusMessage.TYPE: {
				StatusMessage.SERIALIZER16.write(out, (StatusMessage)entry);
			} break;

			case NoteMessage.TYPE: {
				NoteMessage.SERIALIZER17.write(out, (NoteMessage)entry);
			} break;

			case ChatMessage.TYPE: {
				ChatMessage.SERIALIZER18.write(out, (ChatMessage)entry);
			} break;

			case TextMessage.TYPE: {
				out.writeAltValue(2);
				TextMessage.SERIALIZER19.write(out, (TextMessage)entry);
				out.writeAltValue(1);
			} break;
			
			case UserMessage.TYPE: {
				out.writeAltValue(2);
				UserMessage.SERIALIZER20.write(out, (UserMessage)entry);
				out.writeAltValue(1);
			} break;

			case LocationMessage.TYPE: {
				LocationMessage.SERIALIZER21.write(out, (LocationMessage)entry);
			} break;

			case ReferenceMessage.TYPE: {
				ReferenceMessage.SERIALIZER22.write(out, (ReferenceMessage)entry);
			} break;

			// Any type byte without a case, such as 0x40 from a new subclass, throws here after
			// the type byte has already been written.
			default: {
				throw new RuntimeBootException("Class not serializable: " + entry);
			}
		}
	}
	
	/* read */
	
	protected ChatEntry readEntry(OpReader in, int version) throws IoException {
		// get the entry type
		byte type = in.readByte2();
		
		// return the entry
		ChatEntry entry;
		switch (type) {
			case VoidEntry.TYPE: {
				entry = VoidEntry.getInstance();
			} break;

			case StatusMessage.TYPE: {
				entry = (ChatEntry)StatusMessage.SERIALIZER16.read(in);
			} break;

			case NoteMessage.TYPE: {
				entry = (ChatEntry)NoteMessage.SERIALIZER17.read(in);
			} break;

			case ChatMessage.TYPE: {
				entry = (ChatEntry)ChatMessage.SERIALIZER18.read(in);
			} break;

			case TextMessage.TYPE: {
				entry = (ChatEntry)TextMessage.SERIALIZER19.read(in);
			} break;
			
			case UserMessage.TYPE: {
				entry = (ChatEntry)UserMessage.SERIALIZER20.read(in);
			} break;

			case LocationMessage.TYPE: {
				entry = (ChatEntry)LocationMessage.SERIALIZER21.read(in);
			} break;

			case ReferenceMessage.TYPE: {
				entry = (ChatEntry)ReferenceMessage.SERIALIZER22.read(in);
			} break;

			// An unrecognised byte, for example 0x40, does not fail the read: it logs an error and
			// returns the shared VoidEntry.
			default: {
				Log.error("Version not up-do-date; using dummy for chat entry ID " + type + ".");
				entry = VoidEntry.getInstance();
			}
		}
		
		return entry;
	}

	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		// The tag handed to readBody becomes readEntry's version argument.
		return readEntry(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeEntry(opWriter, (ChatEntry)o);
	}
}
