/*
 * Encodes an Index as an int count followed by each Section through Section.serializer, and reads
 * the same sequence back into a fresh list. readBody and writeBody forward to readData and
 * writeData, casting on the way.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

final class IndexSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeData(OpWriter out, Index value) throws IoException {
		// sections:
		out.writeInt(value.sections.size());
		for (int i=0; i<value.sections.size(); i++) {
			Section.serializer.write(out, value.sections.get(i));
		}
	}

	protected Index readData(OpReader in, int bits) throws IoException {
		Index library = new Index();
		
		// sections:
		int size = in.readInt();
		// The stored count is clamped to 0..64 only for the starting capacity; the loop still runs
		// the raw count of times. So a count of 3 reads three Sections and a negative count reads
		// none.
		library.sections = new ObjectList(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.sections.add(Section.serializer.read(in));
		}
		
		return library;
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeData(out, (Index) value);
	}
	
}
