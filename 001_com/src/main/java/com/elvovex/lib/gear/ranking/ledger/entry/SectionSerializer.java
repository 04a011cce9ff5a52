/*
 * Encodes a Section as its config through UserId.serializer, then an int count and each Stamp
 * through Stamp.serializer. readData reads the config first because the constructor needs it, then
 * the Stamps, matching the write order exactly.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;

final class SectionSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeData(OpWriter out, Section value) throws IoException {
		// config:
		UserId.serializer.write(out, value.config);
		
		// stamps:
		out.writeInt(value.stamps.size());
		for (int i=0; i<value.stamps.size(); i++) {
			Stamp.serializer.write(out, value.stamps.get(i));
		}
	}

	protected Section readData(OpReader in, int bits) throws IoException {
		// config:
		Section library = new Section(
				(UserId) UserId.serializer.read(in));
		
		// stamps:
		int size = in.readInt();
		// Replaces the list the constructor made. Capacity is clamped to 0..64 while the loop
		// follows the raw count, so a negative count leaves the Section with no Stamps.
		library.stamps = new ObjectList(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.stamps.add(Stamp.serializer.read(in));
		}
		
		return library;
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeData(out, (Section) value);
	}
	
}
