package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.account.GearConfig;

final class VolumeSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * Config is written before the delta list, since the constructor needs it when reading.
	 */
	protected void writeData(ByteOutput out, Volume value) throws IoException {
		// config:
		GearConfig.serializer.writeNullable(out, value.config);
		
		// deltas:
		out.writeInt(value.deltas.size());
		for (int i=0; i<value.deltas.size(); i++) {
			Delta.serializer.writeNullable(out, value.deltas.get(i));
		}
	}

	protected Volume readData(ByteInput in, int bits) {
		// config:
		Volume library = new Volume(
				(GearConfig) GearConfig.serializer.readValue(in));
		
		// deltas:
		int size = in.readInt();
		// Replaces the list made by the constructor; capacity is clamped to 0..64 while all size
		// entries are still read.
		library.deltas = new List2(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.deltas.add(Delta.serializer.readValue(in));
		}
		
		return library;
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Volume) value);
	}
	
}
