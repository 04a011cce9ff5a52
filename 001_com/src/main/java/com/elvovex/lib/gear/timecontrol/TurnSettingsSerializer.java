/*
 * Writes and reads a GameClockModel as a fixed sequence of fields: type, start, span, rate, term
 * and last. stream.since markers record the version that introduced each field, and the reader
 * uses the bits value to supply defaults for fields that older data lacks. The read order must
 * mirror the write order exactly.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.schedule.Schedule;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.clock.model.TurnLimit;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.TimeType;

final class TurnSettingsSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 3;
	}

	/**
	 * start is written under version 2 and rate under version 3, which matches the bits checks in
	 * read.
	 */
	protected void write(OpWriter stream, GameClockModel info) throws IoException {
		TimeType.SERIALIZER.write(stream, info.type);
		stream.since(2);
		stream.writeLong(info.start);
		stream.since(1);
		stream.writeLong(info.span);
		stream.since(3);
		stream.writeInt(info.rate);
		stream.since(1);
		Schedule.SERIALIZER.write(stream, info.term);
		TurnLimit.codec.write(stream, info.last);
	}

	protected GameClockModel read(OpReader stream, int bits) throws IoException {
		GameClockModel info = new GameClockModel();
		info.type = (TimeType) TimeType.SERIALIZER.read(stream);
		// Example: data with bits 1 has neither field, so start becomes 0 and rate becomes 100.
		if (bits >= 2) {
			info.start = stream.readLong();
		} else {
			info.start = 0L;
		}
		info.span = stream.readLong();
		if (bits >= 3) {
			info.rate = stream.readInt();
		} else {
			info.rate = 100; // default = 1:1
		}
		// Schedule and last are read back as written and may be null, bypassing the setter checks.
		info.term = (Schedule) Schedule.SERIALIZER.read(stream);
		info.last = (TurnLimit) TurnLimit.codec.read(stream);
		return info;
	}

	@Override
	protected Object readBody(OpReader stream, int bits) throws IoException {
		return read(stream, bits);
	}

	/**
	 * Casts without a check; a value of another type throws ClassCastException.
	 */
	@Override
	protected void writeBody(OpWriter stream, Object value) throws IoException {
		this.write(stream, (GameClockModel) value); 
	}
	
}
