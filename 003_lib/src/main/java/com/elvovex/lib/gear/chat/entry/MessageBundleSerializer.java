package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class MessageBundleSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		/*
		 * flagged added as version 2
		 */
		
		return 2;
	}

	protected void writeBundle(OpWriter out, MessageBundle bundle) throws IoException {
		// write bundle data
		out.writeInt(bundle.id);
		// A null list is written as count 0, so it reads back as null and an empty list is not
		// preserved.
		out.writeInt(bundle.entries != null ? bundle.entries.size : 0);
		if (bundle.entries != null) {
			for (int i = 0, count = bundle.entries.size; i < count; i++) {
				// we wrap it to give message sub-type info
				ChatEntry.SERIALIZER.write(out, (ChatEntry)bundle.entries.get(i));
			}
		}
		out.writeLong(bundle.timestamp);
		
		/*
		 * flag from version 2 onwards
		 */
		
		out.writeAltValue(2);
		out.writeBoolean(bundle.flagged);
	}
	
	protected MessageBundle readBundle(OpReader in, int version) throws IoException {
		MessageBundle bundle = new MessageBundle();
		
		// read bundle data
		bundle.id = in.readInt();
		int entryCount = in.readInt();
		// A zero or negative count yields a null list and no entries are read.
		if (entryCount > 0) {
			// initial capacity only; the list grows as entries are actually read
			bundle.entries = new ObjectList(Math.min(entryCount, 64));
			for (int i = 0; i < entryCount; i++) {
				// we wrap it to give message sub-type info
				bundle.entries.add((ChatEntry)ChatEntry.SERIALIZER.read(in));
			}
		} else {
			bundle.entries = null;
		}
		bundle.timestamp = in.readLong();
		
		/*
		 * flag from version 2 onwards; if version 1
		 * it must be false
		 */
		
		// read version
		if (version >= 2) {
			// Readers at version 2 or later expect this boolean directly after the timestamp.
			bundle.flagged = in.readBoolean();
		} else {
			bundle.flagged = false;
		}
		
		// return
		return bundle;
	}
	
	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		return readBundle(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeBundle(opWriter, (MessageBundle)o);
	}
}
