package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.util.List2;

final class RosterSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	protected void writeData(ByteOutput out, Roster value) throws IoException {
		// rankings:
		out.writeInt(value.rankings.size());
		for (int i=0; i<value.rankings.size(); i++) {
			Ranking.serializer.writeNullable(out, value.rankings.get(i));
		}
	}

	protected Roster readData(ByteInput in, int bits) {
		Roster library = new Roster();
		
		// rankings:
		int size = in.readInt();
		// Capacity is clamped to 0..64 while the loop still reads size entries.
		library.rankings = new List2(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.rankings.add(Ranking.serializer.readValue(in));
		}
		
		return library;
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Roster) value);
	}
	
}
