/*
 * Encodes a Shipment as its AchievementName key through AchievementName.SERIALIZER followed by the
 * long value, and reads them back in that order to build a new Shipment.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.ware.achievement.AchievementName;

final class ShipmentSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeBody(OpWriter out, Shipment value) throws IoException {
		// key:
		AchievementName.SERIALIZER.write(out, value.key);
		// value:
		out.writeLong(value.value);
	}

	protected Shipment readData(OpReader in, int bits) throws IoException {
		// key:
		AchievementName key = (AchievementName) AchievementName.SERIALIZER.read(in);
		// value:
		long value = in.readLong();
		
		return new Shipment(key, value);
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		// The Shipment cast makes Java choose the typed writeBody overload, so this forwards
		// instead of recursing.
		writeBody(out, (Shipment) value);
	}
	
}
