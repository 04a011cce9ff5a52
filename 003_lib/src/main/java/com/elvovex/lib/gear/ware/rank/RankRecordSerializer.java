/*
 * Writes a RankRecord as level, user, version and then date, under tag 2. Reading rebuilds the
 * record from level and user first, then restores the version. The date is read only when the
 * data's format version is 2 or later.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

/* package */ class RankRecordSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}

	protected void write(OpWriter out, RankRecord record) throws IoException {
		Level.SERIALIZER.write(out, record.key);
		UserId.serializer.write(out, record.source);
		out.writeLong(record.version);
		
		// add time value
		out.writeAltValue(2);
		CalendarTime.serializer.write(out, record.date);
		out.writeAltValue(1);
	}
	
	protected RankRecord read(OpReader in, int version) throws IoException {
		// Read order must mirror write order (level, user, version), or every later field is
		// misread.
		RankRecord record = new RankRecord((Level)Level.SERIALIZER.read(in), (UserId)UserId.serializer.read(in));
		record.version = in.readLong();
		
		// only if included...
		if (version >= 2) {
			// get time value
			record.date = (CalendarTime)CalendarTime.serializer.read(in);
		} else {
			// Older data has no date, so getDate returns null for such records and callers must
			// allow for that.
			record.date = null;
		}
		
		return record;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (RankRecord)obj);
	}

}
