package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.account.GearConfig;

final class SectionSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	protected void writeData(ByteOutput out, Section value) throws IoException {
		// config:
		GearConfig.serializer.writeNullable(out, value.config);
		
		// stamps:
		out.writeInt(value.stamps.size());
		for (int i=0; i<value.stamps.size(); i++) {
			Stamp.serializer.writeNullable(out, value.stamps.get(i));
		}
	}

	protected Section readData(ByteInput in, int bits) {
		// config:
		Section library = new Section(
				(GearConfig) GearConfig.serializer.readValue(in));
		
		// stamps:
		int size = in.readInt();
		// Replaces the constructor's list; capacity is clamped to 0..64 and the loop reads all
		// entries.
		library.stamps = new List2(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.stamps.add(Stamp.serializer.readValue(in));
		}
		
		return library;
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Section) value);
	}
	
}
