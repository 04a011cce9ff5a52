/*
 * Encodes a Roster as an int count followed by each Ranking through Ranking.serializer, and reads
 * the same sequence back into a new list. readBody and writeBody cast and forward to readData and
 * writeData.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

final class RosterSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeData(OpWriter out, Roster value) throws IoException {
		// rankings:
		out.writeInt(value.rankings.size());
		for (int i=0; i<value.rankings.size(); i++) {
			Ranking.serializer.write(out, value.rankings.get(i));
		}
	}

	protected Roster readData(OpReader in, int bits) throws IoException {
		Roster library = new Roster();
		
		// rankings:
		int size = in.readInt();
		// Capacity is clamped to 0..64 while the loop runs the raw count. A count of 5 reads five
		// Rankings, and a negative count reads none and leaves an empty list.
		library.rankings = new ObjectList(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.rankings.add(Ranking.serializer.read(in));
		}
		
		return library;
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeData(out, (Roster) value);
	}
	
}
