/*
 * Stores a RankStanding as the raw ints of its two Permille values, then the count, then the date,
 * under tag 2. Reading rebuilds each Permille from its raw int and reads the date only for version
 * 2 or later.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.numeric.Permille;

/* package */ class RankStandingSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}
	
	protected void write(OpWriter out, RankStanding value) throws IoException {
		out.writeInt(value.firstValue.rawValue());
		out.writeInt(value.secondValue.rawValue());
		out.writeLong(value.count);
		
		// add time value
		out.writeAltValue(2);
		CalendarTime.serializer.write(out, value.date);
		out.writeAltValue(1);
	}
	
	protected RankStanding read(OpReader in, int version) throws IoException {
		// Uses the package constructor rather than create, because every field is then filled from
		// the stream.
		RankStanding value = new RankStanding();
		value.firstValue = new Permille(in.readInt());
		value.secondValue = new Permille(in.readInt());
		value.count = in.readLong();
		
		// only if included...
		if (version >= 2) {
			// get time value
			value.date = (CalendarTime)CalendarTime.serializer.read(in);
		} else {
			// Data older than version 2 has no date, so the standing gets CalendarTime.create().
			// compare and equals dereference the date, so it must not be left null.
			value.date = CalendarTime.create();
		}
		
		return value;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (RankStanding)obj);
	}

}
