package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.util.List2;

final class IndexSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * Writes the section count, then each section through the nullable path.
	 */
	protected void writeData(ByteOutput out, Index value) throws IoException {
		// sections:
		out.writeInt(value.sections.size());
		for (int i=0; i<value.sections.size(); i++) {
			Section.serializer.writeNullable(out, value.sections.get(i));
		}
	}

	protected Index readData(ByteInput in, int bits) {
		Index library = new Index();
		
		// sections:
		int size = in.readInt();
		// Capacity is clamped to 0..64, e.g. a count of -3 reserves 0 and the loop reads nothing.
		library.sections = new List2(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.sections.add(Section.serializer.readValue(in));
		}
		
		return library;
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Index) value);
	}
	
}
