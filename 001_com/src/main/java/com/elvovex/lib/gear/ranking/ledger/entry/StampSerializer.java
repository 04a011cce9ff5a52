/*
 * Encodes a Stamp as its AchievementId through AchievementId.SERIALIZER followed by the long
 * value, and reads them back in the same order to build a new Stamp.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

final class StampSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeBody(OpWriter out, Stamp value) throws IoException {
		// id:
		AchievementId.SERIALIZER.write(out, value.id);
		// value:
		out.writeLong(value.value);
	}

	protected Stamp readData(OpReader in, int bits) throws IoException {
		// id:
		AchievementId id = (AchievementId) AchievementId.SERIALIZER.read(in);
		// value:
		long value = in.readLong();
		
		return new Stamp(id, value);
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		// The Stamp cast selects the more specific writeBody overload, so this is a forward, not a
		// self-call.
		writeBody(out, (Stamp) value);
	}
	
}
