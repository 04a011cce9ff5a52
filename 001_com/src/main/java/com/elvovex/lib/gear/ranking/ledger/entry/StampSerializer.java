package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

final class StampSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * The id goes first, then the value as a long, and read order must match.
	 */
	protected void writeData(ByteOutput out, Stamp value) throws IoException {
		// id:
		AchievementId.serializer.writeNullable(out, value.id);
		// value:
		out.writeLong(value.value);
	}

	protected Stamp readData(ByteInput in, int bits) {
		// id:
		AchievementId id = (AchievementId) AchievementId.serializer.readValue(in);
		// value:
		long value = in.readLong();
		
		return new Stamp(id, value);
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Stamp) value);
	}
	
}
