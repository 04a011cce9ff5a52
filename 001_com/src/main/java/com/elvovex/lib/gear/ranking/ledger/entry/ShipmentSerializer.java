package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.gear.ware.achievement.AchievementKey;

final class ShipmentSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * The key goes first, then the value as a long.
	 */
	protected void writeData(ByteOutput out, Shipment value) throws IoException {
		// key:
		AchievementKey.serializer.writeNullable(out, value.key);
		// value:
		out.writeLong(value.value);
	}

	protected Shipment readData(ByteInput in, int bits) {
		// key:
		AchievementKey key = (AchievementKey) AchievementKey.serializer.readValue(in);
		// value:
		long value = in.readLong();
		
		return new Shipment(key, value);
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Shipment) value);
	}
	
}
